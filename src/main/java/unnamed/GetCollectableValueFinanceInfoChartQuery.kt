/*
 * Defines one GraphQL query that fetches a collectable's chart data by integer id and maps the
 * JSON reply onto nested Kotlin data classes. The outer class implements Apollo's Query contract:
 * it supplies the query text, operation id and name, a variables object that exposes id,
 * request-body composition, and parse overloads that all funnel into SimpleOperationResponseParser
 * with Data's mapper. Parsing goes downward from Data through CollectableFinanceInfo into
 * Collectable, Value, SimilarSale and RecordedPrice. Each companion invoke reads its fields from a
 * ResponseReader by index into its own RESPONSE_FIELDS array, and each marshaller writes the same
 * indices back through a ResponseWriter. The reader, writer and mapper objects near the end wrap
 * those companion functions as function objects or ResponseFieldMapper instances.
 */
package unnamed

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
import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import type.CustomType
import com.apollographql.apollo.api.internal.ResponseWriter
import unnamed.GetCollectableValueFinanceInfoChartQuery.Appraisal
import unnamed.GetCollectableValueFinanceInfoChartQuery.Collectable
import unnamed.GetCollectableValueFinanceInfoChartQuery.CollectableFinanceInfo
import unnamed.GetCollectableValueFinanceInfoChartQuery.RecordedPrice
import unnamed.GetCollectableValueFinanceInfoChartQuery.SimilarSale
import unnamed.GetCollectableValueFinanceInfoChartQuery.Value
import unnamed.GetCollectableValueFinanceInfoChartQuery.Sale
import unnamed.GetCollectableValueFinanceInfoChartQuery.CurrencyObject1
import unnamed.GetCollectableValueFinanceInfoChartQuery.CurrencyObject2
import unnamed.GetCollectableValueFinanceInfoChartQuery.CurrencyObject
import unnamed.GetCollectableValueFinanceInfoChartQuery.Data
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Query for the value chart of a collectable. The nested types (CurrencyObject, Appraisal and
 * CurrencyObject1) are its response objects, with their marshalling and reading code.
 *
 * Equality and hashing of the query depend only on id, because the variables object is not a
 * constructor parameter.
 */
