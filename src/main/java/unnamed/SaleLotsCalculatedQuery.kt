/*
 * Defines a GraphQL query that fetches the calculated lot figures for one sale by its integer id,
 * using the Apollo Android runtime. The query object supplies the minified document, the single
 * laaSaleId variable and the operation name, and it builds request bodies through
 * OperationRequestBodyComposer. Responses go through SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data, and Data in turn builds the nested SaleLotsCalculated from a
 * ResponseReader. Each nested type keeps a RESPONSE_FIELDS array whose index order is shared by
 * its reader and its marshaller, so reading and writing stay in step.
 */
package unnamed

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

data class SaleLotsCalculatedQuery(
  val laaSaleId: Int
) : Query<SaleLotsCalculatedQuery.Data, SaleLotsCalculatedQuery.Data, Operation.Variables> {
  /**
   * Marked transient so it is left out of Java serialization. Because it is a body property, it
   * also plays no part in the data class equals, hashCode and copy, which depend only on
   * laaSaleId.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match $laaSaleId in QUERY_DOCUMENT and the variableName in Data's field
    // arguments. For laaSaleId 42 the map is {laaSaleId=42}.
    public override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        put("laaSaleId", laaSaleId)
    }

    public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeInt("laaSaleId", this@SaleLotsCalculatedQuery.laaSaleId)
    }
  }

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this to turn the data part of a response into Data through its invoke
   * operator.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  
  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
  
  public override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  
  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  
  /**
   * This overload and the one without arguments fix autoPersistQueries to false and always send
   * the full query document. Only the three-argument overload lets the caller choose these
   * settings.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )
  
  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )
  
  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )
  
  public override fun operationId(): String = OPERATION_ID

  /**
   * Data is already the final result type, so no wrapping is done, and a null input stays null.
   */
  public override fun wrapData(data: Data?): Data? = data

  public data class Data(
    public val saleLotsCalculated: SaleLotsCalculated?
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], saleLotsCalculated?.marshaller())
    }

    public companion object {
      /**
       * The argument map marks laaSaleId as a reference to the operation variable rather than a
       * literal value. Apollo therefore resolves it from variables() when it handles this field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("saleLotsCalculated", "saleLotsCalculated", mapOf<String,
            Any>(
        "laaSaleId" to mapOf<String, Any>(
        "kind" to "Variable", 
        "variableName" to "laaSaleId")
        ), true, null)
      )

      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject gives null when the response field is null. saleLotsCalculated then stays
        // null, as the nullable flag in RESPONSE_FIELDS allows.
        val saleLotsCalculated = readObject<SaleLotsCalculated>(RESPONSE_FIELDS[0]) {
          reader->SaleLotsCalculated.invoke(reader)
        }
        Data(saleLotsCalculated)
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  public data class SaleLotsCalculated(
    public val __typename: String = "SaleLotsCalculated",
    public val id: Int?,
    public val laaId: Int?,
    public val pricePredicted: Double?,
    public val showEstimates: Boolean?
  ) {
    /**
     * Writes the fields in the same index order that invoke reads them. If RESPONSE_FIELDS is
     * reordered without updating both, values would be paired with the wrong field.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeInt(RESPONSE_FIELDS[2], laaId)
        writer.writeDouble(RESPONSE_FIELDS[3], pricePredicted)
        writer.writeBoolean(RESPONSE_FIELDS[4], showEstimates)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forInt("laaId", "laaId", null, true, null),
          ResponseField.forDouble("pricePredicted", "pricePredicted", null, true,
          null),
          ResponseField.forBoolean("showEstimates", "showEstimates", null, true,
          null)
      )

      public operator fun invoke(reader: ResponseReader): SaleLotsCalculated = reader.run {
        // __typename is declared non-null, so a response missing it fails here with a
        // NullPointerException. The other four fields may come back null.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        val laaId = readInt(RESPONSE_FIELDS[2])
        val pricePredicted = readDouble(RESPONSE_FIELDS[3])
        val showEstimates = readBoolean(RESPONSE_FIELDS[4])
        SaleLotsCalculated(__typename, id, laaId, pricePredicted, showEstimates)
      }

      public fun Mapper(): ResponseFieldMapper<SaleLotsCalculated> = ResponseFieldMapper { responseReader ->
        SaleLotsCalculated.invoke(responseReader)
      }
    }
  }

  public companion object {
    /**
     * operationId() returns this as the fixed identifier of the operation.
     */
    public const val OPERATION_ID: String =
        "06bca41e118d82198c2563cb0b36e10ba0705a06c9da9db53889e6656e3bf27c"

    /**
     * Minified once, when the companion object is initialized. The ${'$'} escapes produce a
     * literal dollar sign, so $laaSaleId reaches the server as a GraphQL variable and is not
     * treated as a Kotlin string template.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      query saleLotsCalculated(${'$'}laaSaleId: Int!) {
        saleLotsCalculated(laaSaleId: ${'$'}laaSaleId) {
          __typename
          id
          laaId
          pricePredicted
          showEstimates
        }
      }
      """
    )

    /**
     * This name matches the operation declared in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "saleLotsCalculated"
    }
  }
}
