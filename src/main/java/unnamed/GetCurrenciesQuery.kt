/*
 * Describes the getCurrencies GraphQL query for the Apollo runtime. It supplies the query text, a
 * fixed operation id and a name, and declares no variables. It turns a JSON response into Data,
 * which holds a nullable list of nullable Currency objects. On the way in, the parse overloads
 * wrap the bytes in a Buffer and hand them to SimpleOperationResponseParser, which calls
 * responseFieldMapper; Data's companion then reads the currencies list and builds each Currency
 * from its own reader. On the way out, the marshaller methods write the same fields back, using
 * the same RESPONSE_FIELDS indexes that the readers use.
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

/**
 * Not a data class and holds no state of its own, so every instance behaves the same; both the raw
 * and the wrapped data type are Data.
 */
class GetCurrenciesQuery : Query<GetCurrenciesQuery.Data, GetCurrenciesQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Identity: the raw Data is returned unchanged as the wrapped data, which the second type
   * argument requires.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The query text declares no variables, so the shared empty set is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response parser calls this to build Data from the root reader; Data(it) resolves to the
   * companion invoke operator, not to the constructor.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Every other parse overload ends here, and the parser maps the data part through
   * responseFieldMapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so that the BufferedSource overload can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the no-argument one fix persisted queries off and the query text on; only
   * the scalar adapters vary.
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
   * The only overload where the caller chooses both flags instead of getting false and true.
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
   * One entry of the currencies list. Only __typename is required; code, name and symbol may each
   * be null.
   */
  data class Currency(
    val __typename: String = "Currency",
    val code: String?,
    val name: String?,
    val symbol: String?
  ) {
    // Each writeString call must use the index of its matching descriptor; swapping two indexes
    // would write a value under the wrong field name.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Currency.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Currency.code)
      writer.writeString(RESPONSE_FIELDS[2], this@Currency.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Currency.symbol)
    }

    companion object {
      /**
       * Each entry gives the response name, the field name, no arguments, the optional flag and no
       * conditions; __typename is the only non-optional one.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("symbol", "symbol", null, true, null)
      )

      /**
       * The !! on __typename throws a NullPointerException if the reader yields null for it, while
       * the other three fields stay nullable.
       */
      operator fun invoke(reader: ResponseReader): Currency = reader.run {
        Currency(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          code = readString(RESPONSE_FIELDS[1]),
          name = readString(RESPONSE_FIELDS[2]),
          symbol = readString(RESPONSE_FIELDS[3])
        )
      }

      /**
       * Capitalised name, hence the suppressed naming warning; it wraps invoke for callers that
       * need a ResponseFieldMapper.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Currency> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Both the list and its items are nullable, so a null list and a list with null entries are kept
   * exactly as received.
   */
  data class Data(
    val currencies: List<Currency?>?
  ) : Operation.Data {
    /**
     * A null Currency is passed on as a null object marshaller rather than skipped, so the list
     * keeps its length and positions.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.currencies) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())}
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("currencies", "currencies", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readList runs the lambda once per element, and each element is read as an object and
        // mapped through Currency's invoke.
        Data(readList<Currency>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<Currency> { reader ->
            Currency(reader)
          }
        })
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); it is a separate constant from the query text, so editing
     * QUERY_DOCUMENT does not change it.
     */
    const val OPERATION_ID: String =
        "cd62d416c915ae61bfbf812248b067e415bc27a39f1abea5b044d7114b4acc08"

    /**
     * trimMargin strips everything up to each '|', and the minifier then compacts the text once,
     * when the class loads. The selected fields must stay in line with Currency.RESPONSE_FIELDS.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query getCurrencies {
        |  currencies {
        |    __typename
        |    code
        |    name
        |    symbol
        |  }
        |}
        """.trimMargin()
        )

    /**
     * Must match the operation name written inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getCurrencies"
    }
  }
}
