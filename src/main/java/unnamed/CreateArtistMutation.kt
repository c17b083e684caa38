/*
 * Describes the createArtist GraphQL mutation for the Apollo client: its query document, its
 * single optional input variable, and how the reply is read and written. The client takes the
 * variables and the document from this object, composes the request body, and parses the response
 * through responseFieldMapper into Data. Data's createArtist object carries the new artist's id.
 * Reading and writing use each RESPONSE_FIELDS array by position, so the order of an array must
 * match its invoke and its marshaller.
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import type.InputCreateArtist

/**
 * input defaults to absent, which leaves the variable out of the request instead of sending null.
 */
data class CreateArtistMutation(
  val input: Input<InputCreateArtist> = Input.absent()
) : Mutation<CreateArtistMutation.Data, CreateArtistMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only a defined input is listed: Input.absent() gives an empty map, while a defined null maps
    // input to null.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      if (this@CreateArtistMutation.input.defined) {
        this["input"] = this@CreateArtistMutation.input.value
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (this@CreateArtistMutation.input.defined) {
        // Writing follows the same rule: an absent input writes nothing, and a defined null hands
        // writeObject a null marshaller.
        writer.writeObject("input", this@CreateArtistMutation.input.value?.marshaller())
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer and reuses the source overload; the overloads without
   * adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the defaults for a plain request: the full document is included and automatic persisted
   * queries are off.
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
   * Passes the caller's choices for persisted queries and for including the document straight to
   * the composer.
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
   * The returned artist: __typename defaults to Artist, and id may be null, matching its nullable
   * field.
   */
  data class CreateArtist(
    val __typename: String = "Artist",
    val id: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CreateArtist.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@CreateArtist.id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CreateArtist = reader.run {
        CreateArtist(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readInt(RESPONSE_FIELDS[1])
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<CreateArtist> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  data class Data(
    val createArtist: CreateArtist?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.createArtist?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createArtist", "createArtist", mapOf<String, Any>(
          "artistData" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "input")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // A null createArtist in the reply leaves Data.createArtist null.
        Data(readObject<CreateArtist>(RESPONSE_FIELDS[0]) { reader ->
          CreateArtist(reader)
        })
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "50055468808183b2080a54d3212d35fd868fc83b892e226746db66a7027b41a2"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, and trimMargin drops everything up to
     * each bar, leaving the document that the minifier compacts.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation createArtist(${'$'}input: InputCreateArtist) {
        |  createArtist(artistData: ${'$'}input) {
        |    __typename
        |    id
        |  }
        |}
        """.trimMargin()
        )

    /**
     * Gives the name createArtist, the same as in the document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "createArtist"
    }
  }
}
