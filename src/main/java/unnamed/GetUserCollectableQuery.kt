/*
 * Defines one Apollo GraphQL query that fetches a single collectable by integer id, together with
 * the Kotlin types its response is parsed into and written back out from. A caller builds
 * GetUserCollectableQuery(id), and the client takes queryDocument(), variables() and name() to
 * compose the request body. It then hands the response bytes to parse, which runs
 * SimpleOperationResponseParser with GetUserCollectableQueryResponseMapper. That mapper calls
 * Data.invoke, which reads the collectable object and descends through Collectable.invoke into one
 * companion invoke per nested type, each reading fields by index from its own private
 * RESPONSE_FIELDS array. Each nested type also has a marshaller() that writes the same fields
 * through the same indices in the other direction, so a type's read side, write side, field array
 * and selection in QUERY_DOCUMENT have to change together.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.ScalarType
import type.ConditionEnum
import type.EditionTypeEnum
import type.SelectedPriceTypeEnum
import type.SignatureEnum
import type.UnitsEnum
import unnamed.GetUserCollectableQuery.AuctionHouse
import unnamed.GetUserCollectableQuery.CurrencyObject2
import unnamed.GetUserCollectableQuery.Acquired
import unnamed.GetUserCollectableQuery.CurrencyObject
import unnamed.GetUserCollectableQuery.Appraisal
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import unnamed.GetUserCollectableQuery.Artist
import unnamed.GetUserCollectableQuery.AsAcquired
import unnamed.GetUserCollectableQuery.AsAppraisal
import unnamed.GetUserCollectableQuery.AsCollectableSale
import unnamed.GetUserCollectableQuery.Category
import unnamed.GetUserCollectableQuery.Damage
import unnamed.GetUserCollectableQuery.Collectable
import unnamed.GetUserCollectableQuery.Image
import unnamed.GetUserCollectableQuery.ManualEstimate
import unnamed.GetUserCollectableQuery.ManualPriceCurrencyObject
import unnamed.GetUserCollectableQuery.Material
import unnamed.GetUserCollectableQuery.Provenance
import java.util.LinkedHashMap
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

/**
 * id is sent as $id, declared Int!, so the variable is never null.
 *
 * The id is the only input this query takes, and it is non-null, so a request cannot be built
 * without one. Data appears twice in the Query type arguments, once as the raw response data and
 * once as the wrapped result. This means the result handed back is the parsed Data itself, with no
 * extra conversion step. Variables are typed only as the general Operation.Variables.
 */
