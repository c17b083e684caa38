/*
 * Describes the removeCollectableSale GraphQL mutation, which takes a required Int,
 * collectableSaleId, and returns a nullable Boolean. The constructor value travels to the request
 * through the private variables object, as a map entry and through a marshaller that writes an
 * Int. An incoming response goes through the parse overloads into SimpleOperationResponseParser,
 * which uses responseFieldMapper and Data's companion invoke to read the single field. Data's
 * marshaller writes that field back under the same descriptor. The name collectableSaleId must
 * match in the variables object, in QUERY_DOCUMENT and in the argument map of
 * Data.RESPONSE_FIELDS.
 */
package unnamed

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

/**
 * Two instances with the same collectableSaleId are equal and share a hashCode, because only
 * constructor properties take part.
 */
data class RemoveCollectableSaleMutation(
  val collectableSaleId: Int
) : Mutation<RemoveCollectableSaleMutation.Data, RemoveCollectableSaleMutation.Data, Operation.Variables> {
  /**
   * Skipped by Java serialization because of the transient mark.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Each call builds a new map containing only collectableSaleId.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["collectableSaleId"] = this@RemoveCollectableSaleMutation.collectableSaleId
    }

    // Writes the id as an Int under the variable name declared in the query.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeInt("collectableSaleId", this@RemoveCollectableSaleMutation.collectableSaleId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  /**
   * The same object is returned on every call.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data(it) means the companion invoke operator, given the root reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a Buffer, then follows the BufferedSource path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text with persisted queries off; only the scalar adapters come from the
   * caller.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Both flags come from the caller only in this overload.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Null when the server returns null for the field.
   */
  data class Data(
    val removeCollectableSale: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], this@Data.removeCollectableSale)
    }

    companion object {
      /**
       * The true flag makes the field optional, and the argument map ties collectableSaleId to the
       * operation variable of the same name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forBoolean("removeCollectableSale", "removeCollectableSale", mapOf<String, Any>(
          "collectableSaleId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "collectableSaleId")), true, null)
      )

      /**
       * Index 0 is the only descriptor, so one Boolean is read.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(readBoolean(RESPONSE_FIELDS[0]))
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  companion object {
    /**
     * Fixed value for operationId(); changing QUERY_DOCUMENT does not update it.
     */
    const val OPERATION_ID: String =
        "77e20c7d1ed37917ad6fde2fdd31101ead3046616c58cf5a98ec4551bef5f176"

    /**
     * ${'$'} inserts a literal dollar sign; the result is trimmed and minified once, when the
     * class loads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation removeCollectableSale(${'$'}collectableSaleId: Int!) {
        |  removeCollectableSale(collectableSaleId: ${'$'}collectableSaleId)
        |}
        """.trimMargin()
        )

    /**
     * Has to equal the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "removeCollectableSale"
    }
  }
}
