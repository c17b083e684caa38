/*
 * Fetches a page of collectables through one GraphQL query, with optional limit, offset and sort
 * variables, and defines the model classes that Apollo fills from the response. The query object
 * supplies the document, the operation name, the id and the variables. It hands raw response bytes
 * to SimpleOperationResponseParser, which walks the JSON through Data.Mapper. Data reads the
 * collectables list and builds each item with Collectable.invoke, which calls the invoke of
 * Artist, Image, ManualPriceCurrencyObject and ManualEstimate. ManualEstimate in turn picks a
 * typed fragment by __typename, and each model's marshaller writes its fields back in the order of
 * its own RESPONSE_FIELDS array, so reading and writing share one field table per type.
 */
package unnamed

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import type.SelectedPriceTypeEnum
import unnamed.GetUserCollectablesQuery.Artist
import unnamed.GetUserCollectablesQuery.AsAcquired
import unnamed.GetUserCollectablesQuery.AsAppraisal
import unnamed.GetUserCollectablesQuery.AsCollectableSale
import unnamed.GetUserCollectablesQuery.Image
import unnamed.GetUserCollectablesQuery.Collectable
import com.apollographql.apollo.api.internal.ResponseWriter
import unnamed.GetUserCollectablesQuery.ManualEstimate
import unnamed.GetUserCollectablesQuery.ManualPriceCurrencyObject
import unnamed.GetUserCollectablesQuery.Data

/**
 * Instances are immutable and, as a data class, compare equal when limit, offset and sort are
 * equal. The variables object below is not a constructor property, so it takes no part in equals,
 * hashCode or copy. Every input defaults to Input.absent(), which leaves the variable out of the
 * request rather than sending null.
 */
data class GetUserCollectablesQuery(val limit: Input<Int> = Input.absent(), val offset: Input<Int> = Input.absent(), val sort: Input<String?> = Input.absent()) : Query<GetUserCollectablesQuery.Data, GetUserCollectablesQuery.Data, Operation.Variables> {

