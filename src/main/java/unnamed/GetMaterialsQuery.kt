/*
 * Defines the getMaterials GraphQL query, with three optional variables, and maps its response
 * into Kotlin data classes. A variable is written only when its Input is defined, so an absent one
 * is left out of the request rather than sent as null. OperationRequestBodyComposer builds request
 * bodies from this operation. SimpleOperationResponseParser handles replies: it calls
 * responseFieldMapper to build Data, and Data builds each Material from a nested reader. Each
 * RESPONSE_FIELDS array is read by position, so the marshallers and invoke functions must index it
 * in the same order it is declared.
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

data class GetMaterialsQuery(
        val query: Input<String> = Input.absent(),
        val limit: Input<Int> = Input.absent(),
        val offset: Input<Int> = Input.absent()
) : Query<GetMaterialsQuery.Data, GetMaterialsQuery.Data, Operation.Variables> {
    /**
     * Marked transient so Java serialization skips it; it holds nothing of its own and reads the
     * three constructor properties each time it is called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Adds a key only for a defined input, so a defined input holding null still appears as a
        // key mapped to null. For example, query set to "steel" with the other two absent gives
        // {"query": "steel"}.
        override fun valueMap(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = mutableMapOf()
            if (query.defined) {
                result["query"] = query.value
            }
            if (limit.defined) {
                result["limit"] = limit.value
            }
            if (offset.defined) {
                result["offset"] = offset.value
            }
            return result
        }

        // Uses the same defined checks as valueMap, so the serialized variables match the map;
        // changing one without the other makes them disagree.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                if (query.defined) {
                    writer.writeString("query", query.value)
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

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data(responseReader) }
    }

    /**
     * The parser reads the response through responseFieldMapper, so Data's invoke decides how the
     * JSON becomes objects.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a fresh Buffer so that the BufferedSource overload does the work.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Always includes the full query text and does not use automatic persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Lets the caller choose whether to send the document text and whether to use automatic
     * persisted queries.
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
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Data serves as both the raw and the wrapped type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The list and its items are both nullable, which matches the field being declared optional.
     */
    data class Data(val materials: List<Material?>?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // A null list is written as null, and a null item writes a null object through
            // it?.marshaller().
            return ResponseFieldMarshaller { writer -> writer.writeList(RESPONSE_FIELDS[0], materials) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller())}} }
        }

        companion object {
            /**
             * Each argument refers to the variable of the same name, so the server takes its
             * values from the variables map rather than from literals.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forList("materials", "materials", mapOf<String, Any>("query" to mapOf<String, Any>("kind" to "Variable", "variableName" to "query"), "limit" to mapOf<String, Any>("kind" to "Variable", "variableName" to "limit"), "offset" to mapOf<String, Any>("kind" to "Variable", "variableName" to "offset")), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // Reads the list, then reads each element as an object and passes its nested
                // reader to Material.
                return Data(materials = reader.readList(RESPONSE_FIELDS[0]) { reader3 -> reader3.readObject { reader2 -> Material(reader2) }})
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Only __typename is non-nullable; the other fields may be missing from the response.
     */
    data class Material(
            val __typename: String = "Material",
            val id: Int?,
            val name: String?,
            val label: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], label)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forString("label", "label", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Material {
                // The !! throws a NullPointerException if __typename is missing, in line with its
                // field being declared non-optional.
                return Material(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id = reader.readInt(RESPONSE_FIELDS[1]), name = reader.readString(RESPONSE_FIELDS[2]), label = reader.readString(RESPONSE_FIELDS[3]))
            }

            fun Mapper(): ResponseFieldMapper<Material> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "67b15b70d5f49e3d979f94dc39e35c653b71848d9ed6527778b8279973de64cd"

        /**
         * Minified once, when the companion object is initialized. The ${'$'} writes a literal
         * dollar sign so the GraphQL variables are not read as Kotlin string templates, and
         * trimMargin removes everything up to each margin bar.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
          |query getMaterials(${'$'}query: String, ${'$'}limit: Int, ${'$'}offset: Int) {
          |  materials(query: ${'$'}query, limit: ${'$'}limit, offset: ${'$'}offset) {
          |    __typename
          |    id
          |    name
          |    label
          |  }
          |}
          """.trimMargin()
        )

        /**
         * Returns the same name that the query document declares.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "getMaterials"
            }
        }
    }
}
