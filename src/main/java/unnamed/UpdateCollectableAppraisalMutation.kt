/*
 * Defines a GraphQL mutation that sends an optional InputCollectableAppraisal and a required
 * integer id, and reads back the updated appraisal's type name, id and USD value. The outer class
 * supplies the query text, operation name, id and variables to the Apollo runtime.
 * composeRequestBody hands this operation to OperationRequestBodyComposer, while parse feeds the
 * server reply through SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper. Data then reads its one nested object through the reader-based invoke of
 * UpdateCollectableAppraisal. Each nested class keeps a RESPONSE_FIELDS array whose indexes must
 * match the order used by both its reader and its marshaller.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import type.InputCollectableAppraisal

/**
 * As a data class, equality and hashing use both constructor values. An absent input leaves the
 * variable out of the request, while a defined input holding null sends an explicit null.
 */
data class UpdateCollectableAppraisalMutation(
        val input: Input<InputCollectableAppraisal> = Input.absent(),
        val collectableAppraisalId: Int
) : Mutation<UpdateCollectableAppraisalMutation.Data, UpdateCollectableAppraisalMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Only a defined input adds the "input" key, so the map has either one entry or two, and a
      // defined null yields "input" mapped to null.
      if (input.defined) {
        result["input"] = input.value
      }
      result["collectableAppraisalId"] = collectableAppraisalId
      return result
    }

    // Follows the same absent-input rule as valueMap, writing input before collectableAppraisalId.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        if (input.defined) {
          // A defined input whose value is null passes a null marshaller, which writes the field
          // as null.
          writer.writeObject("input", input.value?.marshaller())
        }
        writer.writeInt("collectableAppraisalId", collectableAppraisalId)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data = Data(reader)
  }

  /**
   * The parser reads the JSON reply and maps the data part through responseFieldMapper, so Data's
   * reader invoke runs from here.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer and delegates to the BufferedSource overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the no-argument one always include the query text and turn off
   * auto-persisted queries; they differ only in which scalar adapters are used.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the response type and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val updateCollectableAppraisal: UpdateCollectableAppraisal?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], updateCollectableAppraisal?.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map the server argument collectableAppraisal to the variable input, and
       * collectableAppraisalId to the variable of the same name. The true flag marks the field as
       * nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("updateCollectableAppraisal", "updateCollectableAppraisal", mapOf<String, Any?>(
          "collectableAppraisal" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "input"
          ),
          "collectableAppraisalId" to mapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "collectableAppraisalId"
          )
        ), true, null)
      )

      /**
       * readObject runs the lambda only when the object is present, so a null field gives a null
       * updateCollectableAppraisal.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        updateCollectableAppraisal = reader.readObject<UpdateCollectableAppraisal>(RESPONSE_FIELDS[0]) { reader ->
            UpdateCollectableAppraisal(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(reader: ResponseReader): Data = Data(reader)
      }
    }
  }

  data class UpdateCollectableAppraisal(
    val __typename: String = "Appraisal",
    val id: Int?,
    val valueUsd: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeDouble(RESPONSE_FIELDS[2], valueUsd)
      }
    }

    companion object {
      /**
       * Only __typename is declared non-nullable here; id and valueUsd may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forDouble("valueUsd", "valueUsd", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): UpdateCollectableAppraisal = UpdateCollectableAppraisal(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1]),
        valueUsd = reader.readDouble(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<UpdateCollectableAppraisal> = object : ResponseFieldMapper<UpdateCollectableAppraisal> {
        override fun map(reader: ResponseReader): UpdateCollectableAppraisal = UpdateCollectableAppraisal(reader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() as a fixed string.
     */
    const val OPERATION_ID: String = "bb14c6f2fa081fb055e9b3ef551799e3b837727b323f1e516b3128af261e0e4b"

    /**
     * The ${'$'} escapes put literal dollar signs into the GraphQL variable names. trimMargin
     * strips everything up to each bar, and minify then compacts the text. $input has no "!" while
     * $collectableAppraisalId is Int!, which matches the optional Input and the non-null Int in
     * Kotlin.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation updateCollectableAppraisal(${'$'}input: InputCollectableAppraisal, ${'$'}collectableAppraisalId: Int!) {
          |  updateCollectableAppraisal(collectableAppraisal: ${'$'}input, collectableAppraisalId: ${'$'}collectableAppraisalId) {
          |    __typename
          |    id
          |    valueUsd
          |  }
          |}
          """.trimMargin())

    /**
     * Returned by name(); it matches the mutation name in the query text.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "updateCollectableAppraisal"
    }
  }
}