data class GetUserCollectableQuery(
  val id: Int
) : Query<GetUserCollectableQuery.Data, GetUserCollectableQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = GetUserCollectableQueryVariables(this)

  /**
   * Returns the companion's minified text, which is the same string for every instance; the id is
   * not spliced into the text but travels separately as the $id variable.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Hands out the variables object created at construction. Its valueMap and marshaller read id
   * from this query each time they are called, so they reflect the id this instance was built
   * with.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Returns the shared companion object whose name() is getUserCollectable, the same operation
   * name the document declares after the query keyword.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Creates a new mapper on every call. The parser uses it as the entry point that turns the
   * response's data object into Data, by way of Data.invoke and the nested invoke functions below.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      GetUserCollectableQueryResponseMapper()

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so they can be read as a BufferedSource, then
   * delegates to the overload above with the adapters the caller passed.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Same as the two-argument source overload with ScalarTypeAdapters.DEFAULT. That instance
   * carries no adapters registered by this program, so a caller that needs a particular conversion
   * for the DATE fields must use an overload that takes adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Trace of the shortest entry point: parse(bytes) calls parse(bytes, DEFAULT), which wraps the
   * bytes in a Buffer and calls parse(buffer, DEFAULT), which reaches
   * SimpleOperationResponseParser with this query.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Composes a request body that carries the full query text and no automatic persisted query
   * fields, encoding the variables with the adapters supplied by the caller.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Same flags as the overload above but with ScalarTypeAdapters.DEFAULT. The only variable is an
   * Int, which needs no custom scalar adapter, so the default set is enough here.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload that lets the caller choose both flags; it forwards them to the composer
   * unchanged. For example, autoPersistQueries = true with withQueryDocument = false asks the
   * composer for a body that leaves the query text out and relies on the operation id instead.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Returns the fixed OPERATION_ID literal from the companion; it does not depend on id, on the
   * variables or on any adapters.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Identity mapping from the raw Data to the result type, so a null argument comes back as null
   * and callers must handle a response that has no data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Artist object selected under collectable.artist. __typename is the one required field; its
   * default value applies only when an instance is built by hand, because invoke always passes the
   * value it read from the response.
   */
  data class Artist(
    val __typename: String = "Artist",
    val id: Int?,
    val name: String?,
    val nationality: String?
  ) {
    /**
     * Writes the four fields through the same indices invoke reads from, so a written Artist has
     * the shape invoke expects when it is read again.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], nationality)
    }

    companion object {
      /**
       * Selected fields in index order. The fourth argument is false for __typename, marking it
       * required, and true for the others, marking them nullable. invoke and marshaller both
       * address fields by position in this array, so inserting an entry shifts the index every
       * later read and write uses.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("nationality", "nationality", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Artist {
        // The !! turns a missing or null __typename into a NullPointerException during parsing,
        // which is the runtime side of the required flag on RESPONSE_FIELDS[0].
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val nationality = reader.readString(RESPONSE_FIELDS[3])
        // Named arguments, so the order of the local values does not have to follow the
        // constructor.
        return Artist(
          __typename = __typename,
          id = id,
          name = name,
          nationality = nationality
        )
      }

      /**
       * Wraps invoke for APIs that take a ResponseFieldMapper; every call builds a new wrapper
       * around the same invoke.
       */
      fun Mapper(): ResponseFieldMapper<Artist> = ResponseFieldMapper { reader ->
        Artist(reader)
      }
    }
  }

  /**
   * About a Currency
   */
  data class CurrencyObject(
    val __typename: String = "Currency",
    /**
     * Currency code
     */
    val code: String?,
    /**
     * Currency symbol
     */
    val symbol: String?
  ) {
    /**
     * Writes code and symbol after the type name; a null code or symbol is written as null rather
     * than skipped.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      /**
       * Same three-field shape as CurrencyObject1, CurrencyObject2 and ManualPriceCurrencyObject,
       * but a separate type: this one is the currencyObject of an Appraisal, read through
       * Appraisal.invoke and AppraisalCurrencyObjectReader.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, true, null),
        ResponseField.forString("symbol", "symbol", null, true, null)
      )

      /**
       * A currency whose code and symbol are both null still yields an instance, as long as
       * __typename is present in the response.
       */
      operator fun invoke(reader: ResponseReader): CurrencyObject {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])
        val symbol = reader.readString(RESPONSE_FIELDS[2])
        return CurrencyObject(
          __typename = __typename,
          code = code,
          symbol = symbol
        )
      }

      /**
       * Builds a new mapper on each call that forwards to the companion invoke.
       */
      fun Mapper(): ResponseFieldMapper<CurrencyObject> = ResponseFieldMapper { reader ->
        CurrencyObject(reader)
      }
    }
  }

  /**
   * Category object selected under collectable.category. defaultType and defaultEditionType are
   * plain strings here, not the enum types the collectable itself uses for editionType.
   */
  data class Category(
    val __typename: String = "Category",
    val id: Int?,
    val name: String?,
    val label: String?,
    val defaultType: String?,
    val defaultEditionType: String?
  ) {
    /**
     * Returns a new marshaller each call; the lambda reads this Category's properties when the
     * writer runs it, not when marshaller() is called.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], label)
        writer.writeString(RESPONSE_FIELDS[4], defaultType)
        writer.writeString(RESPONSE_FIELDS[5], defaultEditionType)
      }
    }

    companion object {
      /**
       * Six entries, indices 0 to 5, read and written by position in invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("label", "label", null, true, null),
        ResponseField.forString("defaultType", "defaultType", null, true, null),
        ResponseField.forString("defaultEditionType", "defaultEditionType", null, true, null)
      )

      /**
       * Reads each field by its index into RESPONSE_FIELDS, in the same order the marshaller
       * writes them.
       */
      operator fun invoke(reader: ResponseReader): Category {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val label = reader.readString(RESPONSE_FIELDS[3])
        val defaultType = reader.readString(RESPONSE_FIELDS[4])
        val defaultEditionType = reader.readString(RESPONSE_FIELDS[5])
        // Arguments are positional, so their order must follow the constructor: __typename, id,
        // name, label, defaultType, defaultEditionType. All but id are strings, so a swap would
        // still compile and silently put values in the wrong properties.
        return Category(
          __typename, id, name, label, defaultType, defaultEditionType
        )
      }

      /**
       * Calls the companion invoke from inside the companion, so it resolves to the reader-taking
       * operator rather than the data class constructor.
       */
      fun Mapper(): ResponseFieldMapper<Category> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * One entry of collectable.appraisals. date is typed Any? because its value comes from whatever
   * adapter the ScalarTypeAdapters given to parse holds for CustomType.DATE, so callers must check
   * or cast it themselves.
   */
  data class Appraisal(
    val __typename: String = "Appraisal",
    val id: Int?,
    val currencyObject: CurrencyObject?,
    val date: Any?,
    val type: String?,
    val value: Double?,
    val valueUsd: Double?,
    val companyName: String?,
    val isBestGuess: Boolean?
  ) {
    /**
     * Nine fields, indices 0 to 8, written in the same order invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        // A nested object is written through the currency's own marshaller; when currencyObject is
        // null the writer receives a null marshaller for that field.
        writer.writeObject(RESPONSE_FIELDS[2], currencyObject?.marshaller())
        // The cast is needed because RESPONSE_FIELDS is typed Array<ResponseField>; it succeeds
        // because index 3 was built with forCustomType. Moving a field of another kind to index 3
        // would fail here with a ClassCastException at write time.
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, date)
        writer.writeString(RESPONSE_FIELDS[4], type)
        writer.writeDouble(RESPONSE_FIELDS[5], value)
        writer.writeDouble(RESPONSE_FIELDS[6], valueUsd)
        writer.writeString(RESPONSE_FIELDS[7], companyName)
        writer.writeBoolean(RESPONSE_FIELDS[8], isBestGuess)
      }
    }

    companion object {
      /**
       * Index 3 carries CustomType.DATE, which selects the scalar adapter used for date in both
       * reading and writing.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forObject("currencyObject", "currencyObject", null, true, null),
        ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
        ResponseField.forString("type", "type", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null),
        ResponseField.forDouble("valueUsd", "valueUsd", null, true, null),
        ResponseField.forString("companyName", "companyName", null, true, null),
        ResponseField.forBoolean("isBestGuess", "isBestGuess", null, true, null)
      )

      /**
       * Declared before invoke, which does not matter: both live in the companion and the mapper
       * only calls invoke when it runs.
       */
      fun Mapper(): ResponseFieldMapper<Appraisal> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): Appraisal {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        // Reads the nested currency with a reader for that sub-object; when the response holds
        // null for currencyObject, the stored value is null.
        val currencyObject = reader.readObject<CurrencyObject>(RESPONSE_FIELDS[2]) {
          CurrencyObject(it)
        }
        // Reads through the DATE adapter; the type argument Any means the result is not checked
        // here, so a caller that expects a particular date class must cast.
        val date = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        val type = reader.readString(RESPONSE_FIELDS[4])
        val value = reader.readDouble(RESPONSE_FIELDS[5])
        val valueUsd = reader.readDouble(RESPONSE_FIELDS[6])
        val companyName = reader.readString(RESPONSE_FIELDS[7])
        val isBestGuess = reader.readBoolean(RESPONSE_FIELDS[8])
        // Positional arguments in constructor order; type, companyName and the three numeric and
        // boolean values would compile in the wrong slots only where their types match, so keep
        // this list aligned with the data class.
        return Appraisal(
          __typename, id, currencyObject, date, type, value, valueUsd, companyName, isBestGuess
        )
      }
    }
  }

  /**
   * Image selected under collectable.image. Besides id it carries five nullable URL strings, read
   * and written as they arrive with no checking or transformation.
   */
  data class Image(
    val __typename: String = "Image",
    val id: Int?,
    val originalUrl: String?,
    val thumbnailS3PresignedUrl: String?,
    val s3PresignedUrl: String?,
    val largeS3PresignedUrl: String?,
    val mediumS3PresignedUrl: String?
  ) {
    /**
     * ResponseFieldMarshaller.invoke is the companion factory written out in full; it behaves like
     * the shorter lambda form used by Artist. this@Image names the data class's own properties
     * explicitly.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Image.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Image.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Image.originalUrl)
      writer.writeString(RESPONSE_FIELDS[3], this@Image.thumbnailS3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[4], this@Image.s3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[5], this@Image.largeS3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[6], this@Image.mediumS3PresignedUrl)
    }

    companion object {
      /**
       * Seven entries, indices 0 to 6, one per constructor property in declaration order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("originalUrl", "originalUrl", null, true, null),
          ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null, true, null),
          ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null),
          ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true, null),
          ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true, null)
          )

      /**
       * Each URL is read independently, so any subset of them can be null in the result.
       */
      operator fun invoke(reader: ResponseReader): Image {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val originalUrl = reader.readString(RESPONSE_FIELDS[2])
        val thumbnailS3PresignedUrl = reader.readString(RESPONSE_FIELDS[3])
        val s3PresignedUrl = reader.readString(RESPONSE_FIELDS[4])
        val largeS3PresignedUrl = reader.readString(RESPONSE_FIELDS[5])
        val mediumS3PresignedUrl = reader.readString(RESPONSE_FIELDS[6])
        return Image(
          __typename = __typename,
          id = id,
          originalUrl = originalUrl,
          thumbnailS3PresignedUrl = thumbnailS3PresignedUrl,
          s3PresignedUrl = s3PresignedUrl,
          largeS3PresignedUrl = largeS3PresignedUrl,
          mediumS3PresignedUrl = mediumS3PresignedUrl
        )
      }

      /**
       * Forwards to invoke; the explicit ResponseFieldMapper.invoke call is the same factory used
       * in lambda form elsewhere.
       */
      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * One entry of collectable.provenances. yearFrom, yearTo and isUpToPresent are stored as read;
   * nothing here checks that yearFrom precedes yearTo or reconciles yearTo with isUpToPresent.
   */
  data class Provenance(
    val __typename: String = "Provenance",
    val id: Int?,
    val location: String?,
    val owner: String?,
    val yearFrom: Int?,
    val yearTo: Int?,
    val isUpToPresent: Boolean?
  ) {
    /**
     * Writes the two year fields as Ints and isUpToPresent as a Boolean at indices 4, 5 and 6,
     * matching the types declared in RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Provenance.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Provenance.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Provenance.location)
      writer.writeString(RESPONSE_FIELDS[3], this@Provenance.owner)
      writer.writeInt(RESPONSE_FIELDS[4], this@Provenance.yearFrom)
      writer.writeInt(RESPONSE_FIELDS[5], this@Provenance.yearTo)
      writer.writeBoolean(RESPONSE_FIELDS[6], this@Provenance.isUpToPresent)
    }

    companion object {
      /**
       * Seven entries; the year fields use forInt, so the response must hold whole numbers there
       * for readInt to succeed.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("location", "location", null, true, null),
          ResponseField.forString("owner", "owner", null, true, null),
          ResponseField.forInt("yearFrom", "yearFrom", null, true, null),
          ResponseField.forInt("yearTo", "yearTo", null, true, null),
          ResponseField.forBoolean("isUpToPresent", "isUpToPresent", null, true, null)
          )

      /**
       * Builds one Provenance per list element; Collectable.invoke reaches it through
       * ProvenancesReader and CollectableProvenanceReader.
       */
      operator fun invoke(reader: ResponseReader): Provenance {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val location = reader.readString(RESPONSE_FIELDS[2])
        val owner = reader.readString(RESPONSE_FIELDS[3])
        val yearFrom = reader.readInt(RESPONSE_FIELDS[4])
        val yearTo = reader.readInt(RESPONSE_FIELDS[5])
        val isUpToPresent = reader.readBoolean(RESPONSE_FIELDS[6])
        return Provenance(
          __typename = __typename,
          id = id,
          location = location,
          owner = owner,
          yearFrom = yearFrom,
          yearTo = yearTo,
          isUpToPresent = isUpToPresent
        )
      }

      /**
       * Forwards to the companion invoke; each call builds a new mapper.
       */
      fun Mapper(): ResponseFieldMapper<Provenance> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * One entry of collectable.damages. It has the same id, name and label shape as Material but is
   * a separate type, so a Damage cannot be passed where a Material is expected.
   */
  data class Damage(
    val __typename: String = "Damage",
    val id: Int?,
    val name: String?,
    val label: String?
  ) {
    /**
     * Writes the four fields in index order through this@Damage, the same order invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Damage.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Damage.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Damage.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Damage.label)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("label", "label", null, true, null)
          )

      /**
       * Reached for each element of the damages list through CollectableDamagesReader and
       * CollectableDamageReader.
       */
      operator fun invoke(reader: ResponseReader): Damage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val label = reader.readString(RESPONSE_FIELDS[3])
        return Damage(
          __typename = __typename,
          id = id,
          name = name,
          label = label
        )
      }

      fun Mapper(): ResponseFieldMapper<Damage> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

    /**
     * Currency of a Sale, read through Sale.invoke and SaleCurrencyObjectReader. It duplicates
     * CurrencyObject field for field but is a distinct type, so values cannot be mixed between
     * appraisals and sales without conversion.
     */
    data class CurrencyObject1(
        val __typename: String = "Currency",
        val code: String?,
        val symbol: String?
    ) {
        /**
         * Writes the type name, code and symbol at indices 0, 1 and 2.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], code)
            writer.writeString(RESPONSE_FIELDS[2], symbol)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("code", "code", null, true, null),
                    ResponseField.forString("symbol", "symbol", null, true, null))

            /**
             * Named arguments are evaluated in the order written, so the reader is asked for
             * __typename, then code, then symbol; __typename!! throws if the type name is absent.
             */
            operator fun invoke(reader: ResponseReader): CurrencyObject1 = CurrencyObject1(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                code = reader.readString(RESPONSE_FIELDS[1]),
                symbol = reader.readString(RESPONSE_FIELDS[2])
            )

            /**
             * The lambda builds the instance through the companion invoke via the
             * CurrencyObject1(reader) call syntax.
             */
            fun Mapper(): ResponseFieldMapper<CurrencyObject1> =
                ResponseFieldMapper.invoke { reader -> CurrencyObject1(reader) }
        }
    }

    /**
     * One entry of collectable.sales. Its __typename defaults to CollectableSale, the schema type
     * name, not Sale. auctionHouseId and auctionHouseName are flat fields here, whereas Acquired
     * nests an AuctionHouse object.
     */
    data class Sale(
        val __typename: String = "CollectableSale",
        val id: Int?,
        val currencyObject: CurrencyObject1?,
        val date: Any?,
        val type: String?,
        val value: Double?,
        val valueUsd: Double?,
        val location: String?,
        val auctionHouseId: Int?,
        val auctionHouseName: String?,
        val sellerName: String?,
        val isValueUnknown: Boolean?
    ) {
        /**
         * Twelve writes, indices 0 to 11, in the order invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            // Equivalent to currencyObject?.marshaller(); the explicit check works because
            // currencyObject is a val and smart-casts to non-null inside the if.
            writer.writeObject(RESPONSE_FIELDS[2], if (currencyObject != null) currencyObject.marshaller() else null)
            // Relies on index 3 having been built with forCustomType; the cast fails with
            // ClassCastException if another kind of field is placed there.
            writer.writeCustom((RESPONSE_FIELDS[3] as ResponseField.CustomTypeField), date)
            writer.writeString(RESPONSE_FIELDS[4], type)
            writer.writeDouble(RESPONSE_FIELDS[5], value)
            writer.writeDouble(RESPONSE_FIELDS[6], valueUsd)
            writer.writeString(RESPONSE_FIELDS[7], location)
            writer.writeInt(RESPONSE_FIELDS[8], auctionHouseId)
            writer.writeString(RESPONSE_FIELDS[9], auctionHouseName)
            writer.writeString(RESPONSE_FIELDS[10], sellerName)
            writer.writeBoolean(RESPONSE_FIELDS[11], isValueUnknown)
        }

        companion object {
            /**
             * Twelve fields, indices 0 to 11; the date entry at index 3 uses CustomType.DATE cast
             * to ScalarType, and the casts in marshaller and invoke depend on it staying a custom
             * type field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forObject("currencyObject", "currencyObject", null, true, null), ResponseField.forCustomType("date",
                    "date", null, true, (CustomType.DATE as ScalarType), null), ResponseField.forString("type", "type", null,
                    true, null), ResponseField.forDouble("value", "value", null, true, null),
                    ResponseField.forDouble("valueUsd", "valueUsd", null, true, null),
                    ResponseField.forString("location", "location", null, true, null),
                    ResponseField.forInt("auctionHouseId", "auctionHouseId", null, true, null),
                    ResponseField.forString("auctionHouseName", "auctionHouseName", null, true, null),
                    ResponseField.forString("sellerName", "sellerName", null, true, null),
                    ResponseField.forBoolean("isValueUnknown", "isValueUnknown", null, true, null))

            /**
             * Named arguments evaluated in written order. The lambda parameter named reader
             * shadows the outer one and is the reader for the nested currencyObject, not for the
             * sale itself.
             */
            operator fun invoke(reader: ResponseReader): Sale = Sale(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readInt(RESPONSE_FIELDS[1]),
                currencyObject = reader.readObject<CurrencyObject1>(RESPONSE_FIELDS[2]) { reader ->
                    CurrencyObject1(reader) },
                date = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                type = reader.readString(RESPONSE_FIELDS[4]),
                value = reader.readDouble(RESPONSE_FIELDS[5]),
                valueUsd = reader.readDouble(RESPONSE_FIELDS[6]),
                location = reader.readString(RESPONSE_FIELDS[7]),
                auctionHouseId = reader.readInt(RESPONSE_FIELDS[8]),
                auctionHouseName = reader.readString(RESPONSE_FIELDS[9]),
                sellerName = reader.readString(RESPONSE_FIELDS[10]),
                isValueUnknown = reader.readBoolean(RESPONSE_FIELDS[11])
            )

            /**
             * Mapper that forwards each reader to the companion invoke through the Sale(reader)
             * call syntax.
             */
            fun Mapper(): ResponseFieldMapper<Sale> =
                ResponseFieldMapper.invoke { reader -> Sale(reader) }
        }
    }

  /**
   * One entry of collectable.materials, with id, name and label.
   */
  data class Material(
    val __typename: String = "Material",
    val id: Int?,
    val name: String?,
    val label: String?
  ) {
    /**
     * Writes __typename, id, name and label at indices 0 to 3.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], label)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("label", "label", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Material {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val label = reader.readString(RESPONSE_FIELDS[3])
        // Positional call in constructor order; name and label are both String?, so swapping them
        // would compile and silently exchange the values.
        return Material(__typename, id, name, label)
      }

      fun Mapper(): ResponseFieldMapper<Material> = ResponseFieldMapper { reader ->
        Material(reader)
      }
    }
  }

  /**
   * Currency nested under collectable.acquired, read through Acquired.invoke or
   * AcquiredCurrencyObjectReader.
   */
  data class CurrencyObject2(
    val __typename: String = "Currency",
    val code: String?,
    val symbol: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      /**
       * Three entries, code at index 1 and symbol at index 2, the reverse of
       * ManualPriceCurrencyObject.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("code", "code", null, true, null),
          ResponseField.forString("symbol", "symbol", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CurrencyObject2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])
        val symbol = reader.readString(RESPONSE_FIELDS[2])
        // Positional call relying on code preceding symbol in this constructor.
        return CurrencyObject2(__typename, code, symbol)
      }

      fun Mapper(): ResponseFieldMapper<CurrencyObject2> = ResponseFieldMapper { reader ->
        CurrencyObject2(reader)
      }
    }
  }

  /**
   * Auction house nested inside the acquired record; it holds only id and name.
   */
  data class AuctionHouse(
    val __typename: String = "AuctionHouse",
    val id: Int?,
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      /**
       * Three entries; id is read with readInt and name with readString.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AuctionHouse {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        // Positional call in constructor order: type name, id, name.
        return AuctionHouse(__typename, id, name)
      }

      fun Mapper(): ResponseFieldMapper<AuctionHouse> = ResponseFieldMapper { reader ->
        AuctionHouse(reader)
      }
    }
  }

    /**
     * Currency paired with manualPriceValue on the collectable. Unlike the three other currency
     * types it declares symbol before code, matching its selection order in QUERY_DOCUMENT, so
     * here index 1 is symbol and index 2 is code.
     */
    data class ManualPriceCurrencyObject(
        val __typename: String = "Currency", val symbol: String?, val code: String?
    ) {
        companion object {
            /**
             * The element type is inferred as ResponseField, since every entry comes from a
             * ResponseField factory.
             */
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forString("symbol", "symbol", null, true, null),
                    ResponseField.forString("code", "code", null, true, null)
                )

            operator fun invoke(reader: ResponseReader): ManualPriceCurrencyObject {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val symbol = reader.readString(RESPONSE_FIELDS[1])
                val code = reader.readString(RESPONSE_FIELDS[2])
                // Positional call relying on symbol coming second in the constructor; swapping it
                // with code would still compile because both are String?.
                return ManualPriceCurrencyObject(__typename, symbol, code)
            }

            fun Mapper(): ResponseFieldMapper<ManualPriceCurrencyObject> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }

        /**
         * Declared after the companion but uses the same private array, writing symbol at index 1
         * and code at index 2.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], symbol)
                writer.writeString(RESPONSE_FIELDS[2], code)
            }
        }
    }

    /**
     * Acquisition record nested under collectable.acquired, with fifteen fields, indices 0 to 14,
     * including two nested objects: currencyObject at index 2 and auctionHouse at index 9.
     */
    data class Acquired(
        val __typename: String = "Acquired",
        val id: Int?,
        val currencyObject: CurrencyObject2?,
        val date: Any?,
        val location: String?,
        val type: String?,
        val value: Double?,
        val valueUsd: Double?,
        val galeryOrDealerName: String?,
        val auctionHouse: AuctionHouse?,
        val artistStudioName: String?,
        val sellerName: String?,
        val otherType: String?,
        val isBestGuess: Boolean?,
        val useInsteadOfEstimates: Boolean?
    ) {
        companion object {
            /**
             * Index 3 is the DATE custom type field, index 2 and index 9 are objects; the casts
             * and readObject calls in invoke and marshaller depend on these kinds staying at these
             * positions.
             */
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forObject("currencyObject", "currencyObject", null, true, null),
                    ResponseField.forCustomType(
                        "date",
                        "date",
                        null,
                        true,
                        CustomType.DATE,
                        null
                    ),
                    ResponseField.forString("location", "location", null, true, null),
                    ResponseField.forString("type", "type", null, true, null),
                    ResponseField.forDouble("value", "value", null, true, null),
                    ResponseField.forDouble("valueUsd", "valueUsd", null, true, null),
                    ResponseField.forString(
                        "galeryOrDealerName",
                        "galeryOrDealerName",
                        null,
                        true,
                        null
                    ),
                    ResponseField.forObject("auctionHouse", "auctionHouse", null, true, null),
                    ResponseField.forString(
                        "artistStudioName",
                        "artistStudioName",
                        null,
                        true,
                        null
                    ),
                    ResponseField.forString("sellerName", "sellerName", null, true, null),
                    ResponseField.forString("otherType", "otherType", null, true, null),
                    ResponseField.forBoolean("isBestGuess", "isBestGuess", null, true, null),
                    ResponseField.forBoolean(
                        "useInsteadOfEstimates",
                        "useInsteadOfEstimates",
                        null,
                        true,
                        null
                    )
                )

            operator fun invoke(reader: ResponseReader): Acquired {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])
                // Method reference to CurrencyObject2's companion invoke, the same function
                // AcquiredCurrencyObjectReader calls.
                val currencyObject = reader.readObject<CurrencyObject2>(
                    RESPONSE_FIELDS[2], CurrencyObject2.Companion::invoke
                )
                // Reads the date through the DATE adapter supplied to parse; the result is stored
                // untyped as Any?.
                val date = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
                val location = reader.readString(RESPONSE_FIELDS[4])
                val type = reader.readString(RESPONSE_FIELDS[5])
                val value = reader.readDouble(RESPONSE_FIELDS[6])
                val valueUsd = reader.readDouble(RESPONSE_FIELDS[7])
                val galeryOrDealerName = reader.readString(RESPONSE_FIELDS[8])
                // A null auctionHouse in the response leaves auctionHouse null while the other
                // fields still fill in.
                val auctionHouse = reader.readObject<AuctionHouse>(
                    RESPONSE_FIELDS[9], AuctionHouse.Companion::invoke
                )
                val artistStudioName = reader.readString(RESPONSE_FIELDS[10])
                val sellerName = reader.readString(RESPONSE_FIELDS[11])
                val otherType = reader.readString(RESPONSE_FIELDS[12])
                val isBestGuess = reader.readBoolean(RESPONSE_FIELDS[13])
                val useInsteadOfEstimates = reader.readBoolean(RESPONSE_FIELDS[14])
                // Fifteen positional arguments, so this list must match the constructor exactly.
                // Several neighbours share a type, such as location and type or sellerName and
                // otherType, so a misordering compiles and silently mislabels values.
                return Acquired(
                    __typename,
                    id,
                    currencyObject,
                    date,
                    location,
                    type,
                    value,
                    valueUsd,
                    galeryOrDealerName,
                    auctionHouse,
                    artistStudioName,
                    sellerName,
                    otherType,
                    isBestGuess,
                    useInsteadOfEstimates
                )
            }

            /**
             * Forwards to invoke inside the companion, which resolves to the operator taking a
             * ResponseReader.
             */
            fun Mapper(): ResponseFieldMapper<Acquired> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }

        /**
         * Writes all fifteen fields in index order; nested objects go through their own
         * marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeObject(RESPONSE_FIELDS[2], currencyObject?.marshaller())
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, date)
                writer.writeString(RESPONSE_FIELDS[4], location)
                writer.writeString(RESPONSE_FIELDS[5], type)
                writer.writeDouble(RESPONSE_FIELDS[6], value)
                writer.writeDouble(RESPONSE_FIELDS[7], valueUsd)
                writer.writeString(RESPONSE_FIELDS[8], galeryOrDealerName)
                // Null-safe call: with no auction house, a null marshaller is passed for index 9.
                writer.writeObject(RESPONSE_FIELDS[9], auctionHouse?.marshaller())
                writer.writeString(RESPONSE_FIELDS[10], artistStudioName)
                writer.writeString(RESPONSE_FIELDS[11], sellerName)
                writer.writeString(RESPONSE_FIELDS[12], otherType)
                writer.writeBoolean(RESPONSE_FIELDS[13], isBestGuess)
                writer.writeBoolean(RESPONSE_FIELDS[14], useInsteadOfEstimates)
            }
        }
    }

    // Each fragment is only read when __typename matches its type condition; the others stay null.
    data class ManualEstimate(val __typename: String="ManualEstimate", val asAcquired: AsAcquired?, val asCollectableSale: AsCollectableSale?, val asAppraisal: AsAppraisal?) {
        /**
         * invoke here is not declared operator, so ManualEstimate(reader) does not resolve to it;
         * Mapper and CollectableManualEstimateReader call it by name instead.
         */
        companion object {
            fun invoke(reader: ResponseReader): ManualEstimate = reader.run {
                // The type name is read first; the three fragment fields below are all declared on
                // the __typename response name, each with its own type condition.
                val __typename = readString(RESPONSE_FIELDS[0])
                // The lambda receives a reader for the same manualEstimate object, not a nested
                // one, so AsAcquired reads id and valueUsd directly from that object.
                val asAcquired = readFragment<AsAcquired>(RESPONSE_FIELDS[1]) { reader_ -> AsAcquired(reader_) }
                val asCollectableSale = readFragment<AsCollectableSale>(RESPONSE_FIELDS[2]) { reader_ -> AsCollectableSale(reader_) }
                val asAppraisal = readFragment<AsAppraisal>(RESPONSE_FIELDS[3]) { reader_ -> AsAppraisal(reader_) }
                // __typename!! throws a NullPointerException when the type name is absent, after
                // the fragment reads above have already run.
                ManualEstimate(
                        __typename = __typename!!,
                        asAcquired = asAcquired,
                        asCollectableSale = asCollectableSale,
                        asAppraisal = asAppraisal
                )
            }

            /**
             * Three fragment entries share the __typename response name and differ only by type
             * condition: index 1 Acquired, index 2 CollectableSale, index 3 Appraisal. These names
             * mirror the ... on clauses of manualEstimate in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forFragment("__typename", "__typename", listOf<ResponseField.Condition>(ResponseField.Condition.typeCondition(arrayOf("Acquired")))),
                    ResponseField.forFragment("__typename", "__typename", listOf<ResponseField.Condition>(ResponseField.Condition.typeCondition(arrayOf("CollectableSale")))),
                    ResponseField.forFragment("__typename", "__typename", listOf<ResponseField.Condition>(ResponseField.Condition.typeCondition(arrayOf("Appraisal"))))
            )

            /**
             * Calls the non-operator invoke by name from inside the companion.
             */
            fun Mapper(): ResponseFieldMapper<ManualEstimate> = ResponseFieldMapper { reader -> invoke(reader) }
        }

        /**
         * Writes the type name and then hands the writer each fragment's marshaller; fragments
         * that were not read are passed as null marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeFragment(asAcquired?.marshaller())
            writer.writeFragment(asCollectableSale?.marshaller())
            writer.writeFragment(asAppraisal?.marshaller())
        }
    }

    /**
     * Common type of AsAcquired, AsCollectableSale and AsAppraisal. It exposes only marshaller(),
     * so code holding one can write it without knowing which fragment it is.
     */
    interface ManualEstimateManualEstimate {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * Fragment view of a manualEstimate whose type is Acquired. It holds only id and valueUsd, not
     * the full Acquired record read under collectable.acquired.
     */
    data class AsAcquired(val __typename: String="Acquired", val id: Int?, val valueUsd: Double?) : ManualEstimateManualEstimate {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeDouble(RESPONSE_FIELDS[2], valueUsd)
        }
        companion object {
            /**
             * reader.run makes the reader the receiver, so readString, readInt and readDouble are
             * called on it; __typename!! throws if the type name is missing.
             */
            operator fun invoke(reader: ResponseReader): AsAcquired = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])
                val id = readInt(RESPONSE_FIELDS[1])
                val valueUsd = readDouble(RESPONSE_FIELDS[2])
                AsAcquired(
                        __typename = __typename!!,
                        id = id,
                        valueUsd = valueUsd
                )
            }

            /**
             * Three entries shared in shape with the other two fragment classes: type name, id and
             * valueUsd.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forDouble("valueUsd", "valueUsd", null, true, null)
            )

            /**
             * Forwards to the operator invoke in this companion.
             */
            fun Mapper(): ResponseFieldMapper<AsAcquired> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Fragment view of a manualEstimate whose type is CollectableSale, again holding only id and
     * valueUsd.
     */
    data class AsCollectableSale(val __typename: String="CollectableSale", val id: Int?, val valueUsd: Double?) : ManualEstimateManualEstimate {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeDouble(RESPONSE_FIELDS[2], valueUsd)
        }

        companion object {
            /**
             * Reads the same three fields as AsAcquired from the manualEstimate object and builds
             * the fragment instance.
             */
            operator fun invoke(reader: ResponseReader): AsCollectableSale = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])
                val id = readInt(RESPONSE_FIELDS[1])
                val valueUsd = readDouble(RESPONSE_FIELDS[2])
                AsCollectableSale(
                        __typename = __typename!!,
                        id = id,
                        valueUsd = valueUsd
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forDouble("valueUsd", "valueUsd", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<AsCollectableSale> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Fragment view of a manualEstimate whose type is Appraisal, with only id and valueUsd.
     */
    data class AsAppraisal(val __typename: String="Appraisal", val id: Int?, val valueUsd: Double?) : ManualEstimateManualEstimate {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeDouble(RESPONSE_FIELDS[2], valueUsd)
        }

        companion object {
            /**
             * Same three reads as the other fragments; only the default type name and the class
             * built differ.
             */
            operator fun invoke(reader: ResponseReader): AsAppraisal = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])
                val id = readInt(RESPONSE_FIELDS[1])
                val valueUsd = readDouble(RESPONSE_FIELDS[2])
                AsAppraisal(
                        __typename = __typename!!,
                        id = id,
                        valueUsd = valueUsd
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forDouble("valueUsd", "valueUsd", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<AsAppraisal> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    /**
     * Root object of the response with 79 fields, indices 0 to 78 in RESPONSE_FIELDS. Unlike the
     * other nested types it is a plain class rather than a data class, so equals compares identity
     * and there is no generated copy, toString or component functions.
     */
    class Collectable(
        val __typename: String = "Collectable",
        val id: Int?,
        val artist: Artist?,
        val appraisals: List<Appraisal>?,
        val certificateOfAuthentity: String?,
        val category: Category?,
        val currentEstimatedPriceHigh: Double?,
        val currentEstimatedPriceLow: Double?,
        val cognitoUserId: String?,
        val conceptionYear: Int?,
        val condition: ConditionEnum?,
        val damages: List<Damage>?,
        val descriptionId: Int?,
        val editionCurrent: Int?,
        val editionSize: Int?,
        val editionUniqueType: String?,
        val editionType: EditionTypeEnum?,
        val estate: Boolean?,
        val exhibitions: String?,
        val foundry: String?,
        val framed: Boolean?,
        val hasEditions: Boolean?,
        val image: Image?,
        val inscription: String?,
        val letterOfAuthenticity: String?,
        val literature: String?,
        val markings: String?,
        val notes: String?,
        val plate: String?,
        val priceChange12mo: Double?,
        val priceChange24mo: Double?,
        val priceMomentum12mo: Double?,
        val priceMomentum24mo: Double?,
        val priceMomentum60mo: Double?,
        val printer: String?,
        val provenances: List<Provenance>?,
        val publisher: String?,
        val sales: List<Sale>?,
        val signatures: List<SignatureEnum>?,
        val signature: Boolean?,
        val isUnsigned: Boolean?,
        val studio2d: Boolean?,
        val studio3d: String?,
        val materials: List<Material>?,
        val title: String?,
        val isTitleUnknown: Boolean?,
        val yearCreated: Int?,
        val isYearCreatedUnknown: Boolean?,
        val artistId: Int?,
        val imageId: Int?,
        val acquired: Acquired?,
        val selectedPriceType: SelectedPriceTypeEnum?,
        val machineEstimatedPrice: Double?,
        val manualPriceValue: Double?,
        val manualPriceCurrencyObject: ManualPriceCurrencyObject?,
        val manualEstimate: ManualEstimate?,
        val indexToMarket: Boolean?,
        val currentEstimatedPrice: Double?,
        val measurementsIncludeFrame: Boolean?,
        val measurementsUnit: UnitsEnum?,
        val measurementsWidthCm: Double?,
        val measurementsHeightCm: Double?,
        val measurementsDepthCm: Double?,
        val measurementsWidthMm: Double?,
        val measurementsHeightMm: Double?,
        val measurementsDepthMm: Double?,
        val measurementsWidthInch: Double?,
        val measurementsHeightInch: Double?,
        val measurementsDepthInch: Double?,
        val sheetUnit: UnitsEnum?,
        val sheetWidth: Double?,
        val sheetHeight: Double?,
        val sheetHeightCm: Double?,
        val sheetWidthCm: Double?,
        val sheetWidthMm: Double?,
        val sheetHeightMm: Double?,
        val sheetWidthInch: Double?,
        val sheetHeightInch: Double?,
        val shopifyIds: List<Double?>?
    ) {
    // Writes every field of this collectable in the order of RESPONSE_FIELDS.
    fun marshaller(): ResponseFieldMarshaller {
      // Each call returns a new marshaller; the lambda reads the properties when the writer runs
      // it.
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this@Collectable.__typename)
        it.writeInt(RESPONSE_FIELDS[1], this@Collectable.id)
        it.writeObject(RESPONSE_FIELDS[2], this@Collectable.artist?.marshaller())
        // writeList hands the list to the lambda; the safe call means a null appraisals list
        // writes no items, and each item is written as a nested object through its own marshaller.
        it.writeList(RESPONSE_FIELDS[3], this@Collectable.appraisals, { listItem, listItemWriter ->
          listItem?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } })
        it.writeString(RESPONSE_FIELDS[4], this@Collectable.certificateOfAuthentity)
        it.writeObject(RESPONSE_FIELDS[5], this@Collectable.category?.marshaller())
        it.writeDouble(RESPONSE_FIELDS[6], this@Collectable.currentEstimatedPriceHigh)
        it.writeDouble(RESPONSE_FIELDS[7], this@Collectable.currentEstimatedPriceLow)
        it.writeString(RESPONSE_FIELDS[8], this@Collectable.cognitoUserId)
        it.writeInt(RESPONSE_FIELDS[9], this@Collectable.conceptionYear)
        // Enums are written as their rawValue strings, the reverse of the safeValueOf conversion
        // in invoke; a null condition writes null.
        it.writeString(RESPONSE_FIELDS[10], this@Collectable.condition?.rawValue)
        it.writeList(RESPONSE_FIELDS[11], this@Collectable.damages, { listItem, listItemWriter ->
          listItem?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } })
        it.writeInt(RESPONSE_FIELDS[12], this@Collectable.descriptionId)
        it.writeInt(RESPONSE_FIELDS[13], this@Collectable.editionCurrent)
        it.writeInt(RESPONSE_FIELDS[14], this@Collectable.editionSize)
        it.writeString(RESPONSE_FIELDS[15], this@Collectable.editionUniqueType)
        it.writeString(RESPONSE_FIELDS[16], this@Collectable.editionType?.rawValue)
        it.writeBoolean(RESPONSE_FIELDS[17], this@Collectable.estate)
        it.writeString(RESPONSE_FIELDS[18], this@Collectable.exhibitions)
        it.writeString(RESPONSE_FIELDS[19], this@Collectable.foundry)
        it.writeBoolean(RESPONSE_FIELDS[20], this@Collectable.framed)
        it.writeBoolean(RESPONSE_FIELDS[21], this@Collectable.hasEditions)
        it.writeObject(RESPONSE_FIELDS[22], this@Collectable.image?.marshaller())
        it.writeString(RESPONSE_FIELDS[23], this@Collectable.inscription)
        it.writeString(RESPONSE_FIELDS[24], this@Collectable.letterOfAuthenticity)
        it.writeString(RESPONSE_FIELDS[25], this@Collectable.literature)
        it.writeString(RESPONSE_FIELDS[26], this@Collectable.markings)
        it.writeString(RESPONSE_FIELDS[27], this@Collectable.notes)
        it.writeString(RESPONSE_FIELDS[28], this@Collectable.plate)
        it.writeDouble(RESPONSE_FIELDS[29], this@Collectable.priceChange12mo)
        it.writeDouble(RESPONSE_FIELDS[30], this@Collectable.priceChange24mo)
        it.writeDouble(RESPONSE_FIELDS[31], this@Collectable.priceMomentum12mo)
        it.writeDouble(RESPONSE_FIELDS[32], this@Collectable.priceMomentum24mo)
        it.writeDouble(RESPONSE_FIELDS[33], this@Collectable.priceMomentum60mo)
        it.writeString(RESPONSE_FIELDS[34], this@Collectable.printer)
        // Same list pattern as appraisals: each provenance becomes one object item through
        // Provenance.marshaller.
        it.writeList(RESPONSE_FIELDS[35], this@Collectable.provenances, { listItem, listItemWriter
            -> listItem?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } })
        it.writeString(RESPONSE_FIELDS[36], this@Collectable.publisher)
        it.writeList(RESPONSE_FIELDS[37], this@Collectable.sales, { listItem, listItemWriter ->
            listItem?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } })
        // signatures hold enum values, so each item is written as a string through rawValue rather
        // than as a nested object.
        it.writeList(RESPONSE_FIELDS[38], this@Collectable.signatures, { listItem, listItemWriter
            -> listItem?.forEach { item -> listItemWriter.writeString(item.rawValue) } })
        it.writeBoolean(RESPONSE_FIELDS[39], this@Collectable.signature)
        it.writeBoolean(RESPONSE_FIELDS[40], this@Collectable.isUnsigned)
        it.writeBoolean(RESPONSE_FIELDS[41], this@Collectable.studio2d)
        it.writeString(RESPONSE_FIELDS[42], this@Collectable.studio3d)
        it.writeList(RESPONSE_FIELDS[43], this@Collectable.materials, { listItem, listItemWriter ->
            listItem?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } })
        it.writeString(RESPONSE_FIELDS[44], this@Collectable.title)
        it.writeBoolean(RESPONSE_FIELDS[45], this@Collectable.isTitleUnknown)
        it.writeInt(RESPONSE_FIELDS[46], this@Collectable.yearCreated)
        it.writeBoolean(RESPONSE_FIELDS[47], this@Collectable.isYearCreatedUnknown)
        it.writeInt(RESPONSE_FIELDS[48], this@Collectable.artistId)
        it.writeInt(RESPONSE_FIELDS[49], this@Collectable.imageId)
        it.writeObject(RESPONSE_FIELDS[50], this@Collectable.acquired?.marshaller())
        it.writeString(RESPONSE_FIELDS[51], this@Collectable.selectedPriceType?.rawValue)
        it.writeDouble(RESPONSE_FIELDS[52], this@Collectable.machineEstimatedPrice)
        it.writeDouble(RESPONSE_FIELDS[53], this@Collectable.manualPriceValue)
        it.writeObject(RESPONSE_FIELDS[54], this@Collectable.manualPriceCurrencyObject?.marshaller())
        // Delegates to ManualEstimate.marshaller, which writes the type name and passes along
        // whichever fragment was read.
        it.writeObject(RESPONSE_FIELDS[55], this@Collectable.manualEstimate?.marshaller())
        it.writeBoolean(RESPONSE_FIELDS[56], this@Collectable.indexToMarket)
        it.writeDouble(RESPONSE_FIELDS[57], this@Collectable.currentEstimatedPrice)
        it.writeBoolean(RESPONSE_FIELDS[58], this@Collectable.measurementsIncludeFrame)
        it.writeString(RESPONSE_FIELDS[59], this@Collectable.measurementsUnit?.rawValue)
        // The cm, mm and inch dimensions are written independently from their own fields; nothing
        // here converts one unit into another, so changing one value does not update the others.
        it.writeDouble(RESPONSE_FIELDS[60], this@Collectable.measurementsWidthCm)
        it.writeDouble(RESPONSE_FIELDS[61], this@Collectable.measurementsHeightCm)
        it.writeDouble(RESPONSE_FIELDS[62], this@Collectable.measurementsDepthCm)
        it.writeDouble(RESPONSE_FIELDS[63], this@Collectable.measurementsWidthMm)
        it.writeDouble(RESPONSE_FIELDS[64], this@Collectable.measurementsHeightMm)
        it.writeDouble(RESPONSE_FIELDS[65], this@Collectable.measurementsDepthMm)
        it.writeDouble(RESPONSE_FIELDS[66], this@Collectable.measurementsWidthInch)
        it.writeDouble(RESPONSE_FIELDS[67], this@Collectable.measurementsHeightInch)
        it.writeDouble(RESPONSE_FIELDS[68], this@Collectable.measurementsDepthInch)
        it.writeString(RESPONSE_FIELDS[69], this@Collectable.sheetUnit?.rawValue ?: null)
        it.writeDouble(RESPONSE_FIELDS[70], this@Collectable.sheetWidth)
        it.writeDouble(RESPONSE_FIELDS[71], this@Collectable.sheetHeight)
        it.writeDouble(RESPONSE_FIELDS[72], this@Collectable.sheetHeightCm)
        it.writeDouble(RESPONSE_FIELDS[73], this@Collectable.sheetWidthCm)
        it.writeDouble(RESPONSE_FIELDS[74], this@Collectable.sheetWidthMm)
        it.writeDouble(RESPONSE_FIELDS[75], this@Collectable.sheetHeightMm)
        it.writeDouble(RESPONSE_FIELDS[76], this@Collectable.sheetWidthInch)
        it.writeDouble(RESPONSE_FIELDS[77], this@Collectable.sheetHeightInch)
        // Items are Double?, so a null entry in this list is passed to writeDouble as null rather
        // than dropped.
        it.writeList(RESPONSE_FIELDS[78], this@Collectable.shopifyIds, { listItem, listItemWriter
            -> listItem?.forEach { item -> listItemWriter.writeDouble(item) } })
      }
    }


        companion object {
            /**
             * Index order is the contract shared by marshaller and invoke: entry n describes the
             * field both sides address as RESPONSE_FIELDS[n]. Enum fields are declared with
             * forEnum, though invoke reads them with readString and converts afterwards.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forObject("artist", "artist", null, true, null),
                ResponseField.forList("appraisals", "appraisals", null, true, null),
                ResponseField.forString("certificateOfAuthentity", "certificateOfAuthentity", null, true,
                    null),
                ResponseField.forObject("category", "category", null, true, null),
                ResponseField.forDouble("currentEstimatedPriceHigh", "currentEstimatedPriceHigh", null, true, null),
                ResponseField.forDouble("currentEstimatedPriceLow", "currentEstimatedPriceLow", null, true, null),
                ResponseField.forString("cognitoUserId", "cognitoUserId", null, true, null),
                ResponseField.forInt("conceptionYear", "conceptionYear", null, true, null),
                ResponseField.forEnum("condition", "condition", null, true, null),
                ResponseField.forList("damages", "damages", null, true, null),
                ResponseField.forInt("descriptionId", "descriptionId", null, true, null),
                ResponseField.forInt("editionCurrent", "editionCurrent", null, true, null),
                ResponseField.forInt("editionSize", "editionSize", null, true, null),
                ResponseField.forString("editionUniqueType", "editionUniqueType", null, true, null),
                ResponseField.forEnum("editionType", "editionType", null, true, null),
                ResponseField.forBoolean("estate", "estate", null, true, null),
                ResponseField.forString("exhibitions", "exhibitions", null, true, null),
                ResponseField.forString("foundry", "foundry", null, true, null),
                ResponseField.forBoolean("framed", "framed", null, true, null),
                ResponseField.forBoolean("hasEditions", "hasEditions", null, true, null),
                ResponseField.forObject("image", "image", null, true, null),
                ResponseField.forString("inscription", "inscription", null, true, null),
                ResponseField.forString("letterOfAuthenticity", "letterOfAuthenticity", null, true, null),
                ResponseField.forString("literature", "literature", null, true, null),
                ResponseField.forString("markings", "markings", null, true, null),
                ResponseField.forString("notes", "notes", null, true, null),
                ResponseField.forString("plate", "plate", null, true, null),
                ResponseField.forDouble("priceChange12mo", "priceChange12mo", null, true, null),
                ResponseField.forDouble("priceChange24mo", "priceChange24mo", null, true, null),
                ResponseField.forDouble("priceMomentum12mo", "priceMomentum12mo", null, true, null),
                ResponseField.forDouble("priceMomentum24mo", "priceMomentum24mo", null, true, null),
                ResponseField.forDouble("priceMomentum60mo", "priceMomentum60mo", null, true, null),
                ResponseField.forString("printer", "printer", null, true, null),
                ResponseField.forList("provenances", "provenances", null, true, null),
                ResponseField.forString("publisher", "publisher", null, true, null),
                ResponseField.forList("sales", "sales", null, true, null),
                ResponseField.forList("signatures", "signatures", null, true, null),
                ResponseField.forBoolean("signature", "signature", null, true, null),
                ResponseField.forBoolean("isUnsigned", "isUnsigned", null, true, null),
                ResponseField.forBoolean("studio2d", "studio2d", null, true, null),
                ResponseField.forString("studio3d", "studio3d", null, true, null),
                ResponseField.forList("materials", "materials", null, true, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forBoolean("isTitleUnknown", "isTitleUnknown", null, true, null),
                ResponseField.forInt("yearCreated", "yearCreated", null, true, null),
                ResponseField.forBoolean("isYearCreatedUnknown", "isYearCreatedUnknown", null, true, null),
                ResponseField.forInt("artistId", "artistId", null, true, null),
                ResponseField.forInt("imageId", "imageId", null, true, null),
                ResponseField.forObject("acquired", "acquired", null, true, null),
                ResponseField.forEnum("selectedPriceType", "selectedPriceType", null, true, null),
                ResponseField.forDouble("machineEstimatedPrice", "machineEstimatedPrice", null, true, null),
                ResponseField.forDouble("manualPriceValue", "manualPriceValue", null, true, null),
                ResponseField.forObject("manualPriceCurrencyObject", "manualPriceCurrencyObject", null, true, null),
                ResponseField.forObject("manualEstimate", "manualEstimate", null, true, null),
                ResponseField.forBoolean("indexToMarket", "indexToMarket", null, true, null),
                ResponseField.forDouble("currentEstimatedPrice", "currentEstimatedPrice", null, true, null),
                ResponseField.forBoolean("measurementsIncludeFrame", "measurementsIncludeFrame", null, true,
                    null),
                ResponseField.forEnum("measurementsUnit", "measurementsUnit", null, true, null),
                ResponseField.forDouble("measurementsWidthCm", "measurementsWidthCm", null, true, null),
                ResponseField.forDouble("measurementsHeightCm", "measurementsHeightCm", null, true, null),
                ResponseField.forDouble("measurementsDepthCm", "measurementsDepthCm", null, true, null),
                ResponseField.forDouble("measurementsWidthMm", "measurementsWidthMm", null, true, null),
                ResponseField.forDouble("measurementsHeightMm", "measurementsHeightMm", null, true, null),
                ResponseField.forDouble("measurementsDepthMm", "measurementsDepthMm", null, true, null),
                ResponseField.forDouble("measurementsWidthInch", "measurementsWidthInch", null, true, null),
                ResponseField.forDouble("measurementsHeightInch", "measurementsHeightInch", null, true, null),
                ResponseField.forDouble("measurementsDepthInch", "measurementsDepthInch", null, true, null),
                ResponseField.forEnum("sheetUnit", "sheetUnit", null, true, null),
                ResponseField.forDouble("sheetWidth", "sheetWidth", null, true, null),
                ResponseField.forDouble("sheetHeight", "sheetHeight", null, true, null),
                ResponseField.forDouble("sheetHeightCm", "sheetHeightCm", null, true, null),
                ResponseField.forDouble("sheetWidthCm", "sheetWidthCm", null, true, null),
                ResponseField.forDouble("sheetWidthMm", "sheetWidthMm", null, true, null),
                ResponseField.forDouble("sheetHeightMm", "sheetHeightMm", null, true, null),
                ResponseField.forDouble("sheetWidthInch", "sheetWidthInch", null, true, null),
                ResponseField.forDouble("sheetHeightInch", "sheetHeightInch", null, true, null),
                ResponseField.forList("shopifyIds", "shopifyIds", null, true, null)
            )

            /**
             * Builds the collectable in one constructor call inside reader.run; named arguments
             * are evaluated in the written order, so the reader is queried from index 0 to 78.
             */
            operator fun invoke(reader: ResponseReader): Collectable = reader.run {
                // Object fields go through the Collectable...Reader objects below. List fields use
                // per-element readers and then map { it!! }, so a null element in appraisals,
                // damages, provenances, sales, signatures or materials throws a
                // NullPointerException, while a null list stays null. The last list field keeps
                // nullable Double items and is not mapped. Enum strings are converted with
                // safeValueOf only when non-null, so a null condition stays null without calling
                // it.
                Collectable(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    id = readInt(RESPONSE_FIELDS[1]),
                    artist = readObject(RESPONSE_FIELDS[2], CollectableArtistReader),
                    appraisals = readList(RESPONSE_FIELDS[3], CollectableAppraisalsReader)?.map { it!! },
                    certificateOfAuthentity = readString(RESPONSE_FIELDS[4]),
                    category = readObject(RESPONSE_FIELDS[5], CollectableCategoryReader),
                    currentEstimatedPriceHigh = readDouble(RESPONSE_FIELDS[6]),
                    currentEstimatedPriceLow = readDouble(RESPONSE_FIELDS[7]),
                    cognitoUserId = readString(RESPONSE_FIELDS[8]),
                    conceptionYear = readInt(RESPONSE_FIELDS[9]),
                    condition = readString(RESPONSE_FIELDS[10])?.let { ConditionEnum.safeValueOf(it) },
                    damages = readList(RESPONSE_FIELDS[11], CollectableDamagesReader)?.map { it!! },
                    descriptionId = readInt(RESPONSE_FIELDS[12]),
                    editionCurrent = readInt(RESPONSE_FIELDS[13]),
                    editionSize = readInt(RESPONSE_FIELDS[14]),
                    editionUniqueType = readString(RESPONSE_FIELDS[15]),
                    editionType = readString(RESPONSE_FIELDS[16])?.let { EditionTypeEnum.safeValueOf(it) },
                    estate = readBoolean(RESPONSE_FIELDS[17]),
                    exhibitions = readString(RESPONSE_FIELDS[18]),
                    foundry = readString(RESPONSE_FIELDS[19]),
                    framed = readBoolean(RESPONSE_FIELDS[20]),
                    hasEditions = readBoolean(RESPONSE_FIELDS[21]),
                    image = readObject(RESPONSE_FIELDS[22], CollectableImageReader),
                    inscription = readString(RESPONSE_FIELDS[23]),
                    letterOfAuthenticity = readString(RESPONSE_FIELDS[24]),
                    literature = readString(RESPONSE_FIELDS[25]),
                    markings = readString(RESPONSE_FIELDS[26]),
                    notes = readString(RESPONSE_FIELDS[27]),
                    plate = readString(RESPONSE_FIELDS[28]),
                    priceChange12mo = readDouble(RESPONSE_FIELDS[29]),
                    priceChange24mo = readDouble(RESPONSE_FIELDS[30]),
                    priceMomentum12mo = readDouble(RESPONSE_FIELDS[31]),
                    priceMomentum24mo = readDouble(RESPONSE_FIELDS[32]),
                    priceMomentum60mo = readDouble(RESPONSE_FIELDS[33]),
                    printer = readString(RESPONSE_FIELDS[34]),
                    provenances = readList(RESPONSE_FIELDS[35], ProvenancesReader)?.map { it!! },
                    publisher = readString(RESPONSE_FIELDS[36]),
                    sales = readList(RESPONSE_FIELDS[37], SalesReader)?.map { it!! },
                    signatures = readList(RESPONSE_FIELDS[38], SignaturesReader)?.map { it!! },
                    signature = readBoolean(RESPONSE_FIELDS[39]),
                    isUnsigned = readBoolean(RESPONSE_FIELDS[40]),
                    studio2d = readBoolean(RESPONSE_FIELDS[41]),
                    studio3d = readString(RESPONSE_FIELDS[42]),
                    materials = readList(RESPONSE_FIELDS[43], CollectableMaterialsReader)?.map { it!! },
                    title = readString(RESPONSE_FIELDS[44]),
                    isTitleUnknown = readBoolean(RESPONSE_FIELDS[45]),
                    yearCreated = readInt(RESPONSE_FIELDS[46]),
                    isYearCreatedUnknown = readBoolean(RESPONSE_FIELDS[47]),
                    artistId = readInt(RESPONSE_FIELDS[48]),
                    imageId = readInt(RESPONSE_FIELDS[49]),
                    acquired = readObject(RESPONSE_FIELDS[50], CollectableAcquiredReader),
                    selectedPriceType = readString(RESPONSE_FIELDS[51])?.let { SelectedPriceTypeEnum.safeValueOf(it) },
                    machineEstimatedPrice = readDouble(RESPONSE_FIELDS[52]),
                    manualPriceValue = readDouble(RESPONSE_FIELDS[53]),
                    manualPriceCurrencyObject = readObject(RESPONSE_FIELDS[54], CollectableManualPriceCurrencyObjectReader),
                    manualEstimate = readObject(RESPONSE_FIELDS[55], CollectableManualEstimateReader),
                    indexToMarket = readBoolean(RESPONSE_FIELDS[56]),
                    currentEstimatedPrice = readDouble(RESPONSE_FIELDS[57]),
                    measurementsIncludeFrame = readBoolean(RESPONSE_FIELDS[58]),
                    measurementsUnit = readString(RESPONSE_FIELDS[59])?.let { UnitsEnum.safeValueOf(it) },
                    measurementsWidthCm = readDouble(RESPONSE_FIELDS[60]),
                    measurementsHeightCm = readDouble(RESPONSE_FIELDS[61]),
                    measurementsDepthCm = readDouble(RESPONSE_FIELDS[62]),
                    measurementsWidthMm = readDouble(RESPONSE_FIELDS[63]),
                    measurementsHeightMm = readDouble(RESPONSE_FIELDS[64]),
                    measurementsDepthMm = readDouble(RESPONSE_FIELDS[65]),
                    measurementsWidthInch = readDouble(RESPONSE_FIELDS[66]),
                    measurementsHeightInch = readDouble(RESPONSE_FIELDS[67]),
                    measurementsDepthInch = readDouble(RESPONSE_FIELDS[68]),
                    sheetUnit = readString(RESPONSE_FIELDS[69])?.let { UnitsEnum.safeValueOf(it) },
                    sheetWidth = readDouble(RESPONSE_FIELDS[70]),
                    sheetHeight = readDouble(RESPONSE_FIELDS[71]),
                    sheetHeightCm = readDouble(RESPONSE_FIELDS[72]),
                    sheetWidthCm = readDouble(RESPONSE_FIELDS[73]),
                    sheetWidthMm = readDouble(RESPONSE_FIELDS[74]),
                    sheetHeightMm = readDouble(RESPONSE_FIELDS[75]),
                    sheetWidthInch = readDouble(RESPONSE_FIELDS[76]),
                    sheetHeightInch = readDouble(RESPONSE_FIELDS[77]),
                    shopifyIds = readList(RESPONSE_FIELDS[78], ShopifyIdsReader)
                )
            }

            /**
             * Forwards to the companion invoke; it is a separate path from CollectableReader,
             * which Data.invoke uses.
             */
            fun Mapper(): ResponseFieldMapper<Collectable> = ResponseFieldMapper { invoke(it) }
        }
    }

  /**
   * Top of the parsed result, holding only the nullable collectable. When the response's
   * collectable is null, Data still exists with collectable = null.
   */
  data class Data(
    val collectable: Collectable?
  ) : Operation.Data {
    /**
     * Writes the collectable object, or a null marshaller when it is absent, under the single root
     * field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.collectable?.marshaller())
    }

    companion object {
      /**
       * The argument map ties the field's collectableId argument to the operation variable named
       * id, matching collectable(collectableId: $id) in QUERY_DOCUMENT, so the library resolves
       * the argument from variables() rather than from a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("collectable", "collectable", mapOf<String, Any>(
          "collectableId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "id")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // Reads the single root field through CollectableReader, which forwards to
        // Collectable.invoke.
        Data(readObject(RESPONSE_FIELDS[0], CollectableReader))
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }


  /**
   * Function object that forwards to AuctionHouse.invoke, usable wherever a (ResponseReader) ->
   * AuctionHouse is expected, such as readObject.
   */
  internal object AcquiredAuctionHouseReader : Function1<ResponseReader, AuctionHouse> {
      override fun invoke(reader: ResponseReader): AuctionHouse {
          return AuctionHouse.invoke(reader)
      }
  }

  /**
   * Forwards to CurrencyObject2.invoke, the same function Acquired.invoke reaches through a method
   * reference.
   */
  internal object AcquiredCurrencyObjectReader : Function1<ResponseReader, CurrencyObject2> {
      override fun invoke(reader: ResponseReader): CurrencyObject2 {
          return CurrencyObject2.invoke(reader)
      }
  }

  /**
   * Typed ResponseFieldMapper<Any?>: it returns an Acquired, but callers receive Any? and must
   * cast to use it.
   */
  class AcquiredFieldMapper : ResponseFieldMapper<Any?> {
      override fun map(responseReader: ResponseReader): Any? {
          return Acquired.invoke(responseReader)
      }
  }

  /**
   * Forwards to CurrencyObject.invoke, the currency type used by appraisals.
   */
  internal object AppraisalCurrencyObjectReader : Function1<ResponseReader, CurrencyObject> {
      override fun invoke(reader: ResponseReader): CurrencyObject {
          return CurrencyObject.invoke(reader)
      }
  }

  /**
   * Returns an Appraisal widened to Any?, like the other field mappers of this form.
   */
  class AppraisalFieldMapper : ResponseFieldMapper<Any?> {
      override fun map(responseReader: ResponseReader): Any? {
          return Appraisal.invoke(responseReader)
      }
  }

  /**
   * List writer for appraisals: the outer safe call writes nothing for a null list, and each
   * element is written as a nested object through its marshaller.
   */
  internal object AppraisalsWriter : Function2<List<GetUserCollectableQuery.Appraisal>?,
      ListItemWriter, Unit> {
    override fun invoke(list: List<GetUserCollectableQuery.Appraisal>?, listItemWriter: ListItemWriter) {
      list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  /**
   * Returns an Artist widened to Any?; callers must cast.
   */
  class ArtistFieldMapper : ResponseFieldMapper<Any?> {
      override fun map(responseReader: ResponseReader): Any? {
          return Artist.invoke(responseReader)
      }
  }

  /**
   * Builds the Acquired fragment view from a reader positioned on a manualEstimate object,
   * returned as Any?.
   */
  class AsAcquiredFieldMapper : ResponseFieldMapper<Any?> {
      override fun map(responseReader: ResponseReader): Any? {
          return AsAcquired.invoke(responseReader)
      }
  }

  /**
   * Typed function form of AsAcquired.invoke, suited to readFragment-style callers that take a
   * function.
   */
  internal object AsAcquiredReader : Function1<ResponseReader, GetUserCollectableQuery.AsAcquired> {
    override fun invoke(reader: ResponseReader): GetUserCollectableQuery.AsAcquired =
        GetUserCollectableQuery.AsAcquired.invoke(reader)
  }

  /**
   * Returns the Appraisal fragment view widened to Any?.
   */
  class AsAppraisalFieldMapper : ResponseFieldMapper<Any?> {
      override fun map(responseReader: ResponseReader): Any? {
          return AsAppraisal.invoke(responseReader)
      }
  }

  /**
   * Typed function form of AsAppraisal.invoke.
   */
  internal object AsAppraisalReader : Function1<ResponseReader,
      GetUserCollectableQuery.AsAppraisal> {
    override fun invoke(reader: ResponseReader): GetUserCollectableQuery.AsAppraisal =
        GetUserCollectableQuery.AsAppraisal.invoke(reader)
  }

  /**
   * Returns the CollectableSale fragment view widened to Any?.
   */
  class AsCollectableSaleFieldMapper : ResponseFieldMapper<Any?> {
      override fun map(responseReader: ResponseReader): Any? {
          return AsCollectableSale.invoke(responseReader)
      }
  }

  /**
   * Typed function form of AsCollectableSale.invoke.
   */
  internal object AsCollectableSaleReader : Function1<ResponseReader,
      GetUserCollectableQuery.AsCollectableSale> {
    override fun invoke(reader: ResponseReader): GetUserCollectableQuery.AsCollectableSale =
        GetUserCollectableQuery.AsCollectableSale.invoke(reader)
  }

  /**
   * Returns an AuctionHouse widened to Any?.
   */
  class AuctionHouseFieldMapper : ResponseFieldMapper<Any?> {
      override fun map(responseReader: ResponseReader): Any? {
          return AuctionHouse.invoke(responseReader)
      }
  }

  /**
   * Returns a Category widened to Any?.
   */
  class CategoryFieldMapper : ResponseFieldMapper<Any?> {
      override fun map(responseReader: ResponseReader): Any? {
          return Category.invoke(responseReader)
      }
  }

  /**
   * Used by Collectable.invoke for index 50, the acquired object.
   */
  internal object CollectableAcquiredReader : Function1<ResponseReader, Acquired> {
      override fun invoke(reader: ResponseReader): Acquired {
          return Acquired.invoke(reader)
      }
  }

  /**
   * Reads one appraisal object; CollectableAppraisalsReader calls it for each list element.
   */
  internal object CollectableAppraisalReader : Function1<ResponseReader, Appraisal> {
      override fun invoke(reader: ResponseReader): Appraisal {
          return Appraisal.invoke(reader)
      }
  }

  /**
   * Per-element reader for the appraisals list: readObject on the ListItemReader opens the element
   * as an object and CollectableAppraisalReader turns it into an Appraisal. Collectable.invoke
   * passes this to readList.
   */
  internal object CollectableAppraisalsReader : Function1<ResponseReader.ListItemReader, Appraisal> {
      override fun invoke(reader: ResponseReader.ListItemReader): Appraisal {
          return reader.readObject(CollectableAppraisalReader)
      }
  }

  /**
   * Used by Collectable.invoke for index 2, the artist object.
   */
  internal object CollectableArtistReader : Function1<ResponseReader, Artist> {
      override fun invoke(reader: ResponseReader): Artist {
          return Artist.invoke(reader)
      }
  }

  /**
   * Used by Collectable.invoke for index 5, the category object.
   */
  internal object CollectableCategoryReader : Function1<ResponseReader, Category> {
      override fun invoke(reader: ResponseReader): Category {
          return Category.invoke(reader)
      }
  }

  /**
   * Reads one damage object; used by CollectableDamagesReader for each element.
   */
  internal object CollectableDamageReader : Function1<ResponseReader, Damage> {
      override fun invoke(reader: ResponseReader): Damage {
          return Damage.invoke(reader)
      }
  }

  /**
   * Per-element reader for the damages list, following the same two-step pattern as
   * CollectableAppraisalsReader.
   */
  internal object CollectableDamagesReader : Function1<ResponseReader.ListItemReader, Damage> {
      override fun invoke(reader: ResponseReader.ListItemReader): Damage {
          return reader.readObject(CollectableDamageReader)
      }
  }

  /**
   * Returns a Collectable widened to Any?.
   */
  class CollectableFieldMapper : ResponseFieldMapper<Any?> {
      override fun map(responseReader: ResponseReader): Any? {
          return Collectable.invoke(responseReader)
      }
  }

  /**
   * Used by Collectable.invoke for index 22, the image object.
   */
  internal object CollectableImageReader : Function1<ResponseReader, Image> {
      override fun invoke(reader: ResponseReader): Image {
          return Image.invoke(reader)
      }
  }

  /**
   * Calls ManualEstimate.invoke by name, which is required because that invoke is not an operator.
   */
  internal object CollectableManualEstimateReader : Function1<ResponseReader, ManualEstimate> {
      override fun invoke(reader: ResponseReader): ManualEstimate {
          return ManualEstimate.invoke(reader)
      }
  }

  /**
   * Used by Collectable.invoke for index 54, the manual price currency.
   */
  internal object CollectableManualPriceCurrencyObjectReader : Function1<ResponseReader, ManualPriceCurrencyObject> {
      override fun invoke(reader: ResponseReader): ManualPriceCurrencyObject {
          return ManualPriceCurrencyObject.invoke(reader)
      }
  }

  /**
   * Reads one material object; used by CollectableMaterialsReader for each element.
   */
  internal object CollectableMaterialReader : Function1<ResponseReader, Material> {
      override fun invoke(reader: ResponseReader): Material {
          return Material.invoke(reader)
      }
  }

  /**
   * Per-element reader for the materials list: opens the element as an object and delegates to
   * CollectableMaterialReader.
   */
  internal object CollectableMaterialsReader : Function1<ResponseReader.ListItemReader, Material> {
      override fun invoke(reader: ResponseReader.ListItemReader): Material {
          return reader.readObject(CollectableMaterialReader)
      }
  }

  /**
   * Reads one provenance; ProvenancesReader calls it through its invoke operator for each element.
   */
  internal object CollectableProvenanceReader : Function1<ResponseReader, Provenance> {
      override fun invoke(reader: ResponseReader): Provenance {
          return Provenance.invoke(reader)
      }
  }

  /**
   * The step from the root field into Collectable.invoke, used by Data.invoke.
   */
  internal object CollectableReader : Function1<ResponseReader, GetUserCollectableQuery.Collectable> {
    override fun invoke(reader: ResponseReader): GetUserCollectableQuery.Collectable =
        GetUserCollectableQuery.Collectable.invoke(reader)
  }

  /**
   * Returns a CurrencyObject1 widened to Any?.
   */
  public class CurrencyObject1Mapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? =
        GetUserCollectableQuery.CurrencyObject1.invoke(responseReader)
  }

  /**
   * Returns a CurrencyObject2 widened to Any?.
   */
  public class CurrencyObject2Mapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? =
        GetUserCollectableQuery.CurrencyObject2.invoke(responseReader)
  }

  /**
   * Returns a CurrencyObject widened to Any?.
   */
  public class CurrencyObjectMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? =
        GetUserCollectableQuery.CurrencyObject.invoke(responseReader)
  }

  /**
   * Returns a Damage widened to Any?.
   */
  public class DamageMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? =
        GetUserCollectableQuery.Damage.invoke(responseReader)
  }

  /**
   * List writer for damages: nothing is written for a null list, otherwise one nested object per
   * damage.
   */
  internal object DamagesWriter : Function2<List<GetUserCollectableQuery.Damage>?, ListItemWriter,
      Unit> {
    override fun invoke(list: List<GetUserCollectableQuery.Damage>?, listItemWriter: ListItemWriter) {
      list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  /**
   * Does the same work as GetUserCollectableQueryResponseMapper but is typed Any?, so the result
   * needs a cast to Data.
   */
  public class DataMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? =
        GetUserCollectableQuery.Data.invoke(responseReader)
  }

  /**
   * Responsible for mapping the query root of the GetUserCollectableQuery document.
   */
  class GetUserCollectableQueryResponseMapper : ResponseFieldMapper<GetUserCollectableQuery.Data> {
      /**
       * Returned fresh by responseFieldMapper(); delegates the whole response to Data.invoke.
       */
      override fun map(responseReader: ResponseReader): GetUserCollectableQuery.Data {
          return GetUserCollectableQuery.Data.invoke(responseReader)
      }
  }

  /**
   * Provides variables definitions to be used in the GetUserCollectableQuery GraphQL request.
   *
   * @property query The query whose id is sent as the "id" variable.
   *
   */
  class GetUserCollectableQueryVariables internal constructor(internal val query: GetUserCollectableQuery) : Operation.Variables() {

      /**
       * Builds a new LinkedHashMap on every call with a single entry; for
       * GetUserCollectableQuery(42) it returns {id=42}. The key has to stay id to match $id in
       * QUERY_DOCUMENT.
       */
      override fun valueMap(): Map<String, Any?> {
          val valuesMap = LinkedHashMap<String, Any?>()
          valuesMap["id"] = query.id
          return valuesMap
      }

      /**
       * A new marshaller per call, which reads id from the query only when marshal runs.
       */
      override fun marshaller(): InputFieldMarshaller {
          return GetUserCollectableQueryVariablesMarshaller(this)
      }
  }

  /**
   * Writes the variables of the GetUserCollectableQuery GraphQL request.
   */
  class GetUserCollectableQueryVariablesMarshaller(private val variables: GetUserCollectableQueryVariables) : InputFieldMarshaller {

      /**
       * Writes the same single variable as valueMap under the same key, so the two have to stay in
       * step when the variable changes.
       */
      override fun marshal(writer: InputFieldWriter) {
          writer.writeInt("id", variables.query.id)
      }
  }

  /**
   * Returns an Image widened to Any?.
   */
  public class ImageMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? =
        GetUserCollectableQuery.Image.invoke(responseReader)
  }

  /**
   * Calls ManualEstimate.invoke by name and widens the result to Any?.
   */
  public class ManualEstimateMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? =
        GetUserCollectableQuery.ManualEstimate.invoke(responseReader)
  }

  /**
   * Responsible for mapping the manual_price_currency_object object.
   */
  class ManualPriceCurrencyObjectMapper : ResponseFieldMapper<GetUserCollectableQuery.ManualPriceCurrencyObject> {
      /**
       * Typed mapper, so unlike the Any? mappers its result needs no cast.
       */
      override fun map(responseReader: ResponseReader): GetUserCollectableQuery.ManualPriceCurrencyObject {
          return GetUserCollectableQuery.ManualPriceCurrencyObject.invoke(responseReader)
      }
  }

  /**
   * Responsible for mapping the material object.
   */
  class MaterialMapper : ResponseFieldMapper<GetUserCollectableQuery.Material> {
      /**
       * Typed mapper for Material; no cast is needed on its result.
       */
      override fun map(responseReader: ResponseReader): GetUserCollectableQuery.Material {
          return GetUserCollectableQuery.Material.invoke(responseReader)
      }
  }

  /**
   * List writer for materials: one nested object per element, nothing for a null list.
   */
  internal object MaterialsWriter : Function2<List<GetUserCollectableQuery.Material>?, ListItemWriter,
      Unit> {
    override fun invoke(list: List<GetUserCollectableQuery.Material>?, listItemWriter: ListItemWriter) {
      list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  /**
   * Responsible for mapping the provenance object.
   */
  class ProvenanceMapper : ResponseFieldMapper<GetUserCollectableQuery.Provenance> {
      /**
       * Typed mapper for Provenance, forwarding to its companion invoke.
       */
      override fun map(responseReader: ResponseReader): GetUserCollectableQuery.Provenance {
          return GetUserCollectableQuery.Provenance.invoke(responseReader)
      }
  }

  /**
   * Per-element reader for the provenances list, which Collectable.invoke passes to readList.
   */
  internal object ProvenancesReader : Function1<ListItemReader,
      GetUserCollectableQuery.Provenance> {
    /**
     * Opens the list element as an object and calls CollectableProvenanceReader through its invoke
     * operator.
     */
    override fun invoke(reader: ListItemReader): GetUserCollectableQuery.Provenance =
        reader.readObject<GetUserCollectableQuery.Provenance> {
          CollectableProvenanceReader(it)
        }
  }

  /**
   * List writer for provenances: nothing for a null list, otherwise one nested object per entry.
   */
  internal object ProvenancesWriter : Function2<List<GetUserCollectableQuery.Provenance>?,
      ListItemWriter, Unit> {
    override fun invoke(list: List<GetUserCollectableQuery.Provenance>?, listItemWriter: ListItemWriter) {
      list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  /**
   * Responsible for mapping the currency_object object.
   */
  internal object SaleCurrencyObjectReader : (ResponseReader) -> GetUserCollectableQuery.CurrencyObject1 {
      /**
       * Function object forwarding to CurrencyObject1.invoke, the sale currency reader.
       */
      override fun invoke(reader: ResponseReader): GetUserCollectableQuery.CurrencyObject1 =
          GetUserCollectableQuery.CurrencyObject1.invoke(reader)
  }

  /**
   * Responsible for mapping the sale object.
   */
  class SaleMapper : ResponseFieldMapper<GetUserCollectableQuery.Sale> {
      /**
       * Typed mapper for Sale; no cast is needed on its result.
       */
      override fun map(responseReader: ResponseReader): GetUserCollectableQuery.Sale {
          return GetUserCollectableQuery.Sale.invoke(responseReader)
      }
  }

  /**
   * Reads one sale object; SalesReader calls it for each list element.
   */
  internal object SaleReader : Function1<ResponseReader, GetUserCollectableQuery.Sale> {
    override fun invoke(reader: ResponseReader): GetUserCollectableQuery.Sale =
        GetUserCollectableQuery.Sale.invoke(reader)
  }

  /**
   * Per-element reader for the sales list used by Collectable.invoke.
   */
  internal object SalesReader : Function1<ListItemReader, GetUserCollectableQuery.Sale> {
    override fun invoke(reader: ListItemReader): GetUserCollectableQuery.Sale =
        reader.readObject<GetUserCollectableQuery.Sale> {
          SaleReader(it)
        }
  }

  /**
   * List writer for sales: one nested object per entry, nothing for a null list.
   */
  internal object SalesWriter : Function2<List<GetUserCollectableQuery.Sale>?, ListItemWriter, Unit> {
    override fun invoke(list: List<GetUserCollectableQuery.Sale>?, listItemWriter: ListItemWriter) {
      list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  companion object {
    /**
     * Returned by operationId(). It is a fixed literal, and nothing in this class recomputes it
     * from QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "da6401a0988059525b23ccf1a1d5030c82dd104dced72731f8c1875a4fbcc4c2"

    /**
     * trimMargin strips each line up to and including its leading |, then
     * QueryDocumentMinifier.minify compacts the whitespace, once when the companion initializes.
     * ${'$'} puts a literal dollar sign into the raw string, because a bare $id would be taken as
     * a Kotlin string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query getUserCollectable(${'$'}id: Int!) {
        |  collectable(collectableId: ${'$'}id) {
        |    __typename
        |    id
        |    artist {
        |      __typename
        |      id
        |      name
        |      nationality
        |    }
        |    appraisals {
        |      __typename
        |      id
        |      currencyObject {
        |        __typename
        |        code
        |        symbol
        |      }
        |      date
        |      type
        |      value
        |      valueUsd
        |      companyName
        |      isBestGuess
        |    }
        |    certificateOfAuthentity
        |    category {
        |      __typename
        |      id
        |      name
        |      label
        |      defaultType
        |      defaultEditionType
        |    }
        |    currentEstimatedPriceHigh
        |    currentEstimatedPriceLow
        |    cognitoUserId
        |    conceptionYear
        |    condition
        |    damages {
        |      __typename
        |      id
        |      name
        |      label
        |    }
        |    descriptionId
        |    editionCurrent
        |    editionSize
        |    editionUniqueType
        |    editionType
        |    estate
        |    exhibitions
        |    foundry
        |    framed
        |    hasEditions
        |    image {
        |      __typename
        |      id
        |      originalUrl
        |      thumbnailS3PresignedUrl
        |      s3PresignedUrl
        |      largeS3PresignedUrl
        |      mediumS3PresignedUrl
        |    }
        |    inscription
        |    letterOfAuthenticity
        |    literature
        |    markings
        |    notes
        |    plate
        |    priceChange12mo
        |    priceChange24mo
        |    priceMomentum12mo
        |    priceMomentum24mo
        |    priceMomentum60mo
        |    printer
        |    provenances {
        |      __typename
        |      id
        |      location
        |      owner
        |      yearFrom
        |      yearTo
        |      isUpToPresent
        |    }
        |    publisher
        |    sales {
        |      __typename
        |      id
        |      currencyObject {
        |        __typename
        |        code
        |        symbol
        |      }
        |      date
        |      type
        |      value
        |      valueUsd
        |      location
        |      auctionHouseId
        |      auctionHouseName
        |      sellerName
        |      isValueUnknown
        |    }
        |    signatures
        |    signature
        |    isUnsigned
        |    studio2d
        |    studio3d
        |    materials {
        |      __typename
        |      id
        |      name
        |      label
        |    }
        |    title
        |    isTitleUnknown
        |    yearCreated
        |    isYearCreatedUnknown
        |    artistId
        |    imageId
        |    acquired {
        |      __typename
        |      id
        |      currencyObject {
        |        __typename
        |        code
        |        symbol
        |      }
        |      date
        |      location
        |      type
        |      value
        |      valueUsd
        |      galeryOrDealerName
        |      auctionHouse {
        |        __typename
        |        id
        |        name
        |      }
        |      artistStudioName
        |      sellerName
        |      otherType
        |      isBestGuess
        |      useInsteadOfEstimates
        |    }
        |    selectedPriceType
        |    machineEstimatedPrice
        |    manualPriceValue
        |    manualPriceCurrencyObject {
        |      __typename
        |      symbol
        |      code
        |    }
        |    manualEstimate {
        |      __typename
        |      ... on Acquired {
        |        id
        |        valueUsd
        |      }
        |      ... on CollectableSale {
        |        id
        |        valueUsd
        |      }
        |      ... on Appraisal {
        |        id
        |        valueUsd
        |      }
        |    }
        |    indexToMarket
        |    currentEstimatedPrice
        |    measurementsIncludeFrame
        |    measurementsUnit
        |    measurementsWidthCm
        |    measurementsHeightCm
        |    measurementsDepthCm
        |    measurementsWidthMm
        |    measurementsHeightMm
        |    measurementsDepthMm
        |    measurementsWidthInch
        |    measurementsHeightInch
        |    measurementsDepthInch
        |    sheetUnit
        |    sheetWidth
        |    sheetHeight
        |    sheetHeightCm
        |    sheetWidthCm
        |    sheetWidthMm
        |    sheetHeightMm
        |    sheetWidthInch
        |    sheetHeightInch
        |    shopifyIds
        |  }
        |}
      """.trimMargin()
    )

    /**
     * Anonymous OperationName shared by every instance through name().
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      // Must read the same as the name after query in QUERY_DOCUMENT, getUserCollectable.
      override fun name(): String = "getUserCollectable"
    }
  }
}