    // Only inputs that are defined are sent as variables.
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call. Example: with limit defined as 20 and offset and sort
        // left absent, the result is {"limit": 20}. A defined input whose value is null is still
        // added, with a null value, which differs from leaving the key out.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            if (this@GetUserCollectablesQuery.limit.defined) {
                this["limit"] = this@GetUserCollectablesQuery.limit.value
            }
            if (this@GetUserCollectablesQuery.offset.defined) {
                this["offset"] = this@GetUserCollectablesQuery.offset.value
            }
            if (this@GetUserCollectablesQuery.sort.defined) {
                this["sort"] = this@GetUserCollectablesQuery.sort.value
            }
        }

        // Writes the same keys under the same defined checks as valueMap, so the two views of the
        // variables stay in step. A new variable has to be added to both and to the query
        // document. writeInt and writeString receive the nullable value as it is.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            if (this@GetUserCollectablesQuery.limit.defined) {
                writer.writeInt("limit", this@GetUserCollectablesQuery.limit.value)
            }
            if (this@GetUserCollectablesQuery.offset.defined) {
                writer.writeInt("offset", this@GetUserCollectablesQuery.offset.value)
            }
            if (this@GetUserCollectablesQuery.sort.defined) {
                writer.writeString("sort", this@GetUserCollectablesQuery.sort.value)
            }
        }
    }

    /**
     * Returns the text minified once in the companion object, so every instance shares the same
     * string.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the same object on each call; its methods read this query's inputs at the time they
     * are called.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Returns the shared name object, whose value equals the operation name written in
     * QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * Creates a new mapper on each call; it parses the top-level data object with Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * The ByteString overloads and the default-adapter overloads below all end here. The parser
     * reads the JSON envelope and builds Data through responseFieldMapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource by the
     * overload above.
     */
    override fun parse(byteString: ByteString,
                       scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT; this query reads only strings, ints, doubles and an enum
     * that arrives as a string.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always sends the full query document and never the persisted-query form; use the
     * three-argument overload to choose otherwise.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Same body as the overload above, but it takes no adapters and uses the default scalar
     * adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Passes both flags through unchanged. The composer reads the document, name, id and variables
     * from this operation itself.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Returns the fixed OPERATION_ID constant. It is not computed from QUERY_DOCUMENT here, so
     * editing the document leaves it as it is.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Data needs no unwrapping, so the parsed value is returned as it is, null included.
     */
    override fun wrapData(data: Data?): Data? = data

  /**
   * Adapts Artist.invoke to the untyped ResponseFieldMapper<Any> shape; the result is an Artist
   * typed as Any, so callers have to cast it.
   */
  class ArtistMapper : ResponseFieldMapper<Any> {
      override fun map(responseReader: ResponseReader): Any = Artist.invoke(responseReader)
  }

  /**
   * Same adapter for the Acquired fragment, returning an AsAcquired typed as Any.
   */
  class AsAcquiredMapper : ResponseFieldMapper<Any> {
      override fun map(responseReader: ResponseReader): Any = AsAcquired.invoke(responseReader)
  }

  /**
   * Function-object form of AsAcquired.invoke, usable wherever a (ResponseReader) -> AsAcquired
   * function is expected.
   */
  internal object AsAcquiredReader : Function1<ResponseReader, AsAcquired> {
      override fun invoke(reader: ResponseReader): AsAcquired = AsAcquired.invoke(reader)
  }

  /**
   * Untyped adapter for the Appraisal fragment.
   */
  class AsAppraisalMapper : ResponseFieldMapper<Any> {
      override fun map(responseReader: ResponseReader): Any = AsAppraisal.invoke(responseReader)
  }

  /**
   * Function-object form of AsAppraisal.invoke.
   */
  internal object AsAppraisalReader : Function1<ResponseReader, AsAppraisal> {
      override fun invoke(reader: ResponseReader): AsAppraisal = AsAppraisal.invoke(reader)
  }

  /**
   * Untyped adapter for the CollectableSale fragment.
   */
  class AsCollectableSaleMapper : ResponseFieldMapper<Any> {
      override fun map(responseReader: ResponseReader): Any = AsCollectableSale.invoke(responseReader)
  }

  /**
   * Function-object form of AsCollectableSale.invoke.
   */
  internal object AsCollectableSaleReader : Function1<ResponseReader, AsCollectableSale> {
      override fun invoke(reader: ResponseReader): AsCollectableSale = AsCollectableSale.invoke(reader)
  }

  /**
   * Function-object form of Artist.invoke for a collectable's artist object.
   */
  internal object CollectableArtistReader : Function1<ResponseReader, Artist> {
      override fun invoke(reader: ResponseReader): Artist = Artist.invoke(reader)
  }

  /**
   * Function-object form of Image.invoke for a collectable's image object.
   */
  internal object CollectableImageReader : Function1<ResponseReader, Image> {
      override fun invoke(reader: ResponseReader): Image = Image.invoke(reader)
  }

  /**
   * Builds one Collectable from a reader that is already positioned on that object.
   */
  internal object CollectableItemReader : Function1<ResponseReader, Collectable> {
      override fun invoke(reader: ResponseReader): Collectable = Collectable.invoke(reader)
  }

  /**
   * Reads one element of a list as a nested object and delegates its fields to
   * CollectableItemReader.
   */
  internal object CollectableListItemReader : Function1<ResponseReader.ListItemReader, Collectable> {
      override fun invoke(reader: ResponseReader.ListItemReader): Collectable = reader.readObject(CollectableItemReader)
  }

  /**
   * A null list writes no items. Each item is written through its own marshaller, and a null item
   * passes a null marshaller instead of being skipped.
   */
  internal object CollectableListWriter : Function2<List<Collectable?>?, ResponseWriter.ListItemWriter, Unit> {
      override fun invoke(list: List<Collectable?>?, listItemWriter: ResponseWriter.ListItemWriter) {
          list?.forEach { listItem ->
            listItemWriter.writeObject(listItem?.marshaller())
          }
      }
  }

  /**
   * Function-object form of ManualEstimate.invoke.
   */
  internal object CollectableManualEstimateReader : Function1<ResponseReader, ManualEstimate> {
      override fun invoke(reader: ResponseReader): ManualEstimate = ManualEstimate.invoke(reader)
  }

  /**
   * Function-object form of ManualPriceCurrencyObject.invoke.
   */
  internal object CollectableManualPriceCurrencyObjectReader : Function1<ResponseReader, ManualPriceCurrencyObject> {
      override fun invoke(reader: ResponseReader): ManualPriceCurrencyObject = ManualPriceCurrencyObject.invoke(reader)
  }

  /**
   * Untyped adapter for Collectable.invoke.
   */
  class CollectableMapper : ResponseFieldMapper<Any> {
      override fun map(responseReader: ResponseReader): Any = Collectable.invoke(responseReader)
  }

  /**
   * Behaves the same as GetUserCollectablesQueryResponseFieldMapper below: both return Data.invoke
   * typed as Any.
   */
  class DataMapper : ResponseFieldMapper<Any> {
      override fun map(responseReader: ResponseReader): Any = Data.invoke(responseReader)
  }

  /**
   * Untyped mapper for the root Data object.
   */
  class GetUserCollectablesQueryResponseFieldMapper : ResponseFieldMapper<Any> {
      override fun map(responseReader: ResponseReader): Any = Data.invoke(responseReader)
  }

  /**
   * A second Variables implementation that follows the same rules as the private variables field.
   * The internal constructor limits creation to this module. It reads the query's inputs on every
   * call rather than copying them.
   */
  class GetUserCollectablesQueryVariables internal constructor(
      private val query: GetUserCollectablesQuery) : Operation.Variables() {
          // Only variables that were explicitly defined are sent
          override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
              // Each single-branch when acts as an if: the key is added only when the input is
              // defined, so an absent input leaves no key and a defined null leaves a null entry.
              when {
                  query.limit.defined -> this@apply["limit"] = query.limit.value
              }
              when {
                  query.offset.defined -> this@apply["offset"] = query.offset.value
              }
              when {
                  query.sort.defined -> this@apply["sort"] = query.sort.value
              }
          }

          /**
           * Writes the same keys under the same conditions as valueMap, so both have to change
           * together when a variable is added.
           */
          override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
              when {
                  query.limit.defined -> writer.writeInt("limit", query.limit.value)
              }
              when {
                  query.offset.defined -> writer.writeInt("offset", query.offset.value)
              }
              when {
                  query.sort.defined -> writer.writeString("sort", query.sort.value)
              }
          }
  }

  /**
   * Untyped adapter for Image.invoke.
   */
  class ImageMapper : ResponseFieldMapper<Any> {
      override fun map(responseReader: ResponseReader): Any = Image.invoke(responseReader)
  }

  /**
   * Untyped adapter for ManualEstimate.invoke.
   */
  class ManualEstimateMapper : ResponseFieldMapper<Any> {
      override fun map(responseReader: ResponseReader): Any = ManualEstimate.invoke(responseReader)
  }

  /**
   * Untyped adapter for ManualPriceCurrencyObject.invoke.
   */
  class ManualPriceCurrencyObjectMapper : ResponseFieldMapper<Any> {
      override fun map(responseReader: ResponseReader): Any = ManualPriceCurrencyObject.invoke(responseReader)
  }

    /**
     * Constants shared by every instance and created once, with the class.
     */
    companion object {
        /**
         * Fixed identifier returned by operationId(); it is kept as written and not derived in
         * this code.
         */
        const val OPERATION_ID: String =
                "ef4c9e10455e737ca7efc50d518073ac2fae6bddf279a60108f916f5bf302f0f"

        /**
         * Minified once at class initialization. Each selection has to list the same fields as
         * that type's RESPONSE_FIELDS, because invoke reads by those names, and a non-null field
         * such as __typename left out of the document would make the !! in invoke throw. The
         * backslash before each dollar keeps a literal $ in the Kotlin string instead of starting
         * a template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query getUserCollectables(\$limit: Int, \$offset: Int, \$sort: String) {\n"
                        + "  collectables(limit: \$limit, offset: \$offset, sort: \$sort) {\n"
                        + "    __typename\n"
                        + "    id\n"
                        + "    artist {\n"
                        + "      __typename\n"
                        + "      name\n"
                        + "      modelVersion\n"
                        + "    }\n"
                        + "    image {\n"
                        + "      __typename\n"
                        + "      thumbnailS3PresignedUrl\n"
                        + "      s3PresignedUrl\n"
                        + "      largeS3PresignedUrl\n"
                        + "      mediumS3PresignedUrl\n"
                        + "    }\n"
                        + "    title\n"
                        + "    yearCreated\n"
                        + "    priceMomentum12mo\n"
                        + "    selectedPriceType\n"
                        + "    machineEstimatedPrice\n"
                        + "    manualPriceValue\n"
                        + "    manualPriceCurrencyObject {\n"
                        + "      __typename\n"
                        + "      symbol\n"
                        + "      code\n"
                        + "    }\n"
                        + "    manualEstimate {\n"
                        + "      __typename\n"
                        + "      ... on Acquired {\n"
                        + "        id\n"
                        + "        valueUsd\n"
                        + "      }\n"
                        + "      ... on CollectableSale {\n"
                        + "        id\n"
                        + "        valueUsd\n"
                        + "      }\n"
                        + "      ... on Appraisal {\n"
                        + "        id\n"
                        + "        valueUsd\n"
                        + "      }\n"
                        + "    }\n"
                        + "  }\n"
                        + "}")

        /**
         * Anonymous OperationName whose name() matches the operation name written at the head of
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getUserCollectables"
        }
    }

    /**
     * Only __typename is required; name and modelVersion may be null. The __typename default
     * applies only when the class is built directly, since invoke always passes the value read
     * from the response.
     */
    data class Artist(
        val __typename: String = "Artist",
        val name: String?,
        val modelVersion: String?
    ) {
        /**
         * Writes the fields by position in RESPONSE_FIELDS, so the order here and in the array has
         * to stay in step; index 0 is always __typename.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeString(RESPONSE_FIELDS[2], modelVersion)
            }
        }

        companion object {
            /**
             * The arguments are response name, field name, field arguments, optional flag and
             * conditions. false on __typename marks it non-null, and true on the other two lets
             * them be null.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forString("modelVersion", "modelVersion", null, true, null)
            )

            /**
             * Reads the fields in array order. The !! throws a NullPointerException when
             * __typename is missing or null, so a malformed object is rejected rather than built.
             */
            operator fun invoke(reader: ResponseReader): Artist {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])
                val modelVersion = reader.readString(RESPONSE_FIELDS[2])
                return Artist(
                        __typename = __typename,
                        name = name,
                        modelVersion = modelVersion
                )
            }

            /**
             * Wraps invoke as a typed ResponseFieldMapper for callers that expect one.
             */
            fun Mapper(): ResponseFieldMapper<Artist> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Holds four nullable URL strings; only __typename is required.
     */
    data class Image(
        val __typename: String = "Image",
        val thumbnailS3PresignedUrl: String?,
        val s3PresignedUrl: String?,
        val largeS3PresignedUrl: String?,
        val mediumS3PresignedUrl: String?
    ) {
        /**
         * Uses the same positional scheme as Artist: indexes 1 to 4 follow the order of the
         * properties.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], thumbnailS3PresignedUrl)
                writer.writeString(RESPONSE_FIELDS[2], s3PresignedUrl)
                writer.writeString(RESPONSE_FIELDS[3], largeS3PresignedUrl)
                writer.writeString(RESPONSE_FIELDS[4], mediumS3PresignedUrl)
            }
        }

        companion object {
            /**
             * Only __typename is marked non-optional; each URL field may be absent or null.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null, true, null),
                    ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null),
                    ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true, null),
                    ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true, null)
            )

            /**
             * Reads the five fields in table order. A missing __typename fails at the !!, and any
             * missing URL becomes null.
             */
            operator fun invoke(reader: ResponseReader): Image {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val thumbnailS3PresignedUrl = reader.readString(RESPONSE_FIELDS[1])
                val s3PresignedUrl = reader.readString(RESPONSE_FIELDS[2])
                val largeS3PresignedUrl = reader.readString(RESPONSE_FIELDS[3])
                val mediumS3PresignedUrl = reader.readString(RESPONSE_FIELDS[4])
                return Image(
                        __typename = __typename,
                        thumbnailS3PresignedUrl = thumbnailS3PresignedUrl,
                        s3PresignedUrl = s3PresignedUrl,
                        largeS3PresignedUrl = largeS3PresignedUrl,
                        mediumS3PresignedUrl = mediumS3PresignedUrl
                )
            }

            /**
             * Typed mapper wrapper around invoke.
             */
            fun Mapper(): ResponseFieldMapper<Image> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Symbol and code are both nullable. The default typename is Currency, the GraphQL type name,
     * not the class name.
     */
    data class ManualPriceCurrencyObject(
        val __typename: String = "Currency",
        val symbol: String?,
        val code: String?
    ) {
        /**
         * Writes __typename, symbol and code at positions 0, 1 and 2 of the table.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], symbol)
                writer.writeString(RESPONSE_FIELDS[2], code)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("symbol", "symbol", null, true, null),
                    ResponseField.forString("code", "code", null, true, null)
            )

            /**
             * Follows the same rule as the other models: only a missing __typename fails; symbol
             * and code may come back null.
             */
            operator fun invoke(reader: ResponseReader): ManualPriceCurrencyObject {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val symbol = reader.readString(RESPONSE_FIELDS[1])
                val code = reader.readString(RESPONSE_FIELDS[2])
                return ManualPriceCurrencyObject(
                        __typename = __typename,
                        symbol = symbol,
                        code = code
                )
            }

            /**
             * Typed mapper wrapper around invoke.
             */
            fun Mapper(): ResponseFieldMapper<ManualPriceCurrencyObject> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Common type for the three fragment classes, so their marshallers can be reached through one
     * interface; ManualEstimate still holds them as separate typed properties.
     */
    interface ManualEstimateManualEstimate {
            fun marshaller(): ResponseFieldMarshaller
        }

    /**
     * Fragment model for a manual estimate whose __typename is Acquired; id and valueUsd are both
     * nullable.
     */
    data class AsAcquired(
        val __typename: String = "Acquired",
        val id: Int?,
        val valueUsd: Double?
    ): ManualEstimateManualEstimate {
            /**
             * Writes __typename, then id as an int and valueUsd as a double, by table position.
             */
            override fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke { writer ->
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(RESPONSE_FIELDS[1], id)
                    writer.writeDouble(RESPONSE_FIELDS[2], valueUsd)
                }
            }

            companion object {
                /**
                 * Shared by invoke and marshaller. Each entry's type has to match its read and
                 * write calls: forInt with readInt and writeInt, forDouble with readDouble and
                 * writeDouble.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forInt("id", "id", null, true, null),
                        ResponseField.forDouble("valueUsd", "valueUsd", null, true, null)
                )

                /**
                 * When reached from ManualEstimate.invoke, the reader has already matched the
                 * Acquired condition. The fields are read in order, and the !! fails when
                 * __typename is missing.
                 */
                operator fun invoke(reader: ResponseReader): AsAcquired {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val id = reader.readInt(RESPONSE_FIELDS[1])
                    val valueUsd = reader.readDouble(RESPONSE_FIELDS[2])
                    return AsAcquired(
                            __typename = __typename,
                            id = id,
                            valueUsd = valueUsd
                    )
                }

                /**
                 * Typed mapper wrapper around invoke.
                 */
                fun Mapper(): ResponseFieldMapper<AsAcquired> {
                    return ResponseFieldMapper.invoke { reader -> invoke(reader) }
                }
            }
        }

    /**
     * Same shape as AsAcquired, used when __typename is CollectableSale.
     */
    data class AsCollectableSale(
        val __typename: String = "CollectableSale",
        val id: Int?,
        val valueUsd: Double?
    ) : ManualEstimateManualEstimate {
            /**
             * Same positional write order as AsAcquired: __typename, id, valueUsd.
             */
            override fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke { writer ->
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(RESPONSE_FIELDS[1], id)
                    writer.writeDouble(RESPONSE_FIELDS[2], valueUsd)
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forInt("id", "id", null, true, null),
                        ResponseField.forDouble("valueUsd", "valueUsd", null, true, null)
                )

                /**
                 * Reads __typename, id and valueUsd in table order; only __typename is required.
                 */
                operator fun invoke(reader: ResponseReader): AsCollectableSale {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val id = reader.readInt(RESPONSE_FIELDS[1])
                    val valueUsd = reader.readDouble(RESPONSE_FIELDS[2])
                    return AsCollectableSale(
                            __typename = __typename,
                            id = id,
                            valueUsd = valueUsd
                    )
                }

                /**
                 * Typed mapper wrapper around invoke.
                 */
                fun Mapper(): ResponseFieldMapper<AsCollectableSale> {
                    return ResponseFieldMapper.invoke { reader -> invoke(reader) }
                }
            }
        }

    /**
     * Same shape again, used when __typename is Appraisal.
     */
    data class AsAppraisal(
        val __typename: String = "Appraisal",
        val id: Int?,
        val valueUsd: Double?
    ) : ManualEstimateManualEstimate {
            /**
             * Writes __typename, id and valueUsd at positions 0, 1 and 2.
             */
            override fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke { writer ->
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(RESPONSE_FIELDS[1], id)
                    writer.writeDouble(RESPONSE_FIELDS[2], valueUsd)
                }
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forInt("id", "id", null, true, null),
                        ResponseField.forDouble("valueUsd", "valueUsd", null, true, null)
                )

                /**
                 * Reads the three fields in table order; a missing __typename fails at the !!.
                 */
                operator fun invoke(reader: ResponseReader): AsAppraisal {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val id = reader.readInt(RESPONSE_FIELDS[1])
                    val valueUsd = reader.readDouble(RESPONSE_FIELDS[2])
                    return AsAppraisal(
                            __typename = __typename,
                            id = id,
                            valueUsd = valueUsd
                    )
                }

                /**
                 * Typed mapper wrapper around invoke.
                 */
                fun Mapper(): ResponseFieldMapper<AsAppraisal> {
                    return ResponseFieldMapper.invoke { reader -> invoke(reader) }
                }
            }
        }

    /**
     * Each fragment's condition names a different type, and the object has one __typename, so at
     * most one of asAcquired, asCollectableSale and asAppraisal matches it.
     */
    data class ManualEstimate(
        val __typename: String = "ManualEstimate",
        val asAcquired: AsAcquired?,
        val asCollectableSale: AsCollectableSale?,
        val asAppraisal: AsAppraisal?
    ) {
            /**
             * Writes __typename, then each fragment's fields into the same object; a fragment that
             * is null passes a null marshaller.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke { writer ->
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeFragment(asAcquired?.marshaller())
                    writer.writeFragment(asCollectableSale?.marshaller())
                    writer.writeFragment(asAppraisal?.marshaller())
                }
            }

            companion object {
                /**
                 * Index 0 reads __typename as a plain string. Indexes 1 to 3 are fragment entries
                 * keyed on __typename, each with a type condition that names one concrete type.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forFragment("__typename", "__typename", listOf(
                                ResponseField.Condition.typeCondition(arrayOf("Acquired"))
                        )),
                        ResponseField.forFragment("__typename", "__typename", listOf(
                                ResponseField.Condition.typeCondition(arrayOf("CollectableSale"))
                        )),
                        ResponseField.forFragment("__typename", "__typename", listOf(
                                ResponseField.Condition.typeCondition(arrayOf("Appraisal"))
                        ))
                )

                /**
                 * Example: for {"__typename":"Appraisal","id":7,"valueUsd":1200.0}, only the
                 * Appraisal condition matches, so asAppraisal becomes AsAppraisal("Appraisal", 7,
                 * 1200.0) and the other two are null. The fragment readers read from this same
                 * object.
                 */
                operator fun invoke(reader: ResponseReader): ManualEstimate {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val asAcquired = reader.readFragment<AsAcquired>(RESPONSE_FIELDS[1]) { reader -> AsAcquired.invoke(reader) }
                    val asCollectableSale = reader.readFragment<AsCollectableSale>(RESPONSE_FIELDS[2]) { reader -> AsCollectableSale.invoke(reader) }
                    val asAppraisal = reader.readFragment<AsAppraisal>(RESPONSE_FIELDS[3]) { reader -> AsAppraisal.invoke(reader) }
                    return ManualEstimate(
                            __typename = __typename,
                            asAcquired = asAcquired,
                            asCollectableSale = asCollectableSale,
                            asAppraisal = asAppraisal
                    )
                }

                /**
                 * Typed mapper wrapper around invoke.
                 */
                fun Mapper(): ResponseFieldMapper<ManualEstimate> {
                    return ResponseFieldMapper.invoke { reader -> invoke(reader) }
                }
            }
        }

    /**
     * Every property except __typename is nullable, so callers have to handle an absent artist,
     * image, price, currency or estimate.
     */
    data class Collectable(
        val __typename: String = "Collectable",
        val id: Int?,
        val artist: Artist?,
        val image: Image?,
        val title: String?,
        val yearCreated: Int?,
        val priceMomentum12mo: Double?,
        val selectedPriceType: SelectedPriceTypeEnum?,
        val machineEstimatedPrice: Double?,
        val manualPriceValue: Double?,
        val manualPriceCurrencyObject: ManualPriceCurrencyObject?,
        val manualEstimate: ManualEstimate?
    ) {
            /**
             * Writes the twelve fields by position. Nested objects go through their own
             * marshallers, null objects pass null, and the enum is written back as its rawValue
             * string.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke { writer ->
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(RESPONSE_FIELDS[1], id)
                    writer.writeObject(RESPONSE_FIELDS[2], artist?.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[3], image?.marshaller())
                    writer.writeString(RESPONSE_FIELDS[4], title)
                    writer.writeInt(RESPONSE_FIELDS[5], yearCreated)
                    writer.writeDouble(RESPONSE_FIELDS[6], priceMomentum12mo)
                    writer.writeString(RESPONSE_FIELDS[7], selectedPriceType?.rawValue)
                    writer.writeDouble(RESPONSE_FIELDS[8], machineEstimatedPrice)
                    writer.writeDouble(RESPONSE_FIELDS[9], manualPriceValue)
                    writer.writeObject(RESPONSE_FIELDS[10], manualPriceCurrencyObject?.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[11], manualEstimate?.marshaller())
                }
            }

            companion object {
                /**
                 * This order binds both invoke and marshaller. Index 7 is the enum, read and
                 * written as a string, and indexes 2, 3, 10 and 11 are nested objects.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forInt("id", "id", null, true, null),
                        ResponseField.forObject("artist", "artist", null, true, null),
                        ResponseField.forObject("image", "image", null, true, null),
                        ResponseField.forString("title", "title", null, true, null),
                        ResponseField.forInt("yearCreated", "yearCreated", null, true, null),
                        ResponseField.forDouble("priceMomentum12mo", "priceMomentum12mo", null, true, null),
                        ResponseField.forEnum("selectedPriceType", "selectedPriceType", null, true, null),
                        ResponseField.forDouble("machineEstimatedPrice", "machineEstimatedPrice", null, true, null),
                        ResponseField.forDouble("manualPriceValue", "manualPriceValue", null, true, null),
                        ResponseField.forObject("manualPriceCurrencyObject", "manualPriceCurrencyObject", null, true, null),
                        ResponseField.forObject("manualEstimate", "manualEstimate", null, true, null)
                )

                /**
                 * Reads the fields in table order and hands each nested object to the matching
                 * companion invoke.
                 */
                operator fun invoke(reader: ResponseReader): Collectable {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    val id = reader.readInt(RESPONSE_FIELDS[1])
                    val artist = reader.readObject<Artist>(RESPONSE_FIELDS[2]) { reader -> Artist.invoke(reader) }
                    val image = reader.readObject<Image>(RESPONSE_FIELDS[3]) { reader -> Image.invoke(reader) }
                    val title = reader.readString(RESPONSE_FIELDS[4])
                    val yearCreated = reader.readInt(RESPONSE_FIELDS[5])
                    val priceMomentum12mo = reader.readDouble(RESPONSE_FIELDS[6])
                    // A null or missing value stays null without calling safeValueOf; any other
                    // string is handed to SelectedPriceTypeEnum.safeValueOf.
                    val selectedPriceType = reader.readString(RESPONSE_FIELDS[7])?.let { value ->
                        SelectedPriceTypeEnum.safeValueOf(value)
                    }
                    val machineEstimatedPrice = reader.readDouble(RESPONSE_FIELDS[8])
                    val manualPriceValue = reader.readDouble(RESPONSE_FIELDS[9])
                    val manualPriceCurrencyObject = reader.readObject<ManualPriceCurrencyObject>(RESPONSE_FIELDS[10]) { reader -> ManualPriceCurrencyObject.invoke(reader) }
                    // Delegates to ManualEstimate.invoke, which selects the fragment that matches
                    // the estimate's __typename.
                    val manualEstimate = reader.readObject<ManualEstimate>(RESPONSE_FIELDS[11]) { reader -> ManualEstimate.invoke(reader) }
                    return Collectable(
                            __typename = __typename,
                            id = id,
                            artist = artist,
                            image = image,
                            title = title,
                            yearCreated = yearCreated,
                            priceMomentum12mo = priceMomentum12mo,
                            selectedPriceType = selectedPriceType,
                            machineEstimatedPrice = machineEstimatedPrice,
                            manualPriceValue = manualPriceValue,
                            manualPriceCurrencyObject = manualPriceCurrencyObject,
                            manualEstimate = manualEstimate
                    )
                }

                /**
                 * Typed mapper wrapper around invoke.
                 */
                fun Mapper(): ResponseFieldMapper<Collectable> {
                    return ResponseFieldMapper.invoke { reader -> invoke(reader) }
                }
            }
        }

    /**
     * Root of the response: a nullable list whose items may each be null.
     */
    data class Data(
        val collectables: List<Collectable?>?
    ) : Operation.Data {
            /**
             * Writes the list under its table entry. Each item uses its own marshaller, and a null
             * item passes a null marshaller.
             */
            override fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke { writer ->
                    writer.writeList(RESPONSE_FIELDS[0], collectables) { listItem, listItemWriter ->
                        listItem?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                    }
                }
            }

            companion object {
                /**
                 * The arguments map points each field argument at a variable by name, so the names
                 * limit, offset and sort have to match the keys written by the variables' valueMap
                 * and marshaller. Example: with limit defined as 20, the limit argument resolves
                 * to the variable value 20.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forList(
                                "collectables",
                                "collectables",
                                mapOf(
                                        "limit" to mapOf("kind" to "Variable", "variableName" to "limit"),
                                        "offset" to mapOf("kind" to "Variable", "variableName" to "offset"),
                                        "sort" to mapOf("kind" to "Variable", "variableName" to "sort")
                                ),
                                true,
                                null
                        )
                )

                /**
                 * Each list element is read as a nested object and built with Collectable.invoke;
                 * a missing or null collectables field gives a null list.
                 */
                operator fun invoke(reader: ResponseReader): Data {
                    val collectables = reader.readList(RESPONSE_FIELDS[0]) { reader ->
                        reader.readObject { reader -> Collectable.invoke(reader) }
                    }
                    return Data(
                            collectables = collectables
                    )
                }

                /**
                 * Typed mapper returned by responseFieldMapper(), wrapping invoke.
                 */
                fun Mapper(): ResponseFieldMapper<Data> {
                    return ResponseFieldMapper.invoke { reader -> invoke(reader) }
                }
            }
        }
}
