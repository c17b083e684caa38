/*
 * Defines the GraphQL query getSignatures for the Apollo client; it takes no variables and returns
 * a nullable list of nullable strings. Building a request goes through composeRequestBody, which
 * hands this query and its minified document to OperationRequestBodyComposer. Every parse overload
 * ends in SimpleOperationResponseParser, which uses Data.Mapper to read the signatures field.
 * Data.marshaller writes that same field back out, and both directions share the single
 * RESPONSE_FIELDS entry.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class GetSignaturesQuery : Query<GetSignaturesQuery.Data, GetSignaturesQuery.Data, Operation.Variables> {

    override fun operationId() = OPERATION_ID
    override fun queryDocument() = QUERY_DOCUMENT
    override fun variables() = Operation.EMPTY_VARIABLES
    override fun name() = OPERATION_NAME
    override fun responseFieldMapper() = Data.Mapper()
    /**
     * The data is returned unchanged, so Data is both the raw and the wrapped result type.
     */
    override fun wrapData(data: Data?) = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The bytes are copied into a new okio Buffer so they go through the BufferedSource
        // overload and share its parsing path.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // The only field is read as a plain string, so the default adapters are passed here.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passing false and true means the body does not ask for automatic persisted queries and
        // does include the full query document.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // This overload passes the caller's flags through unchanged; the two shorter overloads
        // above it fix them to false and true.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class Data(val signatures: List<String?>?) : Operation.Data {

        companion object {
            /**
             * This one field description is shared by the reader in invoke and the writer in
             * marshaller, so both use the same name and nullability.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList("signatures", "signatures", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // Each list item is read with readString, so the whole list or any single entry
                // can be null.
                return Data(reader.readList(RESPONSE_FIELDS[0]) { it.readString() })
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { invoke(it) }
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], signatures) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeString(it) }
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "99f88735069418fb0c2b318db13528c708e272cc95e4c0f422b210a4572ecf3e"
        /**
         * The query text is minified once, when the companion object is initialised, and that
         * result is what queryDocument returns.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("query getSignatures {\n  signatures\n}")
        val OPERATION_NAME = object : OperationName {

            override fun name(): String {
                return "getSignatures"
            }
        }
    }
}
