/*
 * Defines a GraphQL query that fetches a single artwork record by an integer laaLotId and turns
 * the JSON reply into nested immutable data classes. The query object gives the Apollo runtime its
 * minified document, operation name, operation id and its one variable; composeRequestBody builds
 * the request body, and parse turns a reply into Response<Data>. Parsing goes through
 * SimpleOperationResponseParser, which calls Data.invoke, then LaaArtwork.invoke, then
 * Artist.invoke and Image.invoke, each reading fields by position from its own private
 * RESPONSE_FIELDS array. The marshaller methods walk the same arrays in the same order to write
 * data back out, so the query text, each array, each constructor, invoke and marshaller must
 * change together.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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

/**
 * laaLotId is the only constructor property, so two queries built with the same id are equal and
 * share a hashCode. That value is also the one the variables object below reports. For example,
 * GetLaaArtworkQuery(7) always sends laaLotId 7.
 */
data class GetLaaArtworkQuery(
    val laaLotId: Int
) : Query<GetLaaArtworkQuery.Data, GetLaaArtworkQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key must equal the $laaLotId variable declared in QUERY_DOCUMENT and named in the
        // laaArtwork argument map, or the server and the field arguments will not see the value. A
        // fresh map is built on each call, so callers cannot change the stored id through it.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("laaLotId", laaLotId)
        }

        // This writes the same single variable as valueMap, but as a non-null Int through the
        // writer. It matches the Int! type declared in the query text, so both paths have to be
        // renamed together.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeInt("laaLotId", laaLotId)
                }
            }
        }
    }

    /**
     * This always returns the minified text built once in the companion object, not the indented
     * source.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * The runtime uses this name for the operationName entry of the request, and it matches the
     * name written after the query keyword in the document.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * This does the same thing as Data.Mapper(). It is the entry point
     * SimpleOperationResponseParser uses to map the top-level data object into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    /**
     * This is the only overload that parses directly. The other three wrap their input or fill in
     * the default scalar adapters and then delegate here. Reading errors from the source surface
     * as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)}

    /**
     * This copies the bytes into a new okio Buffer so that the BufferedSource overload can read
     * them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)}

    /**
     * This uses ScalarTypeAdapters.DEFAULT. Any custom scalar, such as the DATE field
     * dateLastSold, is then decoded only by whatever those defaults provide.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)}

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)}

    /**
     * With persisted queries off and the document included, the body carries the operation name,
     * the variables (for example {"laaLotId": 7}) and the full minified query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = scalarTypeAdapters)}

    /**
     * This is the same as the overload above, but it uses the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)}

    /**
     * This is the only overload that lets the caller turn on persisted queries or leave the query
     * text out. In that case the server must recognise the operation from the id returned by
     * operationId().
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters)}

    /**
     * This returns the constant id declared in the companion object. The composer draws on it when
     * persisted queries are requested, so it has to be regenerated whenever QUERY_DOCUMENT
     * changes.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * This query has only one data type, so the parsed data is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * laaArtwork is nullable because its response field is declared optional. A reply whose
     * laaArtwork is null gives Data(null) and not a parse failure.
     */
    data class Data(
        val laaArtwork: LaaArtwork?
    ) : Operation.Data {
        /**
         * When laaArtwork is null, the safe call hands writeObject a null marshaller, so the field
         * is written as null rather than skipped.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(RESPONSE_FIELDS[0], laaArtwork?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The argument map marks the field's laaLotId argument as a reference to the operation
             * variable of that name, not a literal. The runtime resolves it from variables()
             * whenever it needs the field's arguments.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject(
                    "laaArtwork", "laaArtwork",
                    mapOf(
                            "laaLotId" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "laaLotId")), true, null)
            )

            /**
             * Reading by RESPONSE_FIELDS[0] finds the JSON key laaArtwork. The block runs only
             * when the value is a non-null object, and it hands the nested reader to
             * LaaArtwork.invoke.
             */
            fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject<LaaArtwork>(RESPONSE_FIELDS[0]) { reader2
                    ->
                    LaaArtwork.invoke(reader2)
                })
            }

            /**
             * This builds a new mapper object on each call, which delegates to invoke. It behaves
             * the same as the query's responseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data.invoke(responseReader)
                    }
                }
            }
        }
    }

    /**
     * Every field except __typename is nullable to match its optional response field. The
     * __typename default applies only when code builds an instance directly, because invoke always
     * passes the value it reads from the reply.
     */
    data class LaaArtwork(
        val artistId: Int?,
        val laaIds: List<Int?>?,
        val artist: Artist?,
        val creationYear: Int?,
        val currentEstimatedPrice: Double?,
        val dateLastSold: Any?,
        val lotImagePresignedUrl: String?,
        val lastPrice: Double?,
        val lastSoldAuctionHouseName: String?,
        val id: Int?,
        val measurementsWidth: Double?,
        val measurementsHeight: Double?,
        val measurementsDepth: Double?,
        val measurementsUnit: String?,
        val name: String?,
        val placeLastSold: String?,
        val currentEstimatedPriceHigh: Double?,
        val currentEstimatedPriceLow: Double?,
        val hasEditions: Boolean?,
        val parentId: Int?,
        val priceMomentum12mo: Double?,
        val priceMomentum24mo: Double?,
        val image: Image?,
        val __typename: String = "Artwork"
    ) {
        /**
         * The writes follow RESPONSE_FIELDS indices 0 to 23 in order, which is also the order of
         * the selection set in QUERY_DOCUMENT. Inserting a field in one place without shifting the
         * others would pair values with the wrong keys.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeInt(RESPONSE_FIELDS[0], artistId)
                    // The lambda receives the whole list and writes each element, nulls included,
                    // through the item writer. When laaIds itself is null the lambda has nothing
                    // to iterate.
                    writer.writeList(RESPONSE_FIELDS[1], laaIds) { value, listItemWriter ->
                        value?.forEach { value ->
                            listItemWriter.writeInt(value)
                        }
                    }
                    // Nested objects write themselves through their own marshaller, and a null
                    // artist gives writeObject a null marshaller.
                    writer.writeObject(RESPONSE_FIELDS[2], artist?.marshaller())
                    writer.writeInt(RESPONSE_FIELDS[3], creationYear)
                    writer.writeDouble(RESPONSE_FIELDS[4], currentEstimatedPrice)
                    // The cast holds only because index 5 was built with forCustomType. If another
                    // kind of field were moved to that position, this line and the matching read
                    // in invoke would throw ClassCastException.
                    writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, dateLastSold)
                    writer.writeString(RESPONSE_FIELDS[6], lotImagePresignedUrl)
                    writer.writeDouble(RESPONSE_FIELDS[7], lastPrice)
                    writer.writeString(RESPONSE_FIELDS[8], lastSoldAuctionHouseName)
                    writer.writeInt(RESPONSE_FIELDS[9], id)
                    writer.writeDouble(RESPONSE_FIELDS[10], measurementsWidth)
                    writer.writeDouble(RESPONSE_FIELDS[11], measurementsHeight)
                    writer.writeDouble(RESPONSE_FIELDS[12], measurementsDepth)
                    writer.writeString(RESPONSE_FIELDS[13], measurementsUnit)
                    writer.writeString(RESPONSE_FIELDS[14], name)
                    writer.writeString(RESPONSE_FIELDS[15], placeLastSold)
                    writer.writeDouble(RESPONSE_FIELDS[16], currentEstimatedPriceHigh)
                    writer.writeDouble(RESPONSE_FIELDS[17], currentEstimatedPriceLow)
                    writer.writeBoolean(RESPONSE_FIELDS[18], hasEditions)
                    writer.writeInt(RESPONSE_FIELDS[19], parentId)
                    writer.writeDouble(RESPONSE_FIELDS[20], priceMomentum12mo)
                    writer.writeDouble(RESPONSE_FIELDS[21], priceMomentum24mo)
                    writer.writeObject(RESPONSE_FIELDS[22], image?.marshaller())
                    writer.writeString(RESPONSE_FIELDS[23], __typename)
                }
            }
        }

        companion object {
            /**
             * The array positions are the contract shared by invoke and marshaller. The last
             * entry, __typename, is the only one declared non-optional (false), which is why both
             * read sites use !! on it.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forInt("artistId", "artistId", null, true, null),
                    ResponseField.forList("laaIds", "laaIds", null, true, null),
                    ResponseField.forObject("artist", "artist", null, true, null),
                    ResponseField.forInt("creationYear", "creationYear", null, true, null),
                    ResponseField.forDouble(
                    "currentEstimatedPrice", "currentEstimatedPrice", null,
                    true, null),
                    ResponseField.forCustomType(
                    "dateLastSold", "dateLastSold", null, true,
                    CustomType.DATE as ScalarType, null),
                    ResponseField.forString(
                    "lotImagePresignedUrl", "lotImagePresignedUrl", null,
                    true, null),
                    ResponseField.forDouble("lastPrice", "lastPrice", null, true, null),
                    ResponseField.forString(
                    "lastSoldAuctionHouseName",
                    "lastSoldAuctionHouseName", null, true, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forDouble("measurementsWidth", "measurementsWidth",
                            null, true, null),
                    ResponseField.forDouble("measurementsHeight", "measurementsHeight",
                            null, true, null),
                    ResponseField.forDouble("measurementsDepth", "measurementsDepth",
                            null, true, null),
                    ResponseField.forString("measurementsUnit", "measurementsUnit", null,
                            true, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forString("placeLastSold", "placeLastSold", null, true,
                            null),
                    ResponseField.forDouble(
                    "currentEstimatedPriceHigh", "currentEstimatedPriceHigh", null,
                    true, null),
                    ResponseField.forDouble(
                    "currentEstimatedPriceLow", "currentEstimatedPriceLow", null,
                    true, null),
                    ResponseField.forBoolean("hasEditions", "hasEditions", null, true, null),
                    ResponseField.forInt("parentId", "parentId", null, true, null),
                    ResponseField.forDouble("priceMomentum12mo", "priceMomentum12mo", null,
                            true, null),
                    ResponseField.forDouble("priceMomentum24mo", "priceMomentum24mo", null,
                            true, null),
                    ResponseField.forObject("image", "image", null, true, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Each argument reads one field by its array index. The named arguments make the
             * mapping visible, but the index still has to match the position in RESPONSE_FIELDS.
             * Lists are read element by element with readInt, and nested objects are delegated to
             * Artist.invoke and Image.invoke. A reply without __typename makes the final !! throw
             * NullPointerException, which aborts the whole parse.
             */
            fun invoke(reader: ResponseReader): LaaArtwork {
                return LaaArtwork(
                    artistId = reader.readInt(RESPONSE_FIELDS[0]),
                    laaIds = reader.readList<Int>(RESPONSE_FIELDS[1]) { reader2
                        ->
                        reader2.readInt()
                    },
                    artist = reader.readObject<Artist>(RESPONSE_FIELDS[2]) { reader2
                        ->
                        Artist.invoke(reader2)
                    },
                    creationYear = reader.readInt(RESPONSE_FIELDS[3]),
                    currentEstimatedPrice = reader.readDouble(RESPONSE_FIELDS[4]),
                    dateLastSold = reader.readCustomType<Any>(RESPONSE_FIELDS[5] as
                            ResponseField.CustomTypeField),
                    lotImagePresignedUrl = reader.readString(RESPONSE_FIELDS[6]),
                    lastPrice = reader.readDouble(RESPONSE_FIELDS[7]),
                    lastSoldAuctionHouseName = reader.readString(RESPONSE_FIELDS[8]),
                    id = reader.readInt(RESPONSE_FIELDS[9]),
                    measurementsWidth = reader.readDouble(RESPONSE_FIELDS[10]),
                    measurementsHeight = reader.readDouble(RESPONSE_FIELDS[11]),
                    measurementsDepth = reader.readDouble(RESPONSE_FIELDS[12]),
                    measurementsUnit = reader.readString(RESPONSE_FIELDS[13]),
                    name = reader.readString(RESPONSE_FIELDS[14]),
                    placeLastSold = reader.readString(RESPONSE_FIELDS[15]),
                    currentEstimatedPriceHigh = reader.readDouble(RESPONSE_FIELDS[16]),
                    currentEstimatedPriceLow = reader.readDouble(RESPONSE_FIELDS[17]),
                    hasEditions = reader.readBoolean(RESPONSE_FIELDS[18]),
                    parentId = reader.readInt(RESPONSE_FIELDS[19]),
                    priceMomentum12mo = reader.readDouble(RESPONSE_FIELDS[20]),
                    priceMomentum24mo = reader.readDouble(RESPONSE_FIELDS[21]),
                    image = reader.readObject<Image>(RESPONSE_FIELDS[22]) { reader2
                        ->
                        Image.invoke(reader2)
                    },
                    __typename = reader.readString(RESPONSE_FIELDS[23])!!
                )
            }

            /**
             * This returns a new mapper on each call that delegates to LaaArtwork.invoke, for
             * callers that need a ResponseFieldMapper instead of a direct reader call.
             */
            fun Mapper(): ResponseFieldMapper<LaaArtwork> {
                return object : ResponseFieldMapper<LaaArtwork> {
                    override fun map(responseReader: ResponseReader): LaaArtwork {
                        return LaaArtwork.invoke(responseReader)
                    }
                }
            }
        }
    }

    /**
     * Unlike the other two classes, __typename comes first here, matching its position in the
     * image selection set and at index 0 of RESPONSE_FIELDS. The default value again affects only
     * direct construction.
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
         * The write order is 0 to 6, the same as in invoke and RESPONSE_FIELDS, with __typename
         * first.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(RESPONSE_FIELDS[1], id)
                    writer.writeString(RESPONSE_FIELDS[2], originalUrl)
                    writer.writeString(RESPONSE_FIELDS[3], thumbnailS3PresignedUrl)
                    writer.writeString(RESPONSE_FIELDS[4], mediumS3PresignedUrl)
                    writer.writeString(RESPONSE_FIELDS[5], largeS3PresignedUrl)
                    writer.writeString(RESPONSE_FIELDS[6], s3PresignedUrl)
                }
            }
        }

        companion object {
            /**
             * Only __typename is declared non-optional. All the URL fields and id may be null in a
             * reply without failing the parse.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forString("originalUrl", "originalUrl", null, true, null),
                    ResponseField.forString(
                    "thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl",
                    null, true, null),
                    ResponseField.forString(
                    "mediumS3PresignedUrl", "mediumS3PresignedUrl", null,
                    true, null),
                    ResponseField.forString(
                    "largeS3PresignedUrl", "largeS3PresignedUrl", null, true,
                    null),
                    ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null)
            )

            /**
             * readString on index 0 is forced with !!, so an image object that lacks __typename
             * throws and fails the parse. The other six values keep any null they hold.
             */
            fun invoke(reader: ResponseReader): Image {
                return Image(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1]),
                    originalUrl = reader.readString(RESPONSE_FIELDS[2]),
                    thumbnailS3PresignedUrl = reader.readString(RESPONSE_FIELDS[3]),
                    mediumS3PresignedUrl = reader.readString(RESPONSE_FIELDS[4]),
                    largeS3PresignedUrl = reader.readString(RESPONSE_FIELDS[5]),
                    s3PresignedUrl = reader.readString(RESPONSE_FIELDS[6])
                )
            }

            /**
             * This returns a new mapper per call that delegates to Image.invoke, in the same way
             * as the other Mapper functions.
             */
            fun Mapper(): ResponseFieldMapper<Image> {
                return object : ResponseFieldMapper<Image> {
                    override fun map(responseReader: ResponseReader): Image {
                        return Image.invoke(responseReader)
                    }
                }
            }
        }
    }

    /**
     * supportedModelVersions may be null as a whole and may also hold null entries, matching
     * List<String?>?. The __typename default applies only when code builds an instance directly.
     */
    data class Artist(
        val name: String?,
        val modelVersion: String?,
        val supportedModelVersions: List<String?>?,
        val __typename: String = "Artist"
    ) {
        /**
         * The fields are written in RESPONSE_FIELDS order, with __typename last, as in the artist
         * selection set.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], name)
                    writer.writeString(RESPONSE_FIELDS[1], modelVersion)
                    // Each element, null or not, is passed to writeString, so nulls inside the
                    // list keep their positions.
                    writer.writeList(RESPONSE_FIELDS[2], supportedModelVersions) { value,
                                                                                   listItemWriter ->
                        value?.forEach { value ->
                            listItemWriter.writeString(value)
                        }
                    }
                    writer.writeString(RESPONSE_FIELDS[3], __typename)
                }
            }
        }

        companion object {
            /**
             * Index 2 is declared with forList and carries no element type, so the element reader
             * in invoke decides that entries are read as strings.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forString("modelVersion", "modelVersion", null, true, null),
                    ResponseField.forList(
                    "supportedModelVersions",
                    "supportedModelVersions", null, true, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * readList calls the block once per element and calls readString on each one.
             * __typename is forced with !!, so an artist object without it fails the parse.
             */
            fun invoke(reader: ResponseReader): Artist {
                return Artist(
                    name = reader.readString(RESPONSE_FIELDS[0]),
                    modelVersion = reader.readString(RESPONSE_FIELDS[1]),
                    supportedModelVersions = reader.readList<String>(RESPONSE_FIELDS[2]) { reader2
                        -> reader2.readString() },
                    __typename = reader.readString(RESPONSE_FIELDS[3])!!
                )
            }

            /**
             * This builds a new mapper that delegates to Artist.invoke, so it behaves the same as
             * calling invoke directly.
             */
            fun Mapper(): ResponseFieldMapper<Artist> {
                return object : ResponseFieldMapper<Artist> {
                    override fun map(responseReader: ResponseReader): Artist {
                        return Artist.invoke(responseReader)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This is the fixed id of this exact query text. When persisted queries are enabled, the
         * server has to know the operation by this value, so it has to be replaced whenever the
         * document text changes.
         */
        const val OPERATION_ID: String =
                "4d954898a7aed635ec87e58751dc8d05ae20e3dd31029ecfb8fb6b4ec4dbf7a0"

        /**
         * ${'$'} writes a literal dollar sign, because a bare $ in a Kotlin raw string would start
         * a template. trimMargin strips each line up to its | marker, and QueryDocumentMinifier
         * then collapses the whitespace once, when the companion object is first used. The
         * variable name, the field names and their order must stay matched to the RESPONSE_FIELDS
         * arrays above.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
          |query getLaaArtwork(${'$'}laaLotId: Int!) {
          |  laaArtwork(laaLotId: ${'$'}laaLotId) {
          |    artistId
          |    laaIds
          |    artist {
          |      name
          |      modelVersion
          |      supportedModelVersions
          |      __typename
          |    }
          |    creationYear
          |    currentEstimatedPrice
          |    dateLastSold
          |    lotImagePresignedUrl
          |    lastPrice
          |    lastSoldAuctionHouseName
          |    id
          |    measurementsWidth
          |    measurementsHeight
          |    measurementsDepth
          |    measurementsUnit
          |    name
          |    placeLastSold
          |    currentEstimatedPriceHigh
          |    currentEstimatedPriceLow
          |    hasEditions
          |    parentId
          |    priceMomentum12mo
          |    priceMomentum24mo
          |    image {
          |      __typename
          |      id
          |      originalUrl
          |      thumbnailS3PresignedUrl
          |      mediumS3PresignedUrl
          |      largeS3PresignedUrl
          |      s3PresignedUrl
          |    }
          |    __typename
          |  }
          |}
        """.trimMargin(
        )
        )

        /**
         * The string must equal the name after the query keyword in QUERY_DOCUMENT, so that the
         * operationName sent to the server matches the operation in the document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getLaaArtwork"
        }
    }
}
