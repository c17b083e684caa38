package unnamed

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import type.InputCollectableSale

data class CreateCollectableSaleMutation(
    val input: Input<InputCollectableSale?> = Input.absent(),
    val id: Int
) : Mutation<CreateCollectableSaleMutation.Data, CreateCollectableSaleMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        // An absent input leaves the "input" key out entirely. An input defined as null still puts
        // the key with a null value, so the server receives an explicit null.
        if (input.defined) {
        put("input", input.value)
        }
        // The id is always sent because the query declares it as Int!.
        put("id", id)
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if (input.defined) {
        writer.writeObject("input", input.value?.marshaller())
        }
        writer.writeInt("id", id)
        }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Data serves as both the wrapped and the raw type, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this@CreateCollectableSaleMutation, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class Data(
        val createCollectableSale: CreateCollectableSale?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], createCollectableSale?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                "createCollectableSale",
                "createCollectableSale",
                mapOf<String, Any>("collectableId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "id"), "saleData" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")), true, null)
                )
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    createCollectableSale = reader.readObject<CreateCollectableSale>(RESPONSE_FIELDS[0]) { reader ->
                        CreateCollectableSale(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
            Data(responseReader)
            }
        }
    }

    data class CreateCollectableSale(
        val __typename: String = "CollectableSale",
        val id: Int?,
        val valueUsd: Double?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@CreateCollectableSale.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeDouble(RESPONSE_FIELDS[2], valueUsd)
        }

        companion object {
            /**
             * The marshaller and invoke read these fields by position (0, 1, 2), so reordering
             * this array misaligns __typename, id and valueUsd.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forDouble("valueUsd", "valueUsd", null, true, null)
            )
            operator fun invoke(reader: ResponseReader): CreateCollectableSale {
                return CreateCollectableSale(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1]),
                    valueUsd = reader.readDouble(RESPONSE_FIELDS[2])
                )
            }

            fun Mapper(): ResponseFieldMapper<CreateCollectableSale> = ResponseFieldMapper { responseReader ->
            CreateCollectableSale(responseReader)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "f5533beeb8a10079baa1c9a975be4b0909ee61125b78b3e7d6790cd41225dca3"

        /**
         * The document is minified once, when the companion is first loaded.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          |mutation createCollectableSale(${'$'}input: InputCollectableSale, ${'$'}id: Int!) {
          |  createCollectableSale(collectableId: ${'$'}id, saleData: ${'$'}input) {
          |    __typename
          |    id
          |    valueUsd
          |  }
          |}
        """.trimMargin())

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "createCollectableSale"
        }
    }
}
