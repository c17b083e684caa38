/*
 * Defines a GraphQL query that fetches one artist by integer id, with a nested photo, and converts
 * the response to and from typed objects. The query supplies the minified document, its operation
 * name and id, and its variables to the request composer. Responses go through the parse overloads
 * to SimpleOperationResponseParser, which calls responseFieldMapper and then the nested companion
 * invoke readers. Each nested class keeps a private RESPONSE_FIELDS array that its reader and
 * marshaller both index by position, so order in that array is shared state.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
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

/**
 * Only id takes part in the data class equals, hashCode and copy, so two queries with the same id
 * compare equal.
 */
data class GetLaaArtistQuery(
    val id: Int
) : Query<GetLaaArtistQuery.Data, GetLaaArtistQuery.Data, Operation.Variables> {
    /**
     * Marked as a JVM transient field so Java serialization skips it; it reads id lazily from the
     * enclosing query each time.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
      // Builds a new map on each call; the key "id" must match the $id variable declared in
      // QUERY_DOCUMENT, e.g. id = 42 gives {"id"=42}.
      override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        result["id"] = id
        return result
      }

      // Writes the variable as an Int under "id", matching the Int! type in the document; a
      // non-null Kotlin Int always satisfies it.
      override fun marshaller(): InputFieldMarshaller {
        return object : InputFieldMarshaller {
          override fun marshal(writer: InputFieldWriter) {
            writer.writeInt("id", id)
          }
        }
      }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Each map call starts at the response root and delegates to Data.invoke, which reads
     * laaArtist and, through it, photo.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
      override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }

    /**
     * The parser reads the JSON from source and builds Data through this query's
     * responseFieldMapper, using the given adapters for scalar types.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new Buffer so the BufferedSource overload does the actual parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This overload and the next use ScalarTypeAdapters.DEFAULT, which is enough here because the
     * selection holds only Int and String fields.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Fixed flags: the body carries the full query document and does not use automatic persisted
     * queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this@GetLaaArtistQuery,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this@GetLaaArtistQuery,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    /**
     * Passes both flags through unchanged, so the caller decides whether the document text is
     * included.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
            operation = this@GetLaaArtistQuery,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Returns the constant hex string from the companion as is.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Data serves as both the raw and the wrapped result type, so the data passes through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * An Artist
     */
    data class LaaArtist(
        val id: Int?,
        val name: String?,
        val nationality: String?,
        val bio: String?,
        val birth: Int?,
        val death: Int?,
        val longBio: String?,
        val artworksCount: Int?,
        val lotsCount: Int?,
        val photo: Photo?,
        val __typename: String = "Artist"
    ) {
        /**
         * Each write uses the RESPONSE_FIELDS entry at the same index as invoke reads, so changing
         * one list without the other writes values under the wrong field names.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeInt(RESPONSE_FIELDS[0], id)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeString(RESPONSE_FIELDS[2], nationality)
                writer.writeString(RESPONSE_FIELDS[3], bio)
                writer.writeInt(RESPONSE_FIELDS[4], birth)
                writer.writeInt(RESPONSE_FIELDS[5], death)
                writer.writeString(RESPONSE_FIELDS[6], longBio)
                writer.writeInt(RESPONSE_FIELDS[7], artworksCount)
                writer.writeInt(RESPONSE_FIELDS[8], lotsCount)
                // A null photo passes a null marshaller, so the field is written as null rather
                // than omitted.
                writer.writeObject(RESPONSE_FIELDS[9], photo?.marshaller())
                writer.writeString(RESPONSE_FIELDS[10], __typename)
            }
        }

        companion object {
            /**
             * The fourth argument is the optional flag: every field is nullable except __typename,
             * which is why invoke applies !! only to that read.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("nationality", "nationality", null, true, null),
                ResponseField.forString("bio", "bio", null, true, null),
                ResponseField.forInt("birth", "birth", null, true, null),
                ResponseField.forInt("death", "death", null, true, null),
                ResponseField.forString("longBio", "longBio", null, true, null),
                ResponseField.forInt("artworksCount", "artworksCount", null, true, null),
                ResponseField.forInt("lotsCount", "lotsCount", null, true, null),
                ResponseField.forObject("photo", "photo", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The operator invoke lets callers write LaaArtist(reader); if the response lacks
             * __typename, the !! throws a NullPointerException and the parse fails.
             */
            operator fun invoke(reader: ResponseReader): LaaArtist = LaaArtist(
                id = reader.readInt(RESPONSE_FIELDS[0]),
                name = reader.readString(RESPONSE_FIELDS[1]),
                nationality = reader.readString(RESPONSE_FIELDS[2]),
                bio = reader.readString(RESPONSE_FIELDS[3]),
                birth = reader.readInt(RESPONSE_FIELDS[4]),
                death = reader.readInt(RESPONSE_FIELDS[5]),
                longBio = reader.readString(RESPONSE_FIELDS[6]),
                artworksCount = reader.readInt(RESPONSE_FIELDS[7]),
                lotsCount = reader.readInt(RESPONSE_FIELDS[8]),
                photo = reader.readObject(RESPONSE_FIELDS[9]) { reader ->
                  Photo(reader)
                },
                __typename = reader.readString(RESPONSE_FIELDS[10])!!
            )

            /**
             * Wraps the companion invoke for code that needs a ResponseFieldMapper instead of a
             * function call.
             */
            fun Mapper(): ResponseFieldMapper<LaaArtist> = object : ResponseFieldMapper<LaaArtist> {
              override fun map(responseReader: ResponseReader): LaaArtist = Companion(responseReader)
            }
        }
    }

    /**
     * The default "Image" applies only when the class is built directly; invoke always passes the
     * value read from the response.
     */
    data class Photo(
        val __typename: String = "Image",
        val id: Int?,
        val originalUrl: String?,
        val thumbnailS3PresignedUrl: String?,
        val mediumS3PresignedUrl: String?,
        val largeS3PresignedUrl: String?,
        val s3PresignedUrl: String?
    ) {
        /**
         * Here __typename is written first, unlike LaaArtist where it comes last; each class
         * follows the order of its own selection in the document.
         */
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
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

        companion object {
            /**
             * Indices 0 to 6 must stay aligned with the reads in invoke and the writes in
             * marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("originalUrl", "originalUrl", null, true, null),
                ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null, true, null),
                ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true, null),
                ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true, null),
                ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null)
            )

            /**
             * The photo reader is called only when the photo object is present, and receives a
             * reader scoped to that nested object.
             */
            operator fun invoke(reader: ResponseReader): Photo = Photo(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readInt(RESPONSE_FIELDS[1]),
                originalUrl = reader.readString(RESPONSE_FIELDS[2]),
                thumbnailS3PresignedUrl = reader.readString(RESPONSE_FIELDS[3]),
                mediumS3PresignedUrl = reader.readString(RESPONSE_FIELDS[4]),
                largeS3PresignedUrl = reader.readString(RESPONSE_FIELDS[5]),
                s3PresignedUrl = reader.readString(RESPONSE_FIELDS[6])
            )

            /**
             * Same wrapper as LaaArtist.Mapper, producing Photo from a reader positioned on a
             * photo object.
             */
            fun Mapper(): ResponseFieldMapper<Photo> = object : ResponseFieldMapper<Photo> {
              override fun map(responseReader: ResponseReader): Photo = Companion(responseReader)
            }
        }
    }

    /**
     * Root of the response, with a single nullable laaArtist field; null stands for an artist that
     * was not returned.
     */
    data class Data(
        val laaArtist: LaaArtist?
    ) : Operation.Data {
        /**
         * Writes only laaArtist; the nested marshallers write the artist and photo fields below
         * it.
         */
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeObject(RESPONSE_FIELDS[0], laaArtist?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map says that artistId takes its value from the operation variable
             * named "id", mirroring laaArtist(artistId: $id) in the document.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("laaArtist", "laaArtist", mapOf<String, Any>("artistId"
                  to mapOf<String, Any>("kind" to "Variable", "variableName" to "id")), true, null)
            )

            /**
             * A null or missing laaArtist gives Data(laaArtist = null) without calling the nested
             * reader.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                laaArtist = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                  LaaArtist(reader)
                }
            )

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
              override fun map(responseReader: ResponseReader): Data = Companion(responseReader)
            }
        }
    }

    /**
     * Shared constants that the query returns from name, operationId and queryDocument.
     */
    companion object {
        /**
         * The query operation name.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
          // Must match the operation name declared in QUERY_DOCUMENT, "query getLaaArtist".
          override fun name(): String = "getLaaArtist"
        }

        /**
         * Unique id of this query operation.
         */
        const val OPERATION_ID: String =
                "e2765992c4d904d042d4e1b939f64e98fc4a6b6b215500333190f54518caf6ae"

        /**
         * The minified GraphQL document of this query.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
        |query getLaaArtist(${'$'}id: Int!) {
        |  laaArtist(artistId: ${'$'}id) {
        |    id
        |    name
        |    nationality
        |    bio
        |    birth
        |    death
        |    longBio
        |    artworksCount
        |    lotsCount
        |    photo {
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
        """.trimMargin()
            )
    }
}
