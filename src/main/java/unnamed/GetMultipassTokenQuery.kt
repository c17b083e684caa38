/*
 * Defines a GraphQL query for the Apollo client that asks the server for a multipass token given
 * an optional list of float IDs. The Input in the constructor decides whether the shopifyIds
 * variable is sent at all. Request bodies are built by passing this operation to
 * OperationRequestBodyComposer, which is given its query document, name and variables through the
 * overrides below. Responses go through SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data from the single nullable multipassToken field.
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

/**
 * Defaults to Input.absent(), so with no argument the variable is left out of the request rather
 * than sent as null.
 */
data class GetMultipassTokenQuery(
  val shopifyIds: Input<List<Double?>> = Input.absent()
) : Query<GetMultipassTokenQuery.Data, GetMultipassTokenQuery.Data, Operation.Variables> {
  /**
   * Marked transient so that JVM serialization of the query skips this anonymous object; it is
   * rebuilt from shopifyIds.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // Only a defined Input is added, so an absent one leaves the map empty, while a defined null
      // still puts a null entry.
      if (shopifyIds.defined) {
        put("shopifyIds", shopifyIds.value)
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (shopifyIds.defined) {
        val `$shopifyIds` = shopifyIds.value

        // A defined but null list is written as a null list; otherwise each item, null ones
        // included, goes through writeDouble.
        writer.writeList("shopifyIds", `$shopifyIds`?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { item ->
              listItemWriter.writeDouble(item)
            }
          }
        })
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Builds Data straight from the reader through the companion invoke operator.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(
      source,
      this,
      scalarTypeAdapters
    )

  /**
   * Copies the bytes into a fresh Buffer so the BufferedSource overload does the parsing.
   */
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and disables automatic persisted queries; the no-argument overload
   * below does the same with the default adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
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

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is already the operation's result type, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val multipassToken: String?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], multipassToken)
    }
    companion object {
      /**
       * The argument map marks shopifyIds as a Variable, so the field argument is filled from the
       * query's variables; optional allows a null token.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "multipassToken",
          fieldName = "multipassToken", 
          arguments = mapOf(
            "shopifyIds" to mapOf(
              "kind" to "Variable",
              "variableName" to "shopifyIds"
            )
          ),
          optional = true,
          conditions = null
        )
      )
      
      /**
       * Reads the one field declared above by position, so the order in RESPONSE_FIELDS must match
       * this index.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          multipassToken = reader.readString(RESPONSE_FIELDS[0])
        )
      
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
      }
    }
  }
  companion object {
    const val OPERATION_ID: String =
        "17b72c9e43e82e9edc3acb84ea2f812561b55e4a49428e14ca3d9687039bc54c"
    
    /**
     * The ${'$'} templates emit a literal dollar sign for GraphQL variable syntax, trimMargin
     * strips the | margins, and minify compacts the text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query getMultipassToken(${'$'}shopifyIds: [Float]) {
      |  multipassToken(shopifyIds: ${'$'}shopifyIds)
      |}
      """.trimMargin()
    )
    
    /**
     * Its name matches the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getMultipassToken"
    }
  }
}
