/*
 * Builds and decodes a GraphQL request that fetches a list of artists, optionally filtered by a
 * search string and paged by limit and offset, using the Apollo runtime. A caller creates
 * GetArtistsQuery with the inputs it wants sent. composeRequestBody serializes the minified query
 * document with the defined variables, and parse turns a server response into Data holding
 * nullable Artist entries. Response reading and writing go through ResponseField arrays in each
 * nested type's companion, indexed by position, so readers, marshallers and arrays must keep the
 * same field order.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Each argument defaults to Input.absent(), which leaves that variable out of the request
 * entirely. A defined Input holding null is still sent, as an explicit null.
 */
data class GetArtistsQuery(
  val query: Input<String> = Input.absent(),
  val limit: Input<Int> = Input.absent(),
  val offset: Input<Int> = Input.absent()
) : Query<GetArtistsQuery.Data, GetArtistsQuery.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the parsed and the wrapped result type, so no conversion happens here.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * The ByteString and default-adapter overloads below all funnel into this one, which reads the
   * response through responseFieldMapper and so through Data(reader).
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this@GetArtistsQuery,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Same as the overload above, with the default scalar adapters. The full document is always sent
   * and automatic persisted queries are off.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this@GetArtistsQuery,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this@GetArtistsQuery,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Kept out of Java serialization, and not part of the data class equality, which covers only
   * query, limit and offset.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only defined inputs become keys. For example, a query built with just a defined limit of 10
    // yields {"limit": 10}, with no query or offset entry.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (query.defined) {
        result["query"] = query.value
      }

      if (limit.defined) {
        result["limit"] = limit.value
      }

      if (offset.defined) {
        result["offset"] = offset.value
      }

      return result
    }

    // Mirrors valueMap for the request body and uses the same names and the same defined checks,
    // so the two views of the variables agree.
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
    }
  }

  data class Data(
    val artists: List<Artist?>?
  ) : Operation.Data {
    /**
     * A null artists list writes no items, and null entries are written as null objects through
     * value?.marshaller().
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], artists) { value: List<Artist?>?, listItemWriter:
          ResponseWriter.ListItemWriter ->
        value?.forEach { value: Artist? ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The artists field is marked nullable by the true flag, and its three arguments are bound
       * to the operation variables of the same names.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("artists", "artists", mapOf<String, Any?>(
              "query" to mapOf<String, Any?>(
                  "kind" to "Variable",
                  "variableName" to "query"
              ),
              "limit" to mapOf<String, Any?>(
                  "kind" to "Variable",
                  "variableName" to "limit"
              ),
              "offset" to mapOf<String, Any?>(
                  "kind" to "Variable",
                  "variableName" to "offset"
              )
          ), true, null)
      )

      /**
       * Each list element is read as an Artist object through Artist(reader), keeping the server's
       * order.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(artists =
          reader.readList(RESPONSE_FIELDS[0]) { listItemReader: ResponseReader.ListItemReader ->
        listItemReader.readObject<Artist> { reader: ResponseReader ->
          Artist(reader)
        }
      })

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  data class Artist(
    val __typename: String = "Artist",
    val id: Int?,
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null)
      )

      /**
       * __typename is declared non-null in RESPONSE_FIELDS, so the !! throws if the response omits
       * it. id and name may be null.
       */
      operator fun invoke(reader: ResponseReader): Artist = Artist(__typename =
          reader.readString(RESPONSE_FIELDS[0])!!, id = reader.readInt(RESPONSE_FIELDS[1]), name =
          reader.readString(RESPONSE_FIELDS[2]))

      fun Mapper(): ResponseFieldMapper<Artist> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "584a74e1d1cbf10505a5f5d81331675767ee50b122f2fcc18712b45b76c58ded"

    /**
     * The ${'$'} escapes put literal dollar signs for GraphQL variables into the string.
     * trimMargin strips the | gutters, and minify compacts the text before it is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query getArtists(${'$'}query: String, ${'$'}limit: Int, ${'$'}offset: Int) {
      |  artists(query: ${'$'}query, limit: ${'$'}limit, offset: ${'$'}offset) {
      |    __typename
      |    id
      |    name
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Must equal the operation name written inside QUERY_DOCUMENT, getArtists.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getArtists"
    }
  }
}
