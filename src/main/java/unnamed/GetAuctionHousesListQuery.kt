/*
 * Describes one GraphQL query that fetches a page of auction houses (id and name) through the
 * Apollo runtime. Callers build the query from three optional Input arguments; the variables
 * object turns only the defined ones into request variables. composeRequestBody sends them with
 * the query text, and parse runs the reply through Data and AuctionHousesList, whose marshallers
 * write the same fields back out. The RESPONSE_FIELDS arrays are shared by reading and writing, so
 * their order must match the index used in each reader and writer.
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Input.absent() differs from a defined null: an absent argument is left out of the request, while
 * Input.fromNullable(null) sends the key with a null value.
 */
data class GetAuctionHousesListQuery(
  val limit: Input<Int?> = Input.absent(),
  val offset: Input<Int?> = Input.absent(),
  val query: Input<String?> = Input.absent()
) : Query<GetAuctionHousesListQuery.Data, GetAuctionHousesListQuery.Data, Operation.Variables> {
  /**
   * Declared in the class body, not the constructor, so data-class equals, hashCode and copy
   * depend only on limit, offset and query.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // With limit = Input.fromNullable(10) and the other two absent, the map is {"limit": 10}; with
    // all three absent it is empty.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (limit.defined) {
        result["limit"] = limit.value
      }
      if (offset.defined) {
        result["offset"] = offset.value
      }
      if (query.defined) {
        result["query"] = query.value
      }
      return result
    }

    // Writes the same defined-only arguments as valueMap, so the request body and the map stay in
    // agreement.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (limit.defined) {
        writer.writeInt("limit", limit.value)
      }
      if (offset.defined) {
        writer.writeInt("offset", offset.value)
      }
      if (query.defined) {
        writer.writeString("query", query.value)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands each response reader to Data.invoke, the root of the parse tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that one BufferedSource path handles every parse.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text instead of relying on a persisted query id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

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
   * The response data is returned unchanged, with no extra wrapping.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * auctionHousesList is null when the server returns null for the field; individual entries may
   * also be null.
   */
  data class Data(
    val auctionHousesList: List<AuctionHousesList?>?
  ) : Operation.Data {
    /**
     * Null entries are passed through as null objects, so positions in the list are kept.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], auctionHousesList) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      /**
       * The arguments map refers to the operation variables by name, so they are resolved from
       * valueMap rather than fixed in the field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList(
        responseName = "auctionHousesList",
        fieldName = "auctionHousesList",
        arguments = mapOf<String, Any>(
          "limit" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "limit"
          ),
          "offset" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "offset"
          ),
          "query" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "query"
          )
        ),
        optional = true,
        conditions = null
      ))

      /**
       * Reads the list field and builds each non-null element with AuctionHousesList.invoke
       * through a nested object reader.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val auctionHousesList = readList<AuctionHousesList>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<AuctionHousesList> { reader ->
            AuctionHousesList(reader)
          }
        }
        Data(
          auctionHousesList = auctionHousesList
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }

  /**
   * The default __typename applies only when an instance is built by hand; parsing always passes
   * the value read from the response.
   */
  data class AuctionHousesList(
    val __typename: String = "AuctionHouse",
    val id: Int?,
    val name: String?
  ) {
    /**
     * The write order and the indices follow RESPONSE_FIELDS below.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forInt(
          responseName = "id",
          fieldName = "id",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "name",
          fieldName = "name",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      operator fun invoke(reader: ResponseReader): AuctionHousesList = reader.run {
        // __typename is declared non-optional, so a missing or null value throws here instead of
        // producing an entry.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        val name = readString(RESPONSE_FIELDS[2])
        AuctionHousesList(
          __typename = __typename,
          id = id,
          name = name
        )
      }

      fun Mapper(): ResponseFieldMapper<AuctionHousesList> = ResponseFieldMapper { AuctionHousesList(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = "6678b1d1da47ff24e8ce2131cb9f3aa878e4ca8e8557322c5db7689ee609d5bd"

    /**
     * The ${'$'} escapes put a literal dollar sign into the raw string; minify compacts the
     * whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query getAuctionHousesList(${'$'}limit: Int, ${'$'}offset: Int, ${'$'}query: String) {
      |  auctionHousesList(limit: ${'$'}limit, offset: ${'$'}offset, query: ${'$'}query) {
      |    __typename
      |    id
      |    name
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Supplies the operation name that name() returns; it matches the name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getAuctionHousesList"
    }
  }
}
