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

/**
 * Equality and hashing of the query depend only on id, because the variables object is not a
 * constructor parameter.
 */
data class GetCollectableValueFinanceInfoChartQuery(
        val id: Int
) : Query<GetCollectableValueFinanceInfoChartQuery.Data, GetCollectableValueFinanceInfoChartQuery.Data, Operation.Variables> {
    // Exposes the query argument "id" to the request body and cache keys
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call, so callers can't change the query through it.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["id"] = this@GetCollectableValueFinanceInfoChartQuery.id
        }

        // Written as a plain Int to match the non-null "$id: Int!" declared in QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("id", this@GetCollectableValueFinanceInfoChartQuery.id)
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data and the wrapped result are the same type here, so the parsed data is returned as is.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a Buffer so both overloads share one parsing path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Defaults to no persisted-query handshake and always sends the full query document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Artist(
            val __typename: String = "Artist",
            val name: String?,
            val modelVersion: String?
    ) {
        // Indexes must line up with RESPONSE_FIELDS and with invoke; reordering one without the
        // others writes values under the wrong keys.
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Artist.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@Artist.name)
            writer.writeString(RESPONSE_FIELDS[2], this@Artist.modelVersion)
        }

        companion object {
            /**
             * Only __typename is declared non-optional; every other field may come back as null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forString("modelVersion", "modelVersion", null, true, null))

            operator fun invoke(reader: ResponseReader): Artist {
                // Throws if the response lacks __typename, which the field definition marks as
                // required.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val name = reader.readString(RESPONSE_FIELDS[1])
                val modelVersion = reader.readString(RESPONSE_FIELDS[2])
                // Passes __typename from the response, so the "Artist" default applies only when
                // the class is built by hand.
                return Artist(__typename, name, modelVersion)
            }

            /**
             * Each call returns a new mapper that delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Artist> = ResponseFieldMapper { invoke(it) }
        }
    }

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
         * The order here must match RESPONSE_FIELDS and the reads in invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this@Image.__typename)
            // Null is allowed here because the id field is declared optional.
            writer.writeInt(RESPONSE_FIELDS[1], this@Image.id)
            writer.writeString(RESPONSE_FIELDS[2], this@Image.originalUrl)
            writer.writeString(RESPONSE_FIELDS[3], this@Image.thumbnailS3PresignedUrl)
            writer.writeString(RESPONSE_FIELDS[4], this@Image.mediumS3PresignedUrl)
            writer.writeString(RESPONSE_FIELDS[5], this@Image.largeS3PresignedUrl)
            writer.writeString(RESPONSE_FIELDS[6], this@Image.s3PresignedUrl)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forString("originalUrl", "originalUrl", null, true, null),
                    ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null, true, null),
                    ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true, null),
                    ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true, null),
                    ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null))

            operator fun invoke(reader: ResponseReader): Image {
                // Fails fast if __typename is missing, the only required field of this type.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])
                val originalUrl = reader.readString(RESPONSE_FIELDS[2])
                val thumbnailS3PresignedUrl = reader.readString(RESPONSE_FIELDS[3])
                val mediumS3PresignedUrl = reader.readString(RESPONSE_FIELDS[4])
                val largeS3PresignedUrl = reader.readString(RESPONSE_FIELDS[5])
                val s3PresignedUrl = reader.readString(RESPONSE_FIELDS[6])
                // Argument order follows the constructor, not the field names, so keep both in
                // step when adding fields.
                return Image(__typename, id, originalUrl, thumbnailS3PresignedUrl, mediumS3PresignedUrl, largeS3PresignedUrl, s3PresignedUrl)
            }

            fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * Must change together with QUERY_DOCUMENT, since it identifies this exact operation to
         * the server.
         */
        const val OPERATION_ID: String = "8ff7d643dd2e8d5c45c4a6d0973aa8aa883b0b8fca7ba43db4e87f54c32d8228"

        /**
         * The dollar signs are escaped so that "$id" reaches the server as a GraphQL variable and
         * not as Kotlin string interpolation.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getCollectableValueFinanceInfoChart(\$id: Int!) {\n  collectableFinanceInfo(collectableId: \$id) {\n    __typename\n    collectable {\n      __typename\n      title\n      isTitleUnknown\n      yearCreated\n      isYearCreatedUnknown\n      artist {\n        __typename\n        name\n        modelVersion\n      }\n      image {\n        __typename\n        id\n        originalUrl\n        thumbnailS3PresignedUrl\n        mediumS3PresignedUrl\n        largeS3PresignedUrl\n        s3PresignedUrl\n      }\n      priceMomentum12mo\n      priceMomentum24mo\n      currentEstimatedPriceHigh\n      currentEstimatedPriceLow\n      currentEstimatedPrice\n      appraisals {\n        __typename\n        id\n        currencyObject {\n          __typename\n          code\n          symbol\n        }\n        date\n        type\n        value\n        valueUsd\n        companyName\n        isBestGuess\n      }\n      sales {\n        __typename\n        id\n        currencyObject {\n          __typename\n          code\n          symbol\n        }\n        date\n        type\n        value\n        valueUsd\n        location\n        auctionHouseId\n        auctionHouseName\n        sellerName\n        isValueUnknown\n      }\n      acquired {\n        __typename\n        id\n        currencyObject {\n          __typename\n          code\n          symbol\n        }\n        date\n        location\n        type\n        value\n        valueUsd\n        galeryOrDealerName\n        auctionHouse {\n          __typename\n          id\n          name\n        }\n        artistStudioName\n        sellerName\n        otherType\n        isBestGuess\n        useInsteadOfEstimates\n      }\n    }\n    values {\n      __typename\n      value\n      valueLow\n      valueHigh\n      date\n      timestamp\n    }\n    similarSales {\n      __typename\n      artwork {\n        __typename\n        id\n        laaIds\n        name\n        creationYear\n        measurementsHeight\n        measurementsWidth\n        measurementsDepth\n        measurementsUnit\n        artistId\n        artist {\n          name\n          modelVersion\n          __typename\n        }\n        image {\n          __typename\n          id\n          originalUrl\n          thumbnailS3PresignedUrl\n          mediumS3PresignedUrl\n          largeS3PresignedUrl\n          s3PresignedUrl\n        }\n      }\n      price\n      date\n      auctionHouseName\n      url\n      priceEstimateMinUsdZeroied\n      priceEstimateMaxUsdZeroied\n      timestamp\n    }\n    recordedPrices {\n      __typename\n      value\n      timestamp\n      priceInfo {\n        __typename\n        ... on Appraisal {\n          id\n        }\n        ... on Acquired {\n          id\n        }\n        ... on CollectableSale {\n          id\n        }\n      }\n    }\n  }\n}")

        /**
         * Must match the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getCollectableValueFinanceInfoChart"
        }
    }
}
