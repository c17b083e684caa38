/*
 * Defines a GraphQL query with no variables that fetches the userProfile object (typename, id,
 * confirmed flag, email) and maps the JSON response into Data and UserProfile. Reading runs
 * through responseFieldMapper into Data.invoke, which reads the userProfile object and passes it
 * to UserProfile.invoke. The marshallers write the same fields back through the same
 * RESPONSE_FIELDS arrays. Every parse overload ends in SimpleOperationResponseParser, filling in
 * the default scalar adapters or wrapping a ByteString in a Buffer. Request bodies come from
 * OperationRequestBodyComposer.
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

class IsEmailConfirmedQuery : Query<IsEmailConfirmedQuery.Data, IsEmailConfirmedQuery.Data, Operation.Variables> {
    data class Data(val userProfile: UserProfile?) : Operation.Data {
        companion object {
            /**
             * The array holds one field, an optional object, and both invoke and marshaller read
             * it at index 0.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.Companion.forObject("userProfile",
                    "userProfile", null, true, null))

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
            }
            /**
             * readObject runs the lambda only when the object is present, so a missing or null
             * userProfile yields Data(null).
             */
            operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject<UserProfile>(RESPONSE_FIELDS[0])
            { UserProfile.invoke(it) })
        }

        override fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                val field = RESPONSE_FIELDS[0]
                // A null userProfile writes null for the field.
                writer.writeObject(field, userProfile?.marshaller())
            }
        }
    }

    data class UserProfile(val __typename: String = "UserProfile", val id: Int?, val confirmed: Boolean?, val email: String?) {
        companion object {
            /**
             * invoke and marshaller index this array by position: 0 __typename, 1 id, 2 confirmed,
             * 3 email. Reordering it would mix up reads and writes. Only __typename is marked
             * non-nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.Companion.forString("__typename",
                    "__typename", null, false, null), ResponseField.Companion.forInt("id", "id", null, true, null),
                    ResponseField.Companion.forBoolean("confirmed", "confirmed", null, true, null),
                    ResponseField.Companion.forString("email", "email", null, true, null))

            fun Mapper(): ResponseFieldMapper<UserProfile> = object : ResponseFieldMapper<UserProfile> {
                override fun map(responseReader: ResponseReader): UserProfile =invoke(responseReader)
            }
            /**
             * The !! throws if the response has no __typename. The other three fields stay null
             * when absent.
             */
            operator fun invoke(reader: ResponseReader): UserProfile = UserProfile(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1]), reader.readBoolean(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]))
        }

        fun marshaller(): ResponseFieldMarshaller = object: ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeBoolean(RESPONSE_FIELDS[2], confirmed)
                writer.writeString(RESPONSE_FIELDS[3], email)
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    /**
     * The response data and the wrapped type are the same class, so the data is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The flags false and true mean no automatic persisted query and the query document included.
     * The three-argument overload below lets callers pick both.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    companion object {
        /**
         * Returned by operationId(). It is a fixed constant and is not computed from
         * QUERY_DOCUMENT here.
         */
        const val OPERATION_ID: String = "5fc63cc757184321adbad5cd8a36a544a255594b3d96d3253b12bd261171f94d"

        /**
         * The text is minified once, when the companion object is initialised, and queryDocument()
         * returns that result.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query isEmailConfirmed {\n"
                + "  userProfile {\n"
                + "    __typename\n"
                + "    id\n"
                + "    confirmed\n"
                + "    email\n"
                + "  }\n"
                + "}")

        val OPERATION_NAME: OperationName = object : OperationName {
            // Reported by name(). It matches the operation name written in QUERY_DOCUMENT.
            override fun name(): String = "isEmailConfirmed"
        }
    }
}
