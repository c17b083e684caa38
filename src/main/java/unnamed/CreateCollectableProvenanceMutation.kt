/*
 * Sends the createCollectableProvenance GraphQL mutation through the Apollo Android runtime,
 * passing provenance data and a collectable id, and reads back the new object's typename and id.
 * The outer class holds the two variables. It exposes them as a map or a marshaller, and it hands
 * itself to OperationRequestBodyComposer to build the request body. On the way back,
 * SimpleOperationResponseParser uses responseFieldMapper, which calls Data.invoke, and that reads
 * the nested CreateCollectableProvenance. Each nested type reads and writes its fields by position
 * in its own RESPONSE_FIELDS array, so those indices must stay in step.
 */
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

import type.InputCollectableProvenance

/**
 * An absent input is left out of the variables entirely, while a defined input is sent even when
 * its value is null; id is required and is always sent.
 */
data class CreateCollectableProvenanceMutation(val input: Input<InputCollectableProvenance> = Input.absent(), val id: Int) : Mutation<CreateCollectableProvenanceMutation.Data, CreateCollectableProvenanceMutation.Data, Operation.Variables> {
    @Transient
    private val variables:Operation.Variables = object: Operation.Variables()  {
        // Example: with input absent and id 7 this gives {id=7}; with input defined as v it gives
        // {input=v, id=7}.
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
            if(input.defined) {
                put("input", input.value)
            }
            put("id", id)
            }
        }

        // Writes the same keys under the same rule as valueMap; a defined input holding null
        // writes a null object.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
                    with(it)  {
                    if(input.defined) {
                        writeObject("input", input.value?.marshaller())
                    }
                    writeInt("id", id)
                }
            }
    }


    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

    /**
     * The ByteString overload and both default-adapter overloads all funnel into this one.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always embeds the full query text and never asks for automatic persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is both the raw and the wrapped type, so it is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The id is nullable, to match forInt(..., true, ...) in RESPONSE_FIELDS.
     */
    data class CreateCollectableProvenance(val __typename: String = "Provenance", val id: Int?) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                     with(it)  {
                     writeString(RESPONSE_FIELDS[0], __typename)
                    writeInt(RESPONSE_FIELDS[1], id)
                }
            }

        companion object {
            /**
             * Index 0 is the non-null __typename and index 1 is the optional id; invoke and
             * marshaller both read these positions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, true, null))

            operator fun invoke(reader: ResponseReader): CreateCollectableProvenance = with(reader) {
                // The !! makes parsing throw if the response carries no __typename.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readInt(RESPONSE_FIELDS[1])
                
                CreateCollectableProvenance(__typename, id)
            }

            fun Mapper(): ResponseFieldMapper<CreateCollectableProvenance> = ResponseFieldMapper { CreateCollectableProvenance.invoke(it) }
        }
    }

    data class Data(val createCollectableProvenance: CreateCollectableProvenance?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                     with(it)  {
                     // A null result writes a null object rather than skipping the field.
                     writeObject(RESPONSE_FIELDS[0], createCollectableProvenance?.marshaller())
                }
            }

        companion object {
            /**
             * The argument map binds provenanceData to the variable input and collectableId to the
             * variable id, and true marks the field as nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("createCollectableProvenance", "createCollectableProvenance", mapOf<String, Any>(
                        "provenanceData" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "input"),
                        "collectableId" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "id")),
                        true, null))

            operator fun invoke(reader: ResponseReader): Data = with(reader) {
                // Yields null when the response holds null for this optional field.
                val createCollectableProvenance = readObject<CreateCollectableProvenance>(RESPONSE_FIELDS[0]) { CreateCollectableProvenance.invoke(it) }
                
                Data(createCollectableProvenance)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
        }
    }

    companion object {
         /**
          * Returned by name(); it matches the operation name in QUERY_DOCUMENT.
          */
         val OPERATION_NAME: OperationName = object: OperationName {
               override fun name(): String {
                  return "createCollectableProvenance"
                }
         }
    
                /**
                 * Returned by operationId() as the identifier of this operation.
                 */
                const val OPERATION_ID: String = "9530c3da1a6269f0624da2447311591e7a5effec098da13cd36efedc6cbdfdfe"
                
    //language=GraphQL
              val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
                  |mutation createCollectableProvenance(${'$'}input: InputCollectableProvenance, ${'$'}id: Int!) {
                  |  createCollectableProvenance(provenanceData: ${'$'}input, collectableId: ${'$'}id) {
                  |    __typename
                  |    id
                  |  }
                  |}
                """.trimMargin()
              )
          }
    
        }
