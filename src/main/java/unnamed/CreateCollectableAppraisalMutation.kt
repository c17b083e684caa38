/*
 * Defines a GraphQL mutation for the Apollo client that sends an optional appraisal input together
 * with a required collectable id, and reads back the created appraisal's typename, id and USD
 * value. The constructor properties feed the variables object, whose value map and marshaller both
 * serialize them. The request body composer combines those variables with the query document,
 * operation name and operation id. When a response arrives, the parse overloads hand it to
 * Apollo's parser, which calls the response field mapper to build Data. Data then reads the nested
 * appraisal object, and each marshaller writes the same fields back in the same order.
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

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

import type.InputCollectableAppraisal

data class CreateCollectableAppraisalMutation(val input: Input<InputCollectableAppraisal> = Input.absent(), val collectableId: Int) : Mutation<CreateCollectableAppraisalMutation.Data, CreateCollectableAppraisalMutation.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // An absent Input leaves the key out entirely, whereas a defined Input holding null still
      // puts "input" with a null value.
      if (input.defined) {
        put("input", input.value)
      }
      // The document declares collectableId as Int!, so it is added unconditionally.
      put("collectableId", collectableId)
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        if (input.defined) {
          // A defined Input whose value is null passes a null marshaller, so the field is still
          // written but carries no object.
          writer.writeObject("input", input.value?.marshaller())
        }
        writer.writeInt("collectableId", collectableId)
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response parser calls this mapper to turn the top-level response reader into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and delegates to the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags false and true mean no automatic persisted query and include the full query
   * document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * The operation's data type and wrapped type are both Data, so the value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(val createCollectableAppraisal: CreateCollectableAppraisal?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createCollectableAppraisal?.marshaller())
    }

    companion object {
      /**
       * The server argument is named appraisalData but is bound to the variable named input; the
       * field is marked nullable, so Data may hold null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
          "createCollectableAppraisal", "createCollectableAppraisal", mapOf<String, Any?>(
          "appraisalData" to mapOf<String, Any?>(
          "kind" to "Variable",
          "variableName" to "input"
          ),
          "collectableId" to mapOf<String, Any?>(
          "kind" to "Variable",
          "variableName" to "collectableId"
          )
          ), true, null)
      )

      /**
       * readObject invokes the nested lambda only for a non-null object; otherwise
       * createCollectableAppraisal stays null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val createCollectableAppraisal =
            reader.readObject<CreateCollectableAppraisal>(RESPONSE_FIELDS[0]) { reader2 ->
              CreateCollectableAppraisal.invoke(reader2)
            }
        return Data(createCollectableAppraisal)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }
    }
  }

  data class CreateCollectableAppraisal(
    val __typename: String = "Appraisal",
    val id: Int?,
    val valueUsd: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Indices 0 to 2 must follow the RESPONSE_FIELDS order so each value is paired with its
      // matching field.
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeDouble(RESPONSE_FIELDS[2], valueUsd)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forDouble("valueUsd", "valueUsd", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CreateCollectableAppraisal =
          CreateCollectableAppraisal(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1]),
          valueUsd = reader.readDouble(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<CreateCollectableAppraisal> =
          ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and identifies this operation when a request is composed as a
     * persisted query.
     */
    const val OPERATION_ID: String = "6587b1cf49a84534fc324a093cd275af9ad687c849de24e659f7fb421cb82eeb"

    /**
     * ${'$'} produces a literal dollar sign inside the Kotlin string, and minify collapses the
     * whitespace before the document is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation createCollectableAppraisal(${'$'}input: InputCollectableAppraisal, ${'$'}collectableId: Int!) {
        |  createCollectableAppraisal(appraisalData: ${'$'}input, collectableId: ${'$'}collectableId) {
        |    __typename
        |    id
        |    valueUsd
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returns the same name as the mutation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "createCollectableAppraisal"
    }
  }
}
