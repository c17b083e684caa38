/*
 * Defines one GraphQL query that fetches artworks similar to a given artwork, built on the Apollo
 * Android runtime. The query class holds the caller's variables, turns them into a request body
 * along with the minified query document, and parses a response into nested immutable data
 * classes. Parsing runs from parse through SimpleOperationResponseParser to Data.Mapper, then to
 * each nested class's companion invoke, which reads fields by position from a private
 * RESPONSE_FIELDS array. The same arrays drive each marshaller, so field order in every array,
 * constructor and writer must stay in step.
 */
package unnamed

import com.apollographql.apollo.api.Input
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

/**
 * Only artworkId is required. Every other argument defaults to Input.absent(), which keeps it out
 * of the request entirely. An Input that is defined but holds null is sent as an explicit null
 * instead.
 */
data class ArtworkSimilarQuery(val artworkId:Int,
                               val creationYear:Input<Double> = Input.absent(),
                               val artistId:Input<Int> = Input.absent(),
                               val price:Input<Double> = Input.absent(),
                               val withImagesOnly:Input<Boolean> = Input.absent(),
                               val limit:Input<Int> = Input.absent(),
                               val offset:Input<Int> = Input.absent()) : Query<ArtworkSimilarQuery.Data, ArtworkSimilarQuery.Data, Operation.Variables> {
    /**
     * Returns the fixed OPERATION_ID constant from the companion, the same value for every
     * instance regardless of variables.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Returns the shared minified document, so every instance sends identical query text and
     * differs only in its variables.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME;
    }

    /**
     * Main parse path: the library reads the JSON from the source and uses responseFieldMapper()
     * to build Data. IOException propagates to the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters:ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Copies the bytes into a fresh okio Buffer so the BufferedSource overload above does the
     * actual work.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters:ScalarTypeAdapters): Response<Data> {
        return this.parse(Buffer().write(byteString), scalarTypeAdapters);
    }

    /**
     * Convenience overloads without adapters fall back to ScalarTypeAdapters.DEFAULT. That is
     * enough here because the query uses only built-in scalar types.
     */
    @Throws(IOException::class)
    override fun parse(source: okio.BufferedSource): com.apollographql.apollo.api.Response<ArtworkSimilarQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: okio.ByteString): com.apollographql.apollo.api.Response<ArtworkSimilarQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Fixed choice of no persisted-query mode and a full query document in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters:ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    override fun composeRequestBody(): okio.ByteString = OperationRequestBodyComposer.compose(
  operation = this,
  autoPersistQueries = false,
  withQueryDocument = true,
  scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
)

    /**
     * Lets the caller pick persisted-query mode and whether the document text is included. The two
     * shorter overloads are fixed cases of this one.
     */
    override fun composeRequestBody(autoPersistQueries:Boolean, withQueryDocument:Boolean, scalarTypeAdapters:ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Created once per query instance and excluded from Java serialization. It reads the
     * constructor values when called, and since they are vals, the result for a given instance
     * never changes.
     */
    @Transient
    private val variables : Operation.Variables = object : Operation.Variables() {
        // Example: artworkId = 5 with only limit defined as 10 gives the map {artworkId=5,
        // limit=10}. The other five keys are missing rather than null.
        override fun valueMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> {
            val result = mutableMapOf<kotlin.String, kotlin.Any?>()
            result["artworkId"] = artworkId
            // The defined check is what separates an omitted argument from an explicit null. A
            // defined Input with a null value still puts the key into the map.
            if (creationYear.defined) {
                result["creationYear"] = creationYear.value
            }
            if (artistId.defined) {
                result["artistId"] = artistId.value
            }
            if (price.defined) {
                result["price"] = price.value
            }
            if (withImagesOnly.defined) {
                result["withImagesOnly"] = withImagesOnly.value
            }
            if (limit.defined) {
                result["limit"] = limit.value
            }
            if (offset.defined) {
                result["offset"] = offset.value
            }
            return result
        }

        // Writes the same keys as valueMap with typed writers. The key strings must match the
        // $-variable names in QUERY_DOCUMENT, or the server will not bind them.
        override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller = object : com.apollographql.apollo.api.internal.InputFieldMarshaller{
            @Throws(IOException::class)
            override fun marshal(writer: com.apollographql.apollo.api.internal.InputFieldWriter) {
                // Written unconditionally because the document declares it as Int!. The Kotlin
                // type being a non-null Int guarantees a value.
                writer.writeInt("artworkId", artworkId)
                if (creationYear.defined) {
                    // Float variables in the document are carried as Kotlin Double, so
                    // creationYear and price use writeDouble.
                    writer.writeDouble("creationYear", creationYear.value)
                }
                if (artistId.defined) {
                    writer.writeInt("artistId", artistId.value)
                }
                if (price.defined) {
                    writer.writeDouble("price", price.value)
                }
                if (withImagesOnly.defined) {
                    writer.writeBoolean("withImagesOnly", withImagesOnly.value)
                }
                if (limit.defined) {
                    writer.writeInt("limit", limit.value)
                }
                if (offset.defined) {
                    writer.writeInt("offset", offset.value)
                }
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    /**
     * The data and wrapped types are both Data, so wrapping is the identity.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Both the list and each of its elements may be null, matching the nullable list field in
     * RESPONSE_FIELDS.
     */
    data class Data (val artworkSimilar:List<ArtworkSimilar?>?):Operation.Data{

        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // A null list leaves the forEach unexecuted. A null element passes a null
                    // marshaller, so that item is written as null.
                    writer.writeList(RESPONSE_FIELDS[0], artworkSimilar) { list, listItemWriter ->
                        list?.forEach {
                            listItemWriter.writeObject(it?.marshaller())
                        }
                    }
                }
            }
        }

    companion object {
        /**
         * A single entry, read by index 0. Each argument is described as a Variable reference by
         * name, so the response cache keys this field by the values actually sent.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forList("artworkSimilar", "artworkSimilar", mapOf("artworkId" to mapOf(
                "kind" to "Variable",
                "variableName" to "artworkId"
            ), "creationYear" to mapOf(
                "kind" to "Variable",
                "variableName" to "creationYear"
            ), "artistId" to mapOf(
                "kind" to "Variable",
                "variableName" to "artistId"
            ), "price" to mapOf(
                "kind" to "Variable",
                "variableName" to "price"
            ), "withImagesOnly" to mapOf(
                "kind" to "Variable",
                "variableName" to "withImagesOnly"
            ), "limit" to mapOf(
                "kind" to "Variable",
                "variableName" to "limit"
            ), "offset" to mapOf(
                "kind" to "Variable",
                "variableName" to "offset"
            )), true, null)
        )

        /**
         * Reads the list field, then reads each element as an object and builds an ArtworkSimilar
         * through its companion invoke.
         */
        operator fun invoke(reader: ResponseReader): Data = Data(artworkSimilar = reader.readList<ArtworkSimilar>(RESPONSE_FIELDS[0]) { reader ->
            reader.readObject<ArtworkSimilar> { reader ->
                ArtworkSimilar(reader)
            }
        })

        /**
         * Handed out by responseFieldMapper() on every parse, creating a new mapper each time.
         */
        fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
        }
    }

    /**
     * __typename defaults to the schema type name, but the reader always passes the value read
     * from the response.
     */
    data class ArtworkSimilar (val __typename:String = "Artwork",
                               val id:Int?,
                               val name:String?,
                               val creationYear:Int?,
                               val currentEstimatedPrice:Double?,
                               val priceMomentum12mo:Double?,
                               val artist:Artist?,
                               val image:Image?){

        /**
         * Writes the fields in the same index order the reader uses. Nested objects delegate to
         * their own marshallers, and null nested objects are written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeInt(RESPONSE_FIELDS[1], id)
                    writer.writeString(RESPONSE_FIELDS[2], name)
                    writer.writeInt(RESPONSE_FIELDS[3], creationYear)
                    writer.writeDouble(RESPONSE_FIELDS[4], currentEstimatedPrice)
                    writer.writeDouble(RESPONSE_FIELDS[5], priceMomentum12mo)
                    writer.writeObject(RESPONSE_FIELDS[6], artist?.marshaller())
                    writer.writeObject(RESPONSE_FIELDS[7], image?.marshaller())
                }
            }
        }

        companion object {

            /**
             * Arguments are positional and follow RESPONSE_FIELDS indexes 0 through 7. __typename
             * is the only non-optional field, so its !! throws if the response omits it, while
             * every other field may come back null.
             */
            operator fun invoke(reader: ResponseReader): ArtworkSimilar = ArtworkSimilar(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]), reader.readInt(RESPONSE_FIELDS[3]), reader.readDouble(RESPONSE_FIELDS[4]), reader.readDouble(RESPONSE_FIELDS[5]), reader.readObject<Artist>(RESPONSE_FIELDS[6]) { reader ->
                Artist(reader)
            }, reader.readObject<Image>(RESPONSE_FIELDS[7]) { reader ->
                Image(reader)
            })

            fun Mapper(): ResponseFieldMapper<ArtworkSimilar> = ResponseFieldMapper.invoke { ArtworkSimilar(it) }

            /**
             * The index order here is shared by invoke and marshaller above. Reordering entries
             * without updating both would put values into the wrong fields.
             */
            private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forInt("creationYear", "creationYear", null, true, null),
                ResponseField.forDouble("currentEstimatedPrice", "currentEstimatedPrice", null, true, null),
                ResponseField.forDouble("priceMomentum12mo", "priceMomentum12mo", null, true, null),
                ResponseField.forObject("artist", "artist", null, true, null),
                ResponseField.forObject("image", "image", null, true, null)
            )
        }
    }

    /**
     * Every URL field is nullable and read independently, so any subset may be present.
     */
    data class Image(val __typename:String = "Image",
                     val originalUrl:String?,
                     val thumbnailS3PresignedUrl:String?,
                     val s3PresignedUrl:String?,
                     val largeS3PresignedUrl:String?,
                     val mediumS3PresignedUrl:String?){

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], originalUrl)
                    writer.writeString(RESPONSE_FIELDS[2], thumbnailS3PresignedUrl)
                    writer.writeString(RESPONSE_FIELDS[3], s3PresignedUrl)
                    writer.writeString(RESPONSE_FIELDS[4], largeS3PresignedUrl)
                    writer.writeString(RESPONSE_FIELDS[5], mediumS3PresignedUrl)
                }
            }
        }

        companion object {

            /**
             * Reads the six string fields by index. Only __typename is forced non-null.
             */
            operator fun invoke(reader: ResponseReader): Image = Image(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]), reader.readString(RESPONSE_FIELDS[5]));

            fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper.invoke { Image(it) }

            /**
             * The order must match the Image constructor and its marshaller, indexes 0 through 5.
             */
            private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("originalUrl", "originalUrl", null, true, null),
                ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null, true, null),
                ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null),
                ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true, null),
                ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true, null)
            )
        }
    }

    /**
     * Nested under ArtworkSimilar.artist, and built only when that object is present in the
     * response.
     */
    data class Artist(val __typename:String = "Artist",
                      val name:String?,
                      val modelVersion:String?){

        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], name)
                    writer.writeString(RESPONSE_FIELDS[2], modelVersion)
                }
            }
        }

        companion object {

            /**
             * Same pattern as Image: __typename is required, while name and modelVersion may be
             * null.
             */
            operator fun invoke(reader: ResponseReader): Artist = Artist(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]));

            fun Mapper(): ResponseFieldMapper<Artist> = ResponseFieldMapper.invoke { Artist(it) }

            /**
             * Indexes 0 through 2 line up with the constructor parameters and the writes in
             * marshaller.
             */
            private val RESPONSE_FIELDS:Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("modelVersion", "modelVersion", null, true, null)
            )
        }
    }

    companion object {

        /**
         * Minified once, when the companion is initialised. Nullable Float and Int declarations
         * match the Input<Double> and Input<Int> properties, and the selection set mirrors the
         * fields read by the nested RESPONSE_FIELDS arrays.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query artworkSimilar(\$artworkId: Int!, \$creationYear: Float, \$artistId: Int, \$price: Float, \$withImagesOnly: Boolean, \$limit: Int, \$offset: Int) {\n  artworkSimilar(artworkId: \$artworkId, creationYear:\$creationYear, artistId: \$artistId, price: \$price, withImagesOnly: \$withImagesOnly, limit:\$limit, offset: \$offset) {\n    __typename\n    id\n    name\n    creationYear\n    currentEstimatedPrice\n    priceMomentum12mo\n    artist {\n      __typename\n      name\n      modelVersion\n    }\n    image {\n      __typename\n      originalUrl\n      thumbnailS3PresignedUrl\n      s3PresignedUrl\n      largeS3PresignedUrl\n      mediumS3PresignedUrl\n    }\n  }\n}");
        /**
         * Returned as-is by operationId(). Since it is a constant, it does not change if the
         * document text above is edited.
         */
        const val OPERATION_ID = "ec797262beb26d57321627502cfa8c1dd4083b3314d54d23ade5565e1365ba6b"
        /**
         * Must equal the operation name written in QUERY_DOCUMENT, which is artworkSimilar.
         */
        val OPERATION_NAME: OperationName = object : OperationName { override fun name(): String = "artworkSimilar" }

    }
}