data class GetCollectableValueFinanceInfoChartQuery(
        val id: Int
) : Query<GetCollectableValueFinanceInfoChartQuery.Data, GetCollectableValueFinanceInfoChartQuery.Data, Operation.Variables> {
    // Exposes the query argument "id" to the request body and cache keys
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call with one entry, "id", taken from the constructor
        // property. The key must equal the $id variable in QUERY_DOCUMENT and the variableName in
        // Data's collectableId argument, so that both the server and argument resolution find the
        // value under that name.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["id"] = this@GetCollectableValueFinanceInfoChartQuery.id
        }

        // Writes the same id as a JSON Int under "id" when the variables object of the request
        // body is composed. It and valueMap both read the property at call time, so the two views
        // of the variables always carry the same value.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("id", this@GetCollectableValueFinanceInfoChartQuery.id)
        }
    }

    /**
     * Returns the constant OPERATION_ID from the companion object. Callers such as the request
     * composer get the id by calling this method.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the text held in QUERY_DOCUMENT. It was minified once when the companion object was
     * initialised, so no work is repeated per call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query's data type and its wrapped type are the same class Data, so wrapping returns its
     * argument unchanged, and a null stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * OPERATION_NAME reports the same name that follows the word query in QUERY_DOCUMENT.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * This is the mapper the parser applies to the root of the data tree. Each call builds Data
     * from the reader, and Data.invoke reads every nested object under it recursively.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * This is the main parse path. SimpleOperationResponseParser reads the JSON from source and
     * uses this operation's responseFieldMapper together with the given adapters. Those adapters
     * decide which Kotlin value each CustomType.DATE field becomes. An IOException from the source
     * propagates to the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Writes the bytes into a new okio Buffer so that the BufferedSource overload above does the
     * parsing. The ByteString itself is immutable and is left as it was.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Fixes the adapters to ScalarTypeAdapters.DEFAULT. Use the overload that takes adapters when
     * the caller needs its own adapter for the date scalar.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Goes through the ByteString overload with ScalarTypeAdapters.DEFAULT, so the bytes end up in
     * a Buffer and then reach SimpleOperationResponseParser.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Default body: autoPersistQueries is false and withQueryDocument is true, so the full query
     * text is sent and the server does not have to know the query in advance.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Uses the same flags as the overload above, with ScalarTypeAdapters.DEFAULT serializing the
     * variables.
     */
    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose persisted-query behaviour. With withQueryDocument set to false the
     * body omits the query text, so the server has to recognise the operation by its id.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The artist of the collectable, read from collectable.artist. The "Artist" default for
     * __typename applies only when an instance is built by hand, because invoke always passes the
     * value the server sent.
     */
    data class Artist(
            val __typename: String = "Artist",
            val name: String?,
            val modelVersion: String?
    ) {
        // Writes the three fields under their descriptors at indices 0 to 2. Null values of name
        // or modelVersion are passed straight to the writer.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Artist.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@Artist.name)
            writer.writeString(RESPONSE_FIELDS[2], this@Artist.modelVersion)
        }

        companion object {
            /**
             * Each descriptor is built from a response name, a field name, no arguments, an
             * optional flag and no conditions. Only __typename is marked non-optional (false), and
             * invoke enforces that with !!. Both marshaller and invoke refer to entries by index,
             * so inserting a field means shifting every later index in both places.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forString("modelVersion", "modelVersion", null, true, null))

            operator fun invoke(reader: ResponseReader): Artist {
                // !! turns a missing or null __typename into a NullPointerException during
                // parsing, so an Artist without a type name is never built.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])
                val modelVersion = reader.readString(RESPONSE_FIELDS[2])
                return Artist(__typename, name, modelVersion)
            }

            /**
             * Wraps invoke as a ResponseFieldMapper for APIs that take one, and adds no other
             * behaviour.
             */
            fun Mapper(): ResponseFieldMapper<Artist> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * An image of the collectable with several URL fields. Every field except __typename may be
     * null, and that includes id.
     */
    data class Image(
            val __typename: String = "Image",
            val id: Int?,
            val originalUrl: String?,
            val thumbnailS3PresignedUrl: String?,
            val mediumS3PresignedUrl: String?,
            val largeS3PresignedUrl: String?,
            val s3PresignedUrl: String?
    ) {
        /**
         * Makes seven writes in index order. id, at index 1, goes through writeInt to match its
         * forInt descriptor, and every other field is a string.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Image.__typename)
            writer.writeInt(RESPONSE_FIELDS[1], this@Image.id)
            writer.writeString(RESPONSE_FIELDS[2], this@Image.originalUrl)
            writer.writeString(RESPONSE_FIELDS[3], this@Image.thumbnailS3PresignedUrl)
            writer.writeString(RESPONSE_FIELDS[4], this@Image.mediumS3PresignedUrl)
            writer.writeString(RESPONSE_FIELDS[5], this@Image.largeS3PresignedUrl)
            writer.writeString(RESPONSE_FIELDS[6], this@Image.s3PresignedUrl)
        }

        companion object {
            /**
             * Index 1 is the only Int field here. Keep readInt and writeInt paired with it when
             * reordering, and keep the string calls paired with the forString entries.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forString("originalUrl", "originalUrl", null, true, null),
                    ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null, true, null),
                    ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true, null),
                    ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true, null),
                    ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null))

            /**
             * Reads each field into a local, then calls the constructor with positional arguments.
             * The argument order must follow the parameter order exactly: __typename, id,
             * originalUrl, the three sized URLs, then s3PresignedUrl. The five URL parameters are
             * all String?, so a swap among them would still compile.
             */
            operator fun invoke(reader: ResponseReader): Image {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])
                val originalUrl = reader.readString(RESPONSE_FIELDS[2])
                val thumbnailS3PresignedUrl = reader.readString(RESPONSE_FIELDS[3])
                val mediumS3PresignedUrl = reader.readString(RESPONSE_FIELDS[4])
                val largeS3PresignedUrl = reader.readString(RESPONSE_FIELDS[5])
                val s3PresignedUrl = reader.readString(RESPONSE_FIELDS[6])
                return Image(__typename, id, originalUrl, thumbnailS3PresignedUrl, mediumS3PresignedUrl, largeS3PresignedUrl, s3PresignedUrl)
            }

            fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { invoke(it) }
        }
    }

  /**
   * The currency object under Appraisal.currencyObject. CurrencyObject1 and CurrencyObject2 have
   * the same three fields but are separate classes, read under Sale and Acquired, so an edit to
   * one does not carry over to the others.
   */
  data class CurrencyObject(
    val __typename: String = "Currency",
    val code: String?,
    val symbol: String?
  ) {
    /**
     * Writes __typename, code and symbol at indices 0 to 2. The parent's marshaller calls this
     * only when its currencyObject is non-null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CurrencyObject.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@CurrencyObject.code)
      writer.writeString(RESPONSE_FIELDS[2], this@CurrencyObject.symbol)
    }

    companion object {
      /**
       * Only __typename is required; code and symbol are optional strings.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, true, null),
        ResponseField.forString("symbol", "symbol", null, true, null)
      )

      /**
       * reader.run makes the ResponseReader the receiver, so readString needs no qualifier. The
       * constructor call is the last expression of the block and therefore its result.
       */
      operator fun invoke(reader: ResponseReader): CurrencyObject = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val code = readString(RESPONSE_FIELDS[1])
        val symbol = readString(RESPONSE_FIELDS[2])
        CurrencyObject(__typename, code, symbol)
      }

      /**
       * Mapper has a capitalised function name, which is why the FunctionName warning is
       * suppressed. It simply forwards to invoke.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<CurrencyObject> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * One appraisal in Collectable.appraisals. date is typed Any? because its runtime class comes
   * from whichever adapter handles CustomType.DATE at parse time.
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
     * writeObject receives null when currencyObject is null, so the nested field is written as
     * null. Otherwise the nested marshaller writes code and symbol beneath it.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Appraisal.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Appraisal.id)
      writer.writeObject(RESPONSE_FIELDS[2], this@Appraisal.currencyObject?.marshaller())
      // The cast to CustomTypeField is needed because RESPONSE_FIELDS is typed
      // Array<ResponseField>. It succeeds only while index 3 is still the forCustomType entry; any
      // other entry there makes it throw ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Appraisal.date)
      writer.writeString(RESPONSE_FIELDS[4], this@Appraisal.type)
      writer.writeDouble(RESPONSE_FIELDS[5], this@Appraisal.value)
      writer.writeDouble(RESPONSE_FIELDS[6], this@Appraisal.valueUsd)
      writer.writeString(RESPONSE_FIELDS[7], this@Appraisal.companyName)
      writer.writeBoolean(RESPONSE_FIELDS[8], this@Appraisal.isBestGuess)
    }

    companion object {
      /**
       * Index 2 is an object field, index 3 a custom scalar bound to CustomType.DATE, and the rest
       * are plain scalars. invoke reads the value and valueUsd doubles from indices 5 and 6.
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

      operator fun invoke(reader: ResponseReader): Appraisal = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        // readObject gives the lambda a sub-reader over the nested currencyObject JSON. When that
        // field is null, the result stored is null.
        val currencyObject = readObject<CurrencyObject>(RESPONSE_FIELDS[2]) { reader ->
          CurrencyObject(reader)
        }
        // readCustomType converts the raw date through the adapter registered for CustomType.DATE
        // in the ScalarTypeAdapters passed to parse. The result is kept as Any.
        val date = readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        val type = readString(RESPONSE_FIELDS[4])
        val value = readDouble(RESPONSE_FIELDS[5])
        val valueUsd = readDouble(RESPONSE_FIELDS[6])
        val companyName = readString(RESPONSE_FIELDS[7])
        val isBestGuess = readBoolean(RESPONSE_FIELDS[8])
        // This positional call relies on the order of the locals. value and valueUsd are both
        // Double?, so swapping them would compile and silently exchange the two amounts.
        Appraisal(__typename, id, currencyObject, date, type, value, valueUsd, companyName, isBestGuess)
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Appraisal> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * The currency object read under Sale.currencyObject, with the same shape and descriptors as
   * CurrencyObject.
   */
  data class CurrencyObject1(
    val __typename: String = "Currency",
    val code: String?,
    val symbol: String?
  ) {
    /**
     * Writes the three fields at indices 0 to 2, in the same way as CurrencyObject's marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CurrencyObject1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@CurrencyObject1.code)
      writer.writeString(RESPONSE_FIELDS[2], this@CurrencyObject1.symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, true, null),
        ResponseField.forString("symbol", "symbol", null, true, null)
      )

      /**
       * Reads __typename with !!, then code and symbol, through reader.run, and returns the
       * constructor call as the block's result.
       */
      operator fun invoke(reader: ResponseReader): CurrencyObject1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val code = readString(RESPONSE_FIELDS[1])
        val symbol = readString(RESPONSE_FIELDS[2])
        CurrencyObject1(__typename, code, symbol)
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<CurrencyObject1> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

    /**
     * One sale in Collectable.sales. It holds the amount in its own currency and in USD, the
     * auction-house id and name, location, seller, and an isValueUnknown flag.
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
         * The lambda has no receiver that shadows Sale's members, so bare names such as id and
         * value refer to this Sale's properties. Twelve writes follow, in index order 0 to 11.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeObject(RESPONSE_FIELDS[2], currencyObject?.marshaller())
                // The cast to CustomTypeField holds only while index 3 remains the forCustomType
                // DATE entry.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, date)
                writer.writeString(RESPONSE_FIELDS[4], type)
                writer.writeDouble(RESPONSE_FIELDS[5], value)
                writer.writeDouble(RESPONSE_FIELDS[6], valueUsd)
                writer.writeString(RESPONSE_FIELDS[7], location)
                writer.writeInt(RESPONSE_FIELDS[8], auctionHouseId)
                writer.writeString(RESPONSE_FIELDS[9], auctionHouseName)
                writer.writeString(RESPONSE_FIELDS[10], sellerName)
                writer.writeBoolean(RESPONSE_FIELDS[11], isValueUnknown)
            }
        }

        companion object {
            /**
             * Twelve descriptors: index 2 is an object, 3 the DATE custom scalar, 1 and 8 ints, 11
             * a boolean, and the rest doubles or strings. Only __typename is required.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forObject("currencyObject", "currencyObject", null, true, null),
                ResponseField.forCustomType("date",
                        "date", null, true, CustomType.DATE,
                        null),
                ResponseField.forString("type", "type", null, true, null),
                ResponseField.forDouble("value", "value", null, true, null),
                ResponseField.forDouble("valueUsd", "valueUsd", null, true, null),
                ResponseField.forString("location", "location", null, true, null),
                ResponseField.forInt("auctionHouseId", "auctionHouseId", null, true, null),
                ResponseField.forString("auctionHouseName", "auctionHouseName", null, true, null),
                ResponseField.forString("sellerName", "sellerName", null, true, null),
                ResponseField.forBoolean("isValueUnknown", "isValueUnknown", null, true, null))

            operator fun invoke(reader: ResponseReader): Sale {
                // Kotlin evaluates arguments from left to right, so the fields are read in index
                // order and handed to the constructor by position. Several parameters share a
                // type, such as value and valueUsd or location, auctionHouseName and sellerName,
                // so a wrong order here would compile and mix up values.
                return Sale(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readInt(RESPONSE_FIELDS[1]),
                        reader.readObject<CurrencyObject1>(RESPONSE_FIELDS[2]) { reader ->
                            CurrencyObject1(reader)
                        },
                        reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                        reader.readString(RESPONSE_FIELDS[4]),
                        reader.readDouble(RESPONSE_FIELDS[5]),
                        reader.readDouble(RESPONSE_FIELDS[6]),
                        reader.readString(RESPONSE_FIELDS[7]),
                        reader.readInt(RESPONSE_FIELDS[8]),
                        reader.readString(RESPONSE_FIELDS[9]),
                        reader.readString(RESPONSE_FIELDS[10]),
                        reader.readBoolean(RESPONSE_FIELDS[11]))
            }

            /**
             * Wraps invoke in a ResponseFieldMapper, with no added behaviour.
             */
            fun Mapper(): ResponseFieldMapper<Sale> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    /**
     * The currency object read under Acquired.currencyObject, with the same fields as the other
     * two currency classes.
     */
    data class CurrencyObject2(
        val __typename: String = "Currency",
        val code: String?,
        val symbol: String?
    ) {
        /**
         * Writes __typename, code and symbol at indices 0 to 2.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], code)
                writer.writeString(RESPONSE_FIELDS[2], symbol)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("code", "code", null, true, null),
                ResponseField.forString("symbol", "symbol", null, true, null))

            operator fun invoke(reader: ResponseReader): CurrencyObject2 {
                // A positional call. code and symbol are both String?, so their order must follow
                // the constructor.
                return CurrencyObject2(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1]),
                        reader.readString(RESPONSE_FIELDS[2]))
            }

            fun Mapper(): ResponseFieldMapper<CurrencyObject2> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    /**
     * The auction house nested inside Acquired. Only id and name are selected, besides __typename.
     */
    data class AuctionHouse(
        val __typename: String = "AuctionHouse",
        val id: Int?,
        val name: String?
    ) {
        /**
         * Writes the three fields. Acquired calls it only when auctionHouse is non-null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@AuctionHouse.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@AuctionHouse.id)
                writer.writeString(RESPONSE_FIELDS[2], this@AuctionHouse.name)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forString("name", "name", null, true, null))
            operator fun invoke(reader: ResponseReader): AuctionHouse {
                // Named arguments make this call independent of the constructor's parameter order;
                // only the index each argument reads matters.
                return AuctionHouse(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1]),
                    name = reader.readString(RESPONSE_FIELDS[2])
                )
            }

            fun Mapper(): ResponseFieldMapper<AuctionHouse> {
                return ResponseFieldMapper.invoke { reader -> AuctionHouse(reader) }
            }
        }
    }

    /**
     * The acquisition record of the collectable: the amount with its currency, date, location,
     * type, dealer or seller names, an optional nested auction house, and two boolean flags. Each
     * field except __typename may be null.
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
        /**
         * The nested objects at indices 2 and 9 are each written through their own marshaller, or
         * as null when absent. The other thirteen fields are scalars.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Acquired.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@Acquired.id)
                writer.writeObject(RESPONSE_FIELDS[2], this@Acquired.currencyObject?.marshaller())
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Acquired.date)
                writer.writeString(RESPONSE_FIELDS[4], this@Acquired.location)
                writer.writeString(RESPONSE_FIELDS[5], this@Acquired.type)
                writer.writeDouble(RESPONSE_FIELDS[6], this@Acquired.value)
                writer.writeDouble(RESPONSE_FIELDS[7], this@Acquired.valueUsd)
                writer.writeString(RESPONSE_FIELDS[8], this@Acquired.galeryOrDealerName)
                writer.writeObject(RESPONSE_FIELDS[9], this@Acquired.auctionHouse?.marshaller())
                writer.writeString(RESPONSE_FIELDS[10], this@Acquired.artistStudioName)
                writer.writeString(RESPONSE_FIELDS[11], this@Acquired.sellerName)
                writer.writeString(RESPONSE_FIELDS[12], this@Acquired.otherType)
                writer.writeBoolean(RESPONSE_FIELDS[13], this@Acquired.isBestGuess)
                writer.writeBoolean(RESPONSE_FIELDS[14], this@Acquired.useInsteadOfEstimates)
            }
        }

        companion object {
            /**
             * Index 2 and index 9 are forObject entries, index 3 is the DATE custom scalar, and 13
             * and 14 are booleans.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forObject("currencyObject", "currencyObject", null, true, null),
                    ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
                    ResponseField.forString("location", "location", null, true, null),
                    ResponseField.forString("type", "type", null, true, null),
                    ResponseField.forDouble("value", "value", null, true, null),
                    ResponseField.forDouble("valueUsd", "valueUsd", null, true, null),
                    ResponseField.forString("galeryOrDealerName", "galeryOrDealerName", null, true, null),
                    ResponseField.forObject("auctionHouse", "auctionHouse", null, true, null),
                    ResponseField.forString("artistStudioName", "artistStudioName", null, true, null),
                    ResponseField.forString("sellerName", "sellerName", null, true, null),
                    ResponseField.forString("otherType", "otherType", null, true, null),
                    ResponseField.forBoolean("isBestGuess", "isBestGuess", null, true, null),
                    ResponseField.forBoolean("useInsteadOfEstimates", "useInsteadOfEstimates", null, true, null))
            operator fun invoke(reader: ResponseReader): Acquired {
                // The nested currency and auction house are read through readObject with their own
                // companion invoke. A null field yields null rather than an empty object.
                return Acquired(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1]),
                    currencyObject =  reader.readObject<CurrencyObject2>(RESPONSE_FIELDS[2]) { objectReader ->
                        CurrencyObject2(objectReader)
                    },
                    date = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                    location = reader.readString(RESPONSE_FIELDS[4]),
                    type = reader.readString(RESPONSE_FIELDS[5]),
                    value = reader.readDouble(RESPONSE_FIELDS[6]),
                    valueUsd = reader.readDouble(RESPONSE_FIELDS[7]),
                    galeryOrDealerName = reader.readString(RESPONSE_FIELDS[8]),
                    auctionHouse = reader.readObject<AuctionHouse>(RESPONSE_FIELDS[9]) { objectReader ->
                        AuctionHouse(objectReader)
                    },
                    artistStudioName = reader.readString(RESPONSE_FIELDS[10]),
                    sellerName = reader.readString(RESPONSE_FIELDS[11]),
                    otherType = reader.readString(RESPONSE_FIELDS[12]),
                    isBestGuess = reader.readBoolean(RESPONSE_FIELDS[13]),
                    useInsteadOfEstimates = reader.readBoolean(RESPONSE_FIELDS[14])
                )
            }

            /**
             * Delegates to Acquired(reader), which resolves to the companion invoke.
             */
            fun Mapper(): ResponseFieldMapper<Acquired> {
                return ResponseFieldMapper.invoke { reader -> Acquired(reader) }
            }
        }
    }

    /**
     * The collectable itself: title and yearCreated, each with an unknown flag, artist, image, the
     * priceMomentum and estimated-price doubles, the appraisals and sales lists, and the acquired
     * record.
     */
    data class Collectable(
        val __typename: String = "Collectable",
        val title: String?,
        val isTitleUnknown: Boolean?,
        val yearCreated: Int?,
        val isYearCreatedUnknown: Boolean?,
        val artist: Artist?,
        val image: Image?,
        val priceMomentum12mo: Double?,
        val priceMomentum24mo: Double?,
        val currentEstimatedPriceHigh: Double?,
        val currentEstimatedPriceLow: Double?,
        val currentEstimatedPrice: Double?,
        val appraisals: List<Appraisal?>?,
        val sales: List<Sale?>?,
        val acquired: Acquired?,
    ) {
        /**
         * writeList passes the list and a ListItemWriter to the lambda. A null list skips forEach
         * because of value?., and a null element is passed as null to writeObject, so list
         * positions are kept. Example: [a, null] writes two entries, the second null.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], title)
                writer.writeBoolean(RESPONSE_FIELDS[2], isTitleUnknown)
                writer.writeInt(RESPONSE_FIELDS[3], yearCreated)
                writer.writeBoolean(RESPONSE_FIELDS[4], isYearCreatedUnknown)
                // artist and image use the Artist and Image types, not the Artist1 and Image1
                // types used under SimilarSale.
                writer.writeObject(RESPONSE_FIELDS[5], artist?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[6], image?.marshaller())
                writer.writeDouble(RESPONSE_FIELDS[7], priceMomentum12mo)
                writer.writeDouble(RESPONSE_FIELDS[8], priceMomentum24mo)
                writer.writeDouble(RESPONSE_FIELDS[9], currentEstimatedPriceHigh)
                writer.writeDouble(RESPONSE_FIELDS[10], currentEstimatedPriceLow)
                writer.writeDouble(RESPONSE_FIELDS[11], currentEstimatedPrice)
                writer.writeList(RESPONSE_FIELDS[12], appraisals) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
                writer.writeList(RESPONSE_FIELDS[13], sales) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
                writer.writeObject(RESPONSE_FIELDS[14], acquired?.marshaller())
            }

        companion object {
            /**
             * Indices 12 and 13 are list fields; 5, 6 and 14 are objects. A missing __typename is
             * the only case that makes reading fail.
             */
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("title", "title", null, true, null),
                    ResponseField.forBoolean("isTitleUnknown", "isTitleUnknown", null, true, null),
                    ResponseField.forInt("yearCreated", "yearCreated", null, true, null),
                    ResponseField.forBoolean("isYearCreatedUnknown", "isYearCreatedUnknown", null, true, null),
                    ResponseField.forObject("artist", "artist", null, true, null),
                    ResponseField.forObject("image", "image", null, true, null),
                    ResponseField.forDouble("priceMomentum12mo", "priceMomentum12mo", null, true, null),
                    ResponseField.forDouble("priceMomentum24mo", "priceMomentum24mo", null, true, null),
                    ResponseField.forDouble("currentEstimatedPriceHigh", "currentEstimatedPriceHigh", null, true, null),
                    ResponseField.forDouble("currentEstimatedPriceLow", "currentEstimatedPriceLow", null, true, null),
                    ResponseField.forDouble("currentEstimatedPrice", "currentEstimatedPrice", null, true, null),
                    ResponseField.forList("appraisals", "appraisals", null, true, null),
                    ResponseField.forList("sales", "sales", null, true, null),
                    ResponseField.forObject("acquired", "acquired", null, true, null),
                )

            /**
             * For each list field, readList calls the outer lambda once per element with a
             * ListItemReader, and readObject on that reader builds an Appraisal or Sale from the
             * element. Each inner lambda parameter named reader shadows the outer one, so every
             * call acts on the nearest reader.
             */
            operator fun invoke(reader: ResponseReader): Collectable =
                Collectable(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    title = reader.readString(RESPONSE_FIELDS[1]),
                    isTitleUnknown = reader.readBoolean(RESPONSE_FIELDS[2]),
                    yearCreated = reader.readInt(RESPONSE_FIELDS[3]),
                    isYearCreatedUnknown = reader.readBoolean(RESPONSE_FIELDS[4]),
                    artist = reader.readObject(RESPONSE_FIELDS[5]) { reader -> Artist(reader) },
                    image = reader.readObject(RESPONSE_FIELDS[6]) { reader -> Image(reader) },
                    priceMomentum12mo = reader.readDouble(RESPONSE_FIELDS[7]),
                    priceMomentum24mo = reader.readDouble(RESPONSE_FIELDS[8]),
                    currentEstimatedPriceHigh = reader.readDouble(RESPONSE_FIELDS[9]),
                    currentEstimatedPriceLow = reader.readDouble(RESPONSE_FIELDS[10]),
                    currentEstimatedPrice = reader.readDouble(RESPONSE_FIELDS[11]),
                    appraisals =
                        reader.readList(RESPONSE_FIELDS[12]) { reader ->
                            reader.readObject { reader ->
                                Appraisal(reader)
                            }
                        },
                    sales =
                        reader.readList(RESPONSE_FIELDS[13]) { reader ->
                            reader.readObject { reader ->
                                Sale(reader)
                            }
                        },
                    acquired = reader.readObject(RESPONSE_FIELDS[14]) { reader -> Acquired(reader) },
                )

            /**
             * Delegates to Collectable(reader), which is the companion invoke.
             */
            fun Mapper(): ResponseFieldMapper<Collectable> =
                ResponseFieldMapper { reader ->
                    Collectable(reader)
                }
        }
    }

  /**
   * One point of the valuation chart: an estimated value with low and high bounds, a date read as
   * the DATE custom scalar, and an Int timestamp.
   */
  data class Value(
    val __typename: String = "ValueItem",
    val value: Double?,
    val valueLow: Double?,
    val valueHigh: Double?,
    val date: Any?,
    val timestamp: Int?
  ) {
    /**
     * Writes six fields in index order. The date at index 4 is written with writeCustom after a
     * cast to CustomTypeField.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeDouble(RESPONSE_FIELDS[1], value)
            writer.writeDouble(RESPONSE_FIELDS[2], valueLow)
            writer.writeDouble(RESPONSE_FIELDS[3], valueHigh)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, date)
            writer.writeInt(RESPONSE_FIELDS[5], timestamp)
    }
    companion object {
      /**
       * Six descriptors: __typename required, three doubles, the DATE custom scalar at index 4,
       * and an Int timestamp at index 5.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forDouble("value", "value", null, true, null), ResponseField.forDouble("valueLow", "valueLow", null, true, null), ResponseField.forDouble("valueHigh", "valueHigh", null, true, null), ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null), ResponseField.forInt("timestamp", "timestamp", null, true, null))

      /**
       * A single positional expression: the argument order follows both the RESPONSE_FIELDS order
       * and the constructor. value, valueLow and valueHigh are all Double?, so swapping any two
       * would compile unnoticed.
       */
      operator fun invoke(reader: ResponseReader): Value = Value(reader.readString(RESPONSE_FIELDS[0])!!, reader.readDouble(RESPONSE_FIELDS[1]), reader.readDouble(RESPONSE_FIELDS[2]), reader.readDouble(RESPONSE_FIELDS[3]), reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField), reader.readInt(RESPONSE_FIELDS[5]))

      /**
       * Value.invoke is called explicitly; it is the same companion operator that the other
       * mappers reach through Value(reader).
       */
      fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper.invoke { reader ->
          Value.invoke(reader)
      }
    }
  }

  /**
   * The artist as selected under SimilarSale.artwork. Unlike Artist, __typename is the last field
   * and the last constructor parameter, matching the order name, modelVersion, __typename of that
   * selection in QUERY_DOCUMENT.
   */
  data class Artist1(
    val name: String?,
    val modelVersion: String?,
    val __typename: String = "Artist"
  ) {
    /**
     * Writes __typename last, at index 2, to follow this class's own descriptor order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], name)
            writer.writeString(RESPONSE_FIELDS[1], modelVersion)
            writer.writeString(RESPONSE_FIELDS[2], __typename)
    }
    companion object {
      /**
       * Index 2 holds the non-optional __typename; name and modelVersion at indices 0 and 1 are
       * optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("name", "name", null, true, null), ResponseField.forString("modelVersion", "modelVersion", null, true, null), ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * The !! applies to the third read, because __typename is the third positional parameter
       * here. Moving the parameter with the default value would require reordering these reads to
       * match.
       */
      operator fun invoke(reader: ResponseReader): Artist1 = Artist1(reader.readString(RESPONSE_FIELDS[0]), reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2])!!)

      fun Mapper(): ResponseFieldMapper<Artist1> = ResponseFieldMapper.invoke { reader ->
          Artist1.invoke(reader)
      }
    }
  }

  /**
   * The image under SimilarSale.artwork. It has the same fields and order as Image but is a
   * separate type.
   */
  data class Image1(
    val __typename: String = "Image",
    val id: Int?,
    val originalUrl: String?,
    val thumbnailS3PresignedUrl: String?,
    val mediumS3PresignedUrl: String?,
    val largeS3PresignedUrl: String?,
    val s3PresignedUrl: String?
  ) {
    /**
     * Makes seven writes in index order, with id as the only Int.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], originalUrl)
            writer.writeString(RESPONSE_FIELDS[3], thumbnailS3PresignedUrl)
            writer.writeString(RESPONSE_FIELDS[4], mediumS3PresignedUrl)
            writer.writeString(RESPONSE_FIELDS[5], largeS3PresignedUrl)
            writer.writeString(RESPONSE_FIELDS[6], s3PresignedUrl)
    }
    companion object {
      /**
       * The same seven descriptors as Image, with __typename first and required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, true, null), ResponseField.forString("originalUrl", "originalUrl", null, true, null), ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null, true, null), ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true, null), ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true, null), ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null))

      /**
       * A positional call. The five URL parameters are adjacent String? values, so their reading
       * order must follow the constructor.
       */
      operator fun invoke(reader: ResponseReader): Image1 = Image1(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]), reader.readString(RESPONSE_FIELDS[5]), reader.readString(RESPONSE_FIELDS[6]))

      fun Mapper(): ResponseFieldMapper<Image1> = ResponseFieldMapper.invoke { reader ->
          Image1.invoke(reader)
      }
    }
  }

  /**
   * The artwork attached to a similar sale: ids, the laaIds list, name, creation year, three
   * measurements with a unit, the artist id, and a nested artist and image.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val id: Int?,
    val laaIds: List<Int>?,
    val name: String?,
    val creationYear: Int?,
    val measurementsHeight: Double?,
    val measurementsWidth: Double?,
    val measurementsDepth: Double?,
    val measurementsUnit: String?,
    val artistId: Int?,
    val artist: Artist1?,
    val image: Image1?
  ) {
    /**
     * Writes twelve fields. The list at index 2 and the objects at 10 and 11 use writeList and
     * writeObject; the rest are scalars.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Artwork.id)
      // laaIds is written item by item with writeInt. The list may be null, which skips the loop,
      // but its elements are non-null because the element type is Int.
      writer.writeList(RESPONSE_FIELDS[2], this@Artwork.laaIds) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeInt(value)
        }
      }
      writer.writeString(RESPONSE_FIELDS[3], this@Artwork.name)
      writer.writeInt(RESPONSE_FIELDS[4], this@Artwork.creationYear)
      writer.writeDouble(RESPONSE_FIELDS[5], this@Artwork.measurementsHeight)
      writer.writeDouble(RESPONSE_FIELDS[6], this@Artwork.measurementsWidth)
      writer.writeDouble(RESPONSE_FIELDS[7], this@Artwork.measurementsDepth)
      writer.writeString(RESPONSE_FIELDS[8], this@Artwork.measurementsUnit)
      writer.writeInt(RESPONSE_FIELDS[9], this@Artwork.artistId)
      writer.writeObject(RESPONSE_FIELDS[10], this@Artwork.artist?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[11], this@Artwork.image?.marshaller())
    }

    companion object {
      /**
       * Index 2 is a list of ints, indices 10 and 11 are objects, and 5 to 7 are doubles.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forList("laaIds", "laaIds", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forInt("creationYear", "creationYear", null, true, null),
          ResponseField.forDouble("measurementsHeight", "measurementsHeight", null, true, null),
          ResponseField.forDouble("measurementsWidth", "measurementsWidth", null, true, null),
          ResponseField.forDouble("measurementsDepth", "measurementsDepth", null, true, null),
          ResponseField.forString("measurementsUnit", "measurementsUnit", null, true, null),
          ResponseField.forInt("artistId", "artistId", null, true, null),
          ResponseField.forObject("artist", "artist", null, true, null),
          ResponseField.forObject("image", "image", null, true, null)
      )

      /**
       * Each nested lambda below names its parameter reader, which shadows the outer parameter;
       * the annotation silences that warning.
       */
      @Suppress("NAME_SHADOWING")
      operator fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        // readList yields List<Int?>?, and map { it!! } turns it into List<Int>. Example: [3, 5]
        // becomes [3, 5], [3, null] throws NullPointerException, and a null list stays null
        // because of the ?. before map.
        val laaIds = reader.readList<Int>(RESPONSE_FIELDS[2]) { reader ->
          reader.readInt()
        }?.map { it!! }
        val name = reader.readString(RESPONSE_FIELDS[3])
        val creationYear = reader.readInt(RESPONSE_FIELDS[4])
        val measurementsHeight = reader.readDouble(RESPONSE_FIELDS[5])
        val measurementsWidth = reader.readDouble(RESPONSE_FIELDS[6])
        val measurementsDepth = reader.readDouble(RESPONSE_FIELDS[7])
        val measurementsUnit = reader.readString(RESPONSE_FIELDS[8])
        val artistId = reader.readInt(RESPONSE_FIELDS[9])
        // The artist is read as Artist1, whose reader expects __typename in the third position.
        val artist = reader.readObject<Artist1>(RESPONSE_FIELDS[10]) { reader ->
          Artist1(reader)
        }

        val image = reader.readObject<Image1>(RESPONSE_FIELDS[11]) { reader ->
          Image1(reader)
        }

        // Named arguments, so this call does not depend on the constructor's parameter order.
        return Artwork(
            __typename = __typename,
            id = id,
            laaIds = laaIds,
            name = name,
            creationYear = creationYear,
            measurementsHeight = measurementsHeight,
            measurementsWidth = measurementsWidth,
            measurementsDepth = measurementsDepth,
            measurementsUnit = measurementsUnit,
            artistId = artistId,
            artist = artist,
            image = image
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper.invoke {
        Artwork(it)
      }
    }
  }

  /**
   * One comparable sale: the artwork, an Int price, a date, the auction house name, a url, the min
   * and max estimate ints, and a timestamp.
   */
  data class SimilarSale(
    val __typename: String = "SalesItem",
    val artwork: Artwork?,
    val price: Int?,
    val date: Any?,
    val auctionHouseName: String?,
    val url: String?,
    val priceEstimateMinUsdZeroied: Int?,
    val priceEstimateMaxUsdZeroied: Int?,
    val timestamp: Int?
  ) {
    /**
     * Writes nine fields. The artwork goes through its own marshaller, or is written as null.
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], artwork?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[2], price)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, date)
      writer.writeString(RESPONSE_FIELDS[4], auctionHouseName)
      writer.writeString(RESPONSE_FIELDS[5], url)
      writer.writeInt(RESPONSE_FIELDS[6], priceEstimateMinUsdZeroied)
      writer.writeInt(RESPONSE_FIELDS[7], priceEstimateMaxUsdZeroied)
      writer.writeInt(RESPONSE_FIELDS[8], timestamp)
    }

    companion object {
      /**
       * Index 1 is an object, 3 the DATE custom scalar, and 2, 6, 7 and 8 ints. Only __typename is
       * required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forInt("price", "price", null, true, null),
        ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
        ResponseField.forString("auctionHouseName", "auctionHouseName", null, true, null),
        ResponseField.forString("url", "url", null, true, null),
        ResponseField.forInt("priceEstimateMinUsdZeroied", "priceEstimateMinUsdZeroied", null, true, null),
        ResponseField.forInt("priceEstimateMaxUsdZeroied", "priceEstimateMaxUsdZeroied", null, true, null),
        ResponseField.forInt("timestamp", "timestamp", null, true, null)
      )

      /**
       * Reads every field into a local, then builds the object with named arguments, so the two
       * orders are independent.
       */
      operator fun invoke(reader: ResponseReader): SimilarSale {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val artwork =
            reader.readObject<Artwork>(RESPONSE_FIELDS[1]) { reader -> Artwork(reader) }
        val price = reader.readInt(RESPONSE_FIELDS[2])
        val date = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        val auctionHouseName = reader.readString(RESPONSE_FIELDS[4])
        val url = reader.readString(RESPONSE_FIELDS[5])
        val priceEstimateMinUsdZeroied = reader.readInt(RESPONSE_FIELDS[6])
        val priceEstimateMaxUsdZeroied = reader.readInt(RESPONSE_FIELDS[7])
        val timestamp = reader.readInt(RESPONSE_FIELDS[8])
        return SimilarSale(
          __typename = __typename,
          artwork = artwork,
          price = price,
          date = date,
          auctionHouseName = auctionHouseName,
          url = url,
          priceEstimateMinUsdZeroied = priceEstimateMinUsdZeroied,
          priceEstimateMaxUsdZeroied = priceEstimateMaxUsdZeroied,
          timestamp = timestamp
        )
      }

      /**
       * Wraps SimilarSale(reader), the companion invoke, as a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<SimilarSale> = ResponseFieldMapper { reader ->
        SimilarSale(reader)
      }
    }
  }

  /**
   * The common type of the three fragment classes under PriceInfo. Its only member is marshaller,
   * so code holding the interface can write whichever fragment it has.
   */
  interface PriceInfoManualEstimate {
    @Suppress("EXPERIMENTAL_API_USAGE")
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Fragment data when a PriceInfo's __typename is Appraisal. Only id is selected.
   */
  data class AsAppraisal(
    val __typename: String = "Appraisal",
    val id: Int?
  ) : PriceInfoManualEstimate {
    /**
     * Writes __typename and id into the writer it is given. PriceInfo passes that writer through
     * writeFragment.
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      /**
       * Two descriptors: __typename is required, id optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null)
      )

      /**
       * The !! makes a missing __typename fail here, although PriceInfo reaches this reader only
       * after matching on __typename.
       */
      operator fun invoke(reader: ResponseReader): AsAppraisal {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        return AsAppraisal(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<AsAppraisal> = ResponseFieldMapper { reader ->
        AsAppraisal(reader)
      }
    }
  }

  /**
   * Fragment data when a PriceInfo's __typename is Acquired. Only id is selected.
   */
  data class AsAcquired(
    val __typename: String = "Acquired",
    val id: Int?
  ) : PriceInfoManualEstimate {
    /**
     * Writes __typename and id, as AsAppraisal does.
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null)
      )

      /**
       * Reads __typename with !! and id as a nullable Int.
       */
      operator fun invoke(reader: ResponseReader): AsAcquired {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        return AsAcquired(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<AsAcquired> = ResponseFieldMapper { reader ->
        AsAcquired(reader)
      }
    }
  }

	/**
	 * Fragment data when a PriceInfo's __typename is CollectableSale. Only id is selected.
	 */
	data class AsCollectableSale(
		val __typename : String = "CollectableSale",
		val id : Int?
	) : PriceInfoManualEstimate {
		/**
		 * it is the ResponseWriter handed in by whoever runs this marshaller.
		 */
		override fun marshaller() : ResponseFieldMarshaller = ResponseFieldMarshaller {
			it.writeString(RESPONSE_FIELDS[0], __typename)
			it.writeInt(RESPONSE_FIELDS[1], id)
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forInt("id", "id", null, true, null)
			)

			/**
			 * A positional call with two parameters of different types, so an order mistake would
			 * not compile.
			 */
			operator fun invoke(reader: ResponseReader) : AsCollectableSale {
				val asCollectableSale = AsCollectableSale(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readInt(RESPONSE_FIELDS[1])
				)

				return asCollectableSale
			}

			fun Mapper() : ResponseFieldMapper<AsCollectableSale> {
				return ResponseFieldMapper.invoke { AsCollectableSale(it) }
			}
		}
	}

	/**
	 * Where a recorded price came from. __typename names the concrete type, and each of the three
	 * fragment fields is filled only when that type matches.
	 */
	data class PriceInfo(
		val __typename : String = "ManualEstimate",
		val asAppraisal : AsAppraisal?,
		val asAcquired : AsAcquired?,
		val asCollectableSale : AsCollectableSale?
	) {
		/**
		 * Writes __typename, then each fragment through writeFragment. A null fragment contributes
		 * nothing, so only the matching fragment's __typename and id are added.
		 */
		fun marshaller() = ResponseFieldMarshaller {
			it.writeString(RESPONSE_FIELDS[0], __typename)
			it.writeFragment( asAppraisal?.marshaller())
			it.writeFragment( asAcquired?.marshaller())
			it.writeFragment( asCollectableSale?.marshaller())
		}

		companion object {
			/**
			 * Index 0 reads __typename as a string. Indices 1 to 3 are fragment descriptors that
			 * reuse the __typename response name and differ only in their type condition, each
			 * naming one concrete type.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Appraisal")))),
				ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Acquired")))),
				ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("CollectableSale"))))
			)

			/**
			 * readFragment runs the lambda only when the object's __typename satisfies the
			 * descriptor's type condition, and returns null otherwise. Since the three conditions
			 * name different types, one __typename matches at most one of them. Example:
			 * "Acquired" gives asAppraisal null, asAcquired set and asCollectableSale null.
			 */
			operator fun invoke(reader: ResponseReader) : PriceInfo {
				val priceInfo = PriceInfo(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readFragment<AsAppraisal>(RESPONSE_FIELDS[1]) { fragmentReader -> AsAppraisal(fragmentReader) },
					reader.readFragment<AsAcquired>(RESPONSE_FIELDS[2]) { fragmentReader -> AsAcquired(fragmentReader) },
					reader.readFragment<AsCollectableSale>(RESPONSE_FIELDS[3]) { fragmentReader -> AsCollectableSale(fragmentReader) }
				)

				return priceInfo
			}

			/**
			 * Wraps PriceInfo(it), the companion invoke, as a ResponseFieldMapper.
			 */
			fun Mapper() : ResponseFieldMapper<PriceInfo> {
				return ResponseFieldMapper.invoke { PriceInfo(it) }
			}

		}

	}

	/**
	 * One recorded price point: a value, an Int timestamp, and an optional priceInfo describing
	 * its source.
	 */
	data class RecordedPrice(
		val __typename: String = "PriceItem",
		val value: Double?,
		val timestamp: Int?,
		val priceInfo : PriceInfo?
	) {
		/**
		 * Writes four fields. priceInfo is nested through its own marshaller, or written as null.
		 */
		fun marshaller() : ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				it.writeString(RESPONSE_FIELDS[0], __typename)
				it.writeDouble(RESPONSE_FIELDS[1], value)
				it.writeInt(RESPONSE_FIELDS[2], timestamp)
				it.writeObject(RESPONSE_FIELDS[3], priceInfo?.marshaller())
			}
		}

		companion object {
			/**
			 * Index 3 is the nested priceInfo object; value and timestamp are optional scalars.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forDouble("value", "value", null, true, null),
				ResponseField.forInt("timestamp", "timestamp", null, true, null),
				ResponseField.forObject("priceInfo","priceInfo", null, true, null)
			)

			/**
			 * Named arguments; priceInfo is read through readObject and PriceInfo's invoke.
			 */
			operator fun invoke (reader: ResponseReader) : RecordedPrice {
				val recordedPrice = RecordedPrice(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					value = reader.readDouble(RESPONSE_FIELDS[1]),
					timestamp = reader.readInt(RESPONSE_FIELDS[2]),
					priceInfo = reader.readObject<PriceInfo>(RESPONSE_FIELDS[3]) { objectReader -> PriceInfo(objectReader) }
				)

				return recordedPrice
			}

			fun Mapper() : ResponseFieldMapper<RecordedPrice> {
				return ResponseFieldMapper.invoke { RecordedPrice(it) }
			}
		}
	}

  /**
   * The object under the root field: the collectable plus the three chart lists values,
   * similarSales and recordedPrices. Each list may be null, and so may each of its elements.
   */
  @Suppress("UNUSED")
  data class CollectableFinanceInfo(
    val __typename: String = "CollectableFinanceInfo",
    val collectable: Collectable?,
    /**
     * 評価額
     */
    val values: List<Value?>?,
    /**
     * 類似コレクタブルの販売情報
     */
    val similarSales: List<SimilarSale?>?,
    val recordedPrices: List<RecordedPrice?>?
  ) {
    @Suppress("UNUSED")
    fun marshaller(): ResponseFieldMarshaller {
      // RESPONSE_FIELDS is qualified with the class name, but it resolves to the same companion
      // array. Each list follows the same pattern: a null list skips the loop, and each element
      // writes its nested object or null.
      return ResponseFieldMarshaller { writer ->
        writer.writeString(CollectableFinanceInfo.RESPONSE_FIELDS[0], __typename)
        writer.writeObject(CollectableFinanceInfo.RESPONSE_FIELDS[1], collectable?.marshaller())
        writer.writeList(CollectableFinanceInfo.RESPONSE_FIELDS[2], values) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
        }
        writer.writeList(CollectableFinanceInfo.RESPONSE_FIELDS[3], similarSales) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
        }
        writer.writeList(CollectableFinanceInfo.RESPONSE_FIELDS[4], recordedPrices) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * Index 1 is the collectable object; indices 2 to 4 are the three lists. Only __typename is
       * required.
       */
      @Suppress("UNUSED")
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("collectable", "collectable", null, true, null),
          ResponseField.forList("values", "values", null, true, null),
          ResponseField.forList("similarSales", "similarSales", null, true, null),
          ResponseField.forList("recordedPrices", "recordedPrices", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CollectableFinanceInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Collectable.invoke reads the whole collectable subtree, including its appraisal and sale
        // lists.
        val collectable = reader.readObject<Collectable>(RESPONSE_FIELDS[1]) { reader ->
          Collectable.invoke(
            reader
          )
        }
        // readList calls the lambda once per array element, and readObject builds a Value from
        // that element. Null elements stay null in the List<Value?>.
        val values = reader.readList<Value>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject { reader ->
            Value.invoke(
              reader
            )
          }
        }
        // Reads similarSales in the same way; each SimilarSale in turn reads its nested artwork.
        val similarSales = reader.readList<SimilarSale>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject { reader ->
            SimilarSale.invoke(
              reader
            )
          }
        }
        // Reads recordedPrices in the same way; each RecordedPrice in turn reads its priceInfo
        // fragments.
        val recordedPrices = reader.readList<RecordedPrice>(RESPONSE_FIELDS[4]) { reader ->
          reader.readObject { reader ->
            RecordedPrice.invoke(
              reader
            )
          }
        }
        return CollectableFinanceInfo(
          __typename = __typename,
          collectable = collectable,
          values = values,
          similarSales = similarSales,
          recordedPrices = recordedPrices
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<CollectableFinanceInfo> {
        return ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }

  /**
   * The root of the operation's data, holding its single top-level field.
   */
  @Suppress("UNUSED")
  data class Data(
    /**
     * コレクタブルの評価額情報/評価額情報
     */
    val collectableFinanceInfo: CollectableFinanceInfo?
  ) : Operation.Data {
    @Suppress("UNUSED")
    override fun marshaller(): ResponseFieldMarshaller {
      // The root marshaller writes only collectableFinanceInfo, or null.
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(Data.RESPONSE_FIELDS[0], collectableFinanceInfo?.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map binds the GraphQL argument collectableId to the variable named id, with
       * kind Variable. Resolving the field's arguments against valueMap therefore yields the
       * query's id; a query built with id 42 resolves collectableId to 42.
       */
      @Suppress("UNUSED")
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("collectableFinanceInfo", "collectableFinanceInfo", mapOf(
              "collectableId" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "id"
              )
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // This is the entry point of a parse. Everything else is read from inside
        // CollectableFinanceInfo.invoke.
        val collectableFinanceInfo = reader.readObject<CollectableFinanceInfo>(RESPONSE_FIELDS[0]) { reader ->
          CollectableFinanceInfo.invoke(
            reader
          )
        }
        return Data(
          collectableFinanceInfo = collectableFinanceInfo
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> {
        // Inside the companion object, invoke resolves to Data's own operator, so this mapper
        // matches the query's responseFieldMapper.
        return ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }

  /**
   * A function-object form of AuctionHouse.invoke, for code that takes a (ResponseReader) ->
   * AuctionHouse instead of a lambda.
   */
  internal object AcquiredAuctionHouseReader :
      (ResponseReader) -> GetCollectableValueFinanceInfoChartQuery.AuctionHouse {
    public override fun invoke(reader: ResponseReader):
        GetCollectableValueFinanceInfoChartQuery.AuctionHouse =
        GetCollectableValueFinanceInfoChartQuery.AuctionHouse.invoke(reader)
  }

  /**
   * A function-object form of CurrencyObject2.invoke, the currency type under Acquired.
   */
  internal object AcquiredCurrencyObjectReader :
      (ResponseReader) -> GetCollectableValueFinanceInfoChartQuery.CurrencyObject2 {
    public override fun invoke(reader: ResponseReader):
        GetCollectableValueFinanceInfoChartQuery.CurrencyObject2 =
        GetCollectableValueFinanceInfoChartQuery.CurrencyObject2.invoke(reader)
  }

  /**
   * Returns the parsed Acquired typed as Any, so callers must cast the result.
   */
  class AcquiredMapper : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any =
        GetCollectableValueFinanceInfoChartQuery.Acquired.invoke(responseReader)
  }

  /**
   * A function-object form of CurrencyObject.invoke, the currency type under Appraisal.
   */
  internal object AppraisalCurrencyObjectReader :
      (ResponseReader) -> GetCollectableValueFinanceInfoChartQuery.CurrencyObject {
    public override fun invoke(reader: ResponseReader):
        GetCollectableValueFinanceInfoChartQuery.CurrencyObject =
        GetCollectableValueFinanceInfoChartQuery.CurrencyObject.invoke(reader)
  }

  /**
   * Returns an Appraisal typed as Any, so the caller casts it.
   */
  class AppraisalMapper : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any =
        GetCollectableValueFinanceInfoChartQuery.Appraisal.invoke(responseReader)
  }

  /**
   * Returns an Artist1, the artist shape used under SimilarSale, typed as Any.
   */
  class Artist1Mapper : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any =
        GetCollectableValueFinanceInfoChartQuery.Artist1.invoke(responseReader)
  }

  /**
   * Returns an Artist, the artist shape used under Collectable, typed as Any.
   */
  class ArtistMapper : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any =
        GetCollectableValueFinanceInfoChartQuery.Artist.invoke(responseReader)
  }

  /**
   * A function-object form of Artist1.invoke, for the artist under an artwork.
   */
  internal object ArtworkArtistReader : (ResponseReader) ->
      GetCollectableValueFinanceInfoChartQuery.Artist1 {
    public override fun invoke(reader: ResponseReader):
        GetCollectableValueFinanceInfoChartQuery.Artist1 =
        GetCollectableValueFinanceInfoChartQuery.Artist1.invoke(reader)
  }

  /**
   * A function-object form of Image1.invoke, for the image under an artwork.
   */
  internal object ArtworkImageReader :
      (ResponseReader) -> GetCollectableValueFinanceInfoChartQuery.Image1 {
    public override fun invoke(reader: ResponseReader):
        GetCollectableValueFinanceInfoChartQuery.Image1 =
        GetCollectableValueFinanceInfoChartQuery.Image1.invoke(reader)
  }

  /**
   * Returns an Artwork typed as Any.
   */
  class ArtworkMapper : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any =
        GetCollectableValueFinanceInfoChartQuery.Artwork.invoke(responseReader)
  }

  /**
   * Implements Function1 explicitly, which is the same type as (ResponseReader) -> Artwork, and
   * forwards to Artwork.invoke.
   */
  internal object ArtworkReader : Function1<ResponseReader, GetCollectableValueFinanceInfoChartQuery.Artwork> {
      override fun invoke(reader: ResponseReader): GetCollectableValueFinanceInfoChartQuery.Artwork =
          GetCollectableValueFinanceInfoChartQuery.Artwork.invoke(reader)
  }

  /**
   * Reads the Acquired fragment of a PriceInfo; the result is typed as Any.
   */
  class AsAcquiredMapper : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any =
        GetCollectableValueFinanceInfoChartQuery.AsAcquired.invoke(responseReader)
  }

  /**
   * A function-object form of AsAcquired.invoke, usable as a readFragment callback.
   */
  internal object AsAcquiredReader : Function1<ResponseReader, GetCollectableValueFinanceInfoChartQuery.AsAcquired> {
      override fun invoke(reader: ResponseReader): GetCollectableValueFinanceInfoChartQuery.AsAcquired =
          GetCollectableValueFinanceInfoChartQuery.AsAcquired.invoke(reader)
  }

  /**
   * Reads the Appraisal fragment of a PriceInfo; the result is typed as Any.
   */
  class AsAppraisalMapper : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any =
        GetCollectableValueFinanceInfoChartQuery.AsAppraisal.invoke(responseReader)
  }

  /**
   * A function-object form of AsAppraisal.invoke.
   */
  internal object AsAppraisalReader : Function1<ResponseReader, GetCollectableValueFinanceInfoChartQuery.AsAppraisal> {
      override fun invoke(reader: ResponseReader): GetCollectableValueFinanceInfoChartQuery.AsAppraisal =
          GetCollectableValueFinanceInfoChartQuery.AsAppraisal.invoke(reader)
  }

  /**
   * Reads the CollectableSale fragment of a PriceInfo; the result is typed as Any.
   */
  class AsCollectableSaleMapper : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any =
        GetCollectableValueFinanceInfoChartQuery.AsCollectableSale.invoke(responseReader)
  }

  /**
   * A function-object form of AsCollectableSale.invoke.
   */
  internal object AsCollectableSaleReader : Function1<ResponseReader, GetCollectableValueFinanceInfoChartQuery.AsCollectableSale> {
      override fun invoke(reader: ResponseReader): GetCollectableValueFinanceInfoChartQuery.AsCollectableSale =
          GetCollectableValueFinanceInfoChartQuery.AsCollectableSale.invoke(reader)
  }

  /**
   * Returns an AuctionHouse typed as Any.
   */
  class AuctionHouseMapper : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any =
        GetCollectableValueFinanceInfoChartQuery.AuctionHouse.invoke(responseReader)
  }

  /**
   * A function-object form of Acquired.invoke, for Collectable.acquired.
   */
  internal object CollectableAcquiredReader :
      (ResponseReader) -> GetCollectableValueFinanceInfoChartQuery.Acquired {
    public override fun invoke(reader: ResponseReader):
        GetCollectableValueFinanceInfoChartQuery.Acquired =
        GetCollectableValueFinanceInfoChartQuery.Acquired.invoke(reader)
  }

  /**
   * A function-object form of Appraisal.invoke. CollectableAppraisalsListReader passes it to
   * readObject for each list element.
   */
  internal object CollectableAppraisalReader :
      (ResponseReader) -> GetCollectableValueFinanceInfoChartQuery.Appraisal {
    public override fun invoke(reader: ResponseReader):
        GetCollectableValueFinanceInfoChartQuery.Appraisal =
        GetCollectableValueFinanceInfoChartQuery.Appraisal.invoke(reader)
  }

  /**
   * A per-element reader for the appraisals list. readObject opens the element as an object and
   * hands it to CollectableAppraisalReader, the same two steps Collectable.invoke performs inline.
   */
  internal object CollectableAppraisalsListReader : (ResponseReader.ListItemReader) ->
      GetCollectableValueFinanceInfoChartQuery.Appraisal {
    public override fun invoke(reader: ResponseReader.ListItemReader):
        GetCollectableValueFinanceInfoChartQuery.Appraisal =
        reader.readObject(CollectableAppraisalReader)
  }

  /**
   * A list writer with the same behaviour as the inline lambda in Collectable's marshaller: a null
   * list writes nothing, and a null element is written as a null object.
   */
  internal object CollectableAppraisalsWriter : (List<Appraisal?>?, ResponseWriter.ListItemWriter)
      -> Unit {
    public override fun invoke(value: List<Appraisal?>?, writer: ResponseWriter.ListItemWriter):
        Unit {
    	 value?.forEach { it -> writer.writeObject(it?.marshaller()) }
    }
  }

  /**
   * A function-object form of Artist.invoke, for Collectable.artist.
   */
  internal object CollectableArtistReader :
      (ResponseReader) -> GetCollectableValueFinanceInfoChartQuery.Artist {
    public override fun invoke(reader: ResponseReader):
        GetCollectableValueFinanceInfoChartQuery.Artist =
        GetCollectableValueFinanceInfoChartQuery.Artist.invoke(reader)
  }

  /**
   * A function-object form of Collectable.invoke, for the collectable under
   * CollectableFinanceInfo.
   */
  internal object CollectableFinanceInfoCollectableReader : (ResponseReader) -> Collectable {
    public override fun invoke(reader: ResponseReader): Collectable = Collectable.invoke(reader)
  }

  /**
   * A singleton mapper. Its return type is nullable, but CollectableFinanceInfo.invoke always
   * returns an object or throws.
   */
  @Suppress("UNCHECKED_CAST")
  public object CollectableFinanceInfoMapper : ResponseFieldMapper<CollectableFinanceInfo?> {
    public override fun map(responseReader: ResponseReader): CollectableFinanceInfo? =
        CollectableFinanceInfo.invoke(responseReader)


  }

  /**
   * Writes each recorded price through its marshaller, writing null for null elements and nothing
   * for a null list.
   */
  internal object CollectableFinanceInfoRecordedPricesWriter : (List<RecordedPrice?>?,
      ResponseWriter.ListItemWriter) -> Unit {
    public override fun invoke(value: List<RecordedPrice?>?, writer: ResponseWriter.ListItemWriter):
        Unit {
    	 value?.forEach { it -> writer.writeObject(it?.marshaller()) }
    }
  }

  /**
   * Writes each similar sale through its marshaller, with the same null handling as the other list
   * writers.
   */
  internal object CollectableFinanceInfoSimilarSalesWriter : (List<SimilarSale?>?,
      ResponseWriter.ListItemWriter) -> Unit {
    public override fun invoke(value: List<SimilarSale?>?, writer: ResponseWriter.ListItemWriter):
        Unit {
    	 value?.forEach { it -> writer.writeObject(it?.marshaller()) }
    }
  }

  /**
   * Writes each chart value through its marshaller, with the same null handling.
   */
  internal object CollectableFinanceInfoValuesWriter : (List<Value?>?, ResponseWriter.ListItemWriter)
      -> Unit {
    public override fun invoke(value: List<Value?>?, writer: ResponseWriter.ListItemWriter): Unit {
    	 value?.forEach { it -> writer.writeObject(it?.marshaller()) }
    }
  }

  /**
   * A function-object form of Image.invoke, for Collectable.image.
   */
  internal object CollectableImageReader :
      (ResponseReader) -> GetCollectableValueFinanceInfoChartQuery.Image {
    public override fun invoke(reader: ResponseReader):
        GetCollectableValueFinanceInfoChartQuery.Image =
        GetCollectableValueFinanceInfoChartQuery.Image.invoke(reader)
  }

  /**
   * Returns a Collectable typed as Any.
   */
  class CollectableMapper : ResponseFieldMapper<Any> {
    public override fun map(responseReader: ResponseReader): Any =
        GetCollectableValueFinanceInfoChartQuery.Collectable.invoke(responseReader)
  }

  /**
   * A function-object form of Sale.invoke. CollectableSalesReader uses it for each element.
   */
  internal object CollectableSaleReader :
      (ResponseReader) -> GetCollectableValueFinanceInfoChartQuery.Sale {
    public override fun invoke(reader: ResponseReader):
        GetCollectableValueFinanceInfoChartQuery.Sale =
        GetCollectableValueFinanceInfoChartQuery.Sale.invoke(reader)
  }

  /**
   * Reads each list item as a Sale object through CollectableSaleReader.
   */
  internal object CollectableSalesReader : (ResponseReader.ListItemReader) -> Sale {
    public override fun invoke(reader: ResponseReader.ListItemReader): Sale =
        reader.readObject<Sale>(CollectableSaleReader)
  }

  /**
   * Writes the sales list; a null list writes nothing, and a null element is written as a null
   * object.
   */
  internal object CollectableSalesWriter : (List<Sale?>?, ResponseWriter.ListItemWriter) -> Unit {
    public override fun invoke(value: List<Sale?>?, writer: ResponseWriter.ListItemWriter): Unit {
    	 value?.forEach { it -> writer.writeObject(it?.marshaller()) }
    }
  }

  /**
   * A singleton mapper returning a CurrencyObject1, the currency under Sale.
   */
  @Suppress("UNCHECKED_CAST")
  public object CurrencyObject1Mapper : ResponseFieldMapper<CurrencyObject1?> {
    public override fun map(responseReader: ResponseReader): CurrencyObject1? =
        CurrencyObject1.invoke(responseReader)


  }

  /**
   * A singleton mapper returning a CurrencyObject2, the currency under Acquired.
   */
  @Suppress("UNCHECKED_CAST")
  public object CurrencyObject2Mapper : ResponseFieldMapper<CurrencyObject2?> {
    public override fun map(responseReader: ResponseReader): CurrencyObject2? =
        CurrencyObject2.invoke(responseReader)


  }

  /**
   * A singleton mapper returning a CurrencyObject, the currency under Appraisal.
   */
  @Suppress("UNCHECKED_CAST")
  public object CurrencyObjectMapper : ResponseFieldMapper<CurrencyObject?> {
    public override fun map(responseReader: ResponseReader): CurrencyObject? =
        CurrencyObject.invoke(responseReader)


  }

  /**
   * Returns a CurrencyObject1, the currency type under Sale, read through its companion invoke.
   */
  internal object CurrencyObjectReader : Function1<ResponseReader, GetCollectableValueFinanceInfoChartQuery.CurrencyObject1> {
      override fun invoke(reader: ResponseReader): GetCollectableValueFinanceInfoChartQuery.CurrencyObject1 =
          GetCollectableValueFinanceInfoChartQuery.CurrencyObject1.invoke(reader)
  }

  /**
   * A function-object form of CollectableFinanceInfo.invoke, for the root field under Data.
   */
  internal object DataCollectableFinanceInfoReader : (ResponseReader) -> CollectableFinanceInfo {
    public override fun invoke(reader: ResponseReader): CollectableFinanceInfo =
        CollectableFinanceInfo.invoke(reader)
  }

  /**
   * A singleton counterpart to Data.Mapper(). Its nullable result is always non-null when invoke
   * succeeds.
   */
  @Suppress("UNCHECKED_CAST")
  public object DataMapper : ResponseFieldMapper<Data?> {
    public override fun map(responseReader: ResponseReader): Data? = Data.invoke(responseReader)


  }

  /**
   * Returns an Image1 typed as Any?.
   */
  class Image1Mapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? = GetCollectableValueFinanceInfoChartQuery.Image1.invoke(responseReader)
  }

  /**
   * Returns an Image typed as Any?.
   */
  class ImageMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? = GetCollectableValueFinanceInfoChartQuery.Image.invoke(responseReader)
  }

  /**
   * Returns a PriceInfo typed as Any?, with its fragments already resolved.
   */
  class PriceInfoMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? = GetCollectableValueFinanceInfoChartQuery.PriceInfo.invoke(responseReader)
  }

  /**
   * A function-object form of PriceInfo.invoke.
   */
  internal object PriceInfoReader : Function1<ResponseReader, GetCollectableValueFinanceInfoChartQuery.PriceInfo> {
      override fun invoke(reader: ResponseReader): GetCollectableValueFinanceInfoChartQuery.PriceInfo =
          GetCollectableValueFinanceInfoChartQuery.PriceInfo.invoke(reader)
  }

  /**
   * A second Variables implementation tied to a query instance. It keeps the query by reference
   * and reads query.id on each call; since id is a val, the values never change for that query.
   */
  class QueryVariables internal constructor(internal val query: GetCollectableValueFinanceInfoChartQuery) : Operation.Variables() {
      /**
       * Builds a new single-entry map {"id": query.id} on every call, the same content the query's
       * own variables object produces.
       */
      override fun valueMap(): Map<String, Any?> {
          val map = mutableMapOf<String, Any?>()
          map["id"] = query.id
          return map
      }

      /**
       * Returns a new VariablesMarshaller on every call, bound to this variables object.
       */
      override fun marshaller(): InputFieldMarshaller {
          return VariablesMarshaller(this)
      }
  }

  /**
   * Returns a RecordedPrice typed as Any?.
   */
  class RecordedPriceMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? = GetCollectableValueFinanceInfoChartQuery.RecordedPrice.invoke(responseReader)
  }

  /**
   * A function-object form of RecordedPrice.invoke. RecordedPricesListReader uses it for each
   * element.
   */
  internal object RecordedPriceReader : (ResponseReader) -> RecordedPrice {
    public override fun invoke(reader: ResponseReader): RecordedPrice = RecordedPrice.invoke(reader)
  }

  /**
   * A per-element reader for recordedPrices: readObject opens the element and RecordedPriceReader
   * builds it.
   */
  internal object RecordedPricesListReader : (ResponseReader.ListItemReader) -> RecordedPrice {
    public override fun invoke(reader: ResponseReader.ListItemReader): RecordedPrice =
        reader.readObject<RecordedPrice>(RecordedPriceReader)
  }

  /**
   * Parses the root Data but returns it as Any?, unlike DataMapper, which keeps the Data type.
   */
  class ResponseMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? = GetCollectableValueFinanceInfoChartQuery.Data.invoke(responseReader)
  }

  /**
   * Returns a Sale typed as Any?.
   */
  class SaleMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? = GetCollectableValueFinanceInfoChartQuery.Sale.invoke(responseReader)
  }

  /**
   * Returns a SimilarSale typed as Any?.
   */
  class SimilarSaleMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? = GetCollectableValueFinanceInfoChartQuery.SimilarSale.invoke(responseReader)
  }

  /**
   * A function-object form of SimilarSale.invoke.
   */
  internal object SimilarSaleReader : (ResponseReader) -> SimilarSale {
    public override fun invoke(reader: ResponseReader): SimilarSale = SimilarSale.invoke(reader)
  }

  /**
   * A per-element reader for similarSales, composed from readObject and SimilarSaleReader.
   */
  internal object SimilarSalesListReader : (ResponseReader.ListItemReader) -> SimilarSale {
    public override fun invoke(reader: ResponseReader.ListItemReader): SimilarSale =
        reader.readObject<SimilarSale>(SimilarSaleReader)
  }

  /**
   * Returns a Value typed as Any?.
   */
  class ValueMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? = GetCollectableValueFinanceInfoChartQuery.Value.invoke(responseReader)
  }

  /**
   * A function-object form of Value.invoke.
   */
  internal object ValueReader : (ResponseReader) -> Value {
    public override fun invoke(reader: ResponseReader): Value = Value.invoke(reader)
  }

  /**
   * A per-element reader for the values list, composed from readObject and ValueReader.
   */
  internal object ValuesListReader : (ResponseReader.ListItemReader) -> Value {
    public override fun invoke(reader: ResponseReader.ListItemReader): Value =
        reader.readObject<Value>(ValueReader)
  }

  /**
   * Writes the query's id as an Int under "id", the same output as the marshaller of the query's
   * own variables object.
   */
  class VariablesMarshaller(private val variables: QueryVariables) : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
          writer.writeInt("id", variables.query.id)
      }
  }

    companion object {
        /**
         * The constant operation id returned by operationId(). Nothing in this class computes it
         * from QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String = "8ff7d643dd2e8d5c45c4a6d0973aa8aa883b0b8fca7ba43db4e87f54c32d8228"

        /**
         * The query text, whose selections must mirror the RESPONSE_FIELDS tables: every field a
         * companion invoke reads has to be selected here, and collectableFinanceInfo takes $id as
         * collectableId. \$ escapes the dollar sign so Kotlin does not treat $id as a string
         * template. minify runs once, when the companion object is initialised.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getCollectableValueFinanceInfoChart(\$id: Int!) {\n  collectableFinanceInfo(collectableId: \$id) {\n    __typename\n    collectable {\n      __typename\n      title\n      isTitleUnknown\n      yearCreated\n      isYearCreatedUnknown\n      artist {\n        __typename\n        name\n        modelVersion\n      }\n      image {\n        __typename\n        id\n        originalUrl\n        thumbnailS3PresignedUrl\n        mediumS3PresignedUrl\n        largeS3PresignedUrl\n        s3PresignedUrl\n      }\n      priceMomentum12mo\n      priceMomentum24mo\n      currentEstimatedPriceHigh\n      currentEstimatedPriceLow\n      currentEstimatedPrice\n      appraisals {\n        __typename\n        id\n        currencyObject {\n          __typename\n          code\n          symbol\n        }\n        date\n        type\n        value\n        valueUsd\n        companyName\n        isBestGuess\n      }\n      sales {\n        __typename\n        id\n        currencyObject {\n          __typename\n          code\n          symbol\n        }\n        date\n        type\n        value\n        valueUsd\n        location\n        auctionHouseId\n        auctionHouseName\n        sellerName\n        isValueUnknown\n      }\n      acquired {\n        __typename\n        id\n        currencyObject {\n          __typename\n          code\n          symbol\n        }\n        date\n        location\n        type\n        value\n        valueUsd\n        galeryOrDealerName\n        auctionHouse {\n          __typename\n          id\n          name\n        }\n        artistStudioName\n        sellerName\n        otherType\n        isBestGuess\n        useInsteadOfEstimates\n      }\n    }\n    values {\n      __typename\n      value\n      valueLow\n      valueHigh\n      date\n      timestamp\n    }\n    similarSales {\n      __typename\n      artwork {\n        __typename\n        id\n        laaIds\n        name\n        creationYear\n        measurementsHeight\n        measurementsWidth\n        measurementsDepth\n        measurementsUnit\n        artistId\n        artist {\n          name\n          modelVersion\n          __typename\n        }\n        image {\n          __typename\n          id\n          originalUrl\n          thumbnailS3PresignedUrl\n          mediumS3PresignedUrl\n          largeS3PresignedUrl\n          s3PresignedUrl\n        }\n      }\n      price\n      date\n      auctionHouseName\n      url\n      priceEstimateMinUsdZeroied\n      priceEstimateMaxUsdZeroied\n      timestamp\n    }\n    recordedPrices {\n      __typename\n      value\n      timestamp\n      priceInfo {\n        __typename\n        ... on Appraisal {\n          id\n        }\n        ... on Acquired {\n          id\n        }\n        ... on CollectableSale {\n          id\n        }\n      }\n    }\n  }\n}")

        /**
         * An anonymous OperationName whose name() returns the operation name used in
         * QUERY_DOCUMENT. The query's name() returns this object.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getCollectableValueFinanceInfoChart"
        }
    }
}
