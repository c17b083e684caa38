/*
 * Describes a GraphQL query, run through the Apollo runtime, that fetches a list of damage records
 * with an optional search string, category and paging values. The constructor holds the four
 * optional variables. The Variables object turns the defined ones into a map and a request writer,
 * and composeRequestBody sends them with the minified query text. On the way back, parse hands the
 * response to the Apollo parser, which calls responseFieldMapper. Data then reads the damages list
 * and builds each item through Damage, and each class reads and writes by the indices of its own
 * RESPONSE_FIELDS array.
 */
package unnamed

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Each argument defaults to Input.absent(), so a variable left unset is left out of the request
 * entirely rather than being sent as null.
 */
data class GetDamagesQuery(
  val query: Input<String> = Input.absent(),
  val limit: Input<Int> = Input.absent(),
  val offset: Input<Int> = Input.absent(),
  val category: Input<String> = Input.absent()
) : Query<GetDamagesQuery.Data, GetDamagesQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only variables whose Input is defined get a key, so GetDamagesQuery(limit =
    // Input.fromNullable(10)) yields a map holding just "limit" mapped to 10.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
          if (query.defined) {
            put("query", query.value)
          }
          if (limit.defined) {
            put("limit", limit.value)
          }
          if (offset.defined) {
            put("offset", offset.value)
          }
          if (category.defined) {
            put("category", category.value)
          }
        }

    // Mirrors valueMap key by key: a defined Input whose value is null is still written as null,
    // while an absent Input writes nothing.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
          if (query.defined) {
            writer.writeString("query", query.value)
          }
          if (limit.defined) {
            writer.writeInt("limit", limit.value)
          }
          if (offset.defined) {
            writer.writeInt("offset", offset.value)
          }
          if (category.defined) {
            writer.writeString("category", category.value)
          }
        }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        GetDamagesQuery.Data.invoke(responseReader)
      }

  /**
   * The ByteString and default-adapter overloads below all end up here, either wrapping the bytes
   * in an okio Buffer or supplying ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetDamagesQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetDamagesQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<GetDamagesQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<GetDamagesQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the query text and never enables persisted queries; the three-argument
   * overload below lets the caller choose both flags.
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
   * __typename defaults to "Damage"; id, name and label are nullable because their response fields
   * are declared optional.
   */
  data class Damage(
    val __typename: String = "Damage",
    val id: Int?,
    val name: String?,
    val label: String?
  ) {
    /**
     * Writes fields by RESPONSE_FIELDS index, so the indices used here and in invoke must stay
     * aligned with that array.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
          writer.writeString(RESPONSE_FIELDS[2], name)
          writer.writeString(RESPONSE_FIELDS[3], label)
        }

    companion object {
      /**
       * The fourth argument of each factory marks whether the field may be null; only __typename
       * is declared non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, true, null), ResponseField.forString("name", "name",
              null, true, null), ResponseField.forString("label", "label", null, true, null))

      operator fun invoke(reader: ResponseReader): GetDamagesQuery.Damage {
        // The !! throws if the response lacks __typename, matching its non-null declaration.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val label = reader.readString(RESPONSE_FIELDS[3])
        return GetDamagesQuery.Damage(
            __typename = __typename,
            id = id,
            name = name,
            label = label
        )
      }
    }
  }

  data class Data(
    val damages: List<Damage?>?
  ) : Operation.Data {
    /**
     * A null damages list is passed to writeList as null, and a null element is passed to
     * writeObject as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeList(RESPONSE_FIELDS[0], damages) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value?.marshaller())
            }
          }
        }

    companion object {
      /**
       * The arguments map binds each damages argument to the query variable of the same name, so
       * the field's arguments come from variables().
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("damages", "damages", mapOf(Pair("query", mapOf(Pair("kind", "Variable"), Pair("variableName", "query"))),
              Pair("limit", mapOf(Pair("kind", "Variable"), Pair("variableName", "limit"))), Pair("offset", mapOf(Pair("kind", "Variable"), Pair("variableName", "offset"))), Pair("category", mapOf(Pair("kind", "Variable"),
              Pair("variableName", "category")))), true, null))

      operator fun invoke(reader: ResponseReader): GetDamagesQuery.Data {
        // Both the list and its elements may be null, so Data.damages can be null or hold null
        // entries.
        val damages = reader.readList<Damage>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<Damage> { reader ->
            Damage.invoke(reader)
          }
        }
        return GetDamagesQuery.Data(
            damages = damages
        )
      }
    }
  }
  companion object{
    /**
     * ${'$'} puts a literal dollar sign into the raw string so the GraphQL variable names are not
     * read as Kotlin templates; minify then compacts the text before it is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query getDamages(${'$'}query: String, ${'$'}limit: Int, ${'$'}offset: Int, ${'$'}category: String) {
          |  damages(query: ${'$'}query, limit: ${'$'}limit, offset: ${'$'}offset, category: ${'$'}category) {
          |    __typename
          |    id
          |    name
          |    label
          |  }
          |}
          """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): String = "getDamages"
        }

    /**
     * Returned by operationId() as the identifier of this operation.
     */
    const val OPERATION_ID: String = "041c7e70849ac3811e497c018c95e12543fd6a0fc3bfce03e6f7ed8fa1591165"

  }
  /**
   * The query's response type and wrapped type are both Data, so wrapData returns its argument
   * unchanged, including null.
   */
  override fun wrapData(data: GetDamagesQuery.Data?): GetDamagesQuery.Data? = data
}
