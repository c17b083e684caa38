/*
 * Describes one GraphQL query that fetches a list of collectables (typename, id and title), with
 * optional limit, offset and sort arguments. Only inputs that are defined become variables, and
 * the same three names are written both to the variable map and to the marshaller. Request bodies
 * are built by OperationRequestBodyComposer, and responses are parsed by
 * SimpleOperationResponseParser. The parser gets its mapper from responseFieldMapper(), which goes
 * through Data.invoke and then Collectable.invoke. Each mapper reads fields through the
 * RESPONSE_FIELDS entries of its own class, and each marshaller writes them back by index in the
 * same order.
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Inputs default to Input.absent(), which is not defined and is left out of the variables. For
 * example, passing Input.fromNullable(10) for limit gives the map {limit=10}, while offset and
 * sort are left out.
 */
data class GetCollectablesShortInfoQuery(
  val limit: Input<Int> = Input.absent(),
  val offset: Input<Int> = Input.absent(),
  val sort: Input<String> = Input.absent()
) : Query<GetCollectablesShortInfoQuery.Data, GetCollectablesShortInfoQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): GetCollectablesShortInfoQuery.Data? = data

  override fun variables(): Operation.Variables = variables

  // Only inputs that were explicitly defined are sent as variables.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // LinkedHashMap keeps the insertion order limit, offset, sort.
      val result = LinkedHashMap<String, Any?>()
      if (limit.defined) {
        result["limit"] = limit.value
      }
      if (offset.defined) {
        result["offset"] = offset.value
      }
      if (sort.defined) {
        result["sort"] = sort.value
      }
      return result
    }

    // Must stay in step with valueMap: the same names under the same defined checks, written with
    // writers typed to match each Input.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller  { writer ->
      if (limit.defined) {
        writer.writeInt("limit", limit.value)
      }
      if (offset.defined) {
        writer.writeInt("offset", offset.value)
      }
      if (sort.defined) {
        writer.writeString("sort", sort.value)
      }
    }
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Each of the other parse overloads ends up here: a ByteString is wrapped in a Buffer, and a
   * call without adapters uses ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The false and true values stand for autoPersistQueries and withQueryDocument, as named in the
   * three-argument overload. The default body therefore carries the full query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * id and title are nullable to match the optional flag set on their ResponseField entries, while
   * __typename is not.
   */
  data class Collectable(
    val __typename: String = "Collectable",
    val id: Int?,
    val title: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this.id)
        writer.writeString(RESPONSE_FIELDS[2], this.title)
      }
    }

    companion object {
      /**
       * The fourth argument is the optional flag, and it is false only for __typename.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("title", "title", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Collectable> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }

      /**
       * The !! throws if the response gives no __typename, because that field is declared
       * non-optional.
       */
      operator fun invoke(reader: ResponseReader): Collectable {
        return Collectable(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readInt(RESPONSE_FIELDS[1]),
            reader.readString(RESPONSE_FIELDS[2])
        )
      }
    }
  }

  data class Data(
    val collectables: List<Collectable?>?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller  { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this.collectables) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Each argument is a Variable reference to the query variable of the same name, not a
       * literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("collectables", "collectables", mapOf(
            Pair("limit", mapOf(
          Pair("kind", "Variable"),
          Pair("variableName", "limit")
        )),
            Pair("offset", mapOf(
          Pair("kind", "Variable"),
          Pair("variableName", "offset")
        )),
            Pair("sort", mapOf(
          Pair("kind", "Variable"),
          Pair("variableName", "sort")
        ))
          ), true, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): GetCollectablesShortInfoQuery.Data {
        return GetCollectablesShortInfoQuery.Data(
            reader.readList<Collectable>(RESPONSE_FIELDS[0]) { listItemReader -> listItemReader.readObject { responseReader -> Collectable.invoke(responseReader) }}
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "3be1ec413a3fbc55bbd88296d054d212f0c99bbee1be41251167c92e70c38a2e"

    /**
     * ${'$'} puts a literal $ into the text, and minify runs once when the companion object is
     * initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          query getCollectablesShortInfo(${'$'}limit: Int, ${'$'}offset: Int, ${'$'}sort: String) {
            collectables(limit: ${'$'}limit, offset: ${'$'}offset, sort: ${'$'}sort) {
              __typename
              id
              title
            }
          }
          """
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getCollectablesShortInfo"
    }
  }
}
