/*
 * Builds, sends and decodes one GraphQL query that fetches a single artwork by integer id, along
 * with its price estimates, momentum figures, edition flag and its artist's modelVersion. The
 * query object gives the Apollo runtime four things: the minified document, the artworkId
 * variable, a response mapper and an operation id. OperationRequestBodyComposer turns these into a
 * request body. SimpleOperationResponseParser then hands the response to Data.Mapper, which reads
 * Artwork, which in turn reads Artist. In each nested type, the order of RESPONSE_FIELDS must
 * match both invoke and marshaller, so a new field needs edits to the query text, the array,
 * invoke and marshaller together.
 */
package unnamed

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
 * artworkId is the only constructor property, so two queries with the same id are equal and share
 * a hashCode; the variables object below plays no part in equals, hashCode or copy.
 */
data class GetArtworkExpandAnalyticsQuery(
  val artworkId: Int
) : Query<GetArtworkExpandAnalyticsQuery.Data, GetArtworkExpandAnalyticsQuery.Data, Operation.Variables> {
  /**
   * Kept out of Java serialization; it is rebuilt from artworkId for every new instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call; the key must match the $artworkId variable in QUERY_DOCUMENT,
    // or the server sees no value for it.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["artworkId"] = this@GetArtworkExpandAnalyticsQuery.artworkId
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Writes the value into the request's variables object; artworkId = 42, for example,
        // becomes {"artworkId":42}, which satisfies the non-null Int! declared in the query.
        writer.writeInt("artworkId", this@GetArtworkExpandAnalyticsQuery.artworkId)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * The other three parse overloads all end here; parse(bytes), for example, calls parse(bytes,
   * DEFAULT), which calls parse(Buffer, DEFAULT), which calls this parser.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writes the bytes into an okio Buffer so that the BufferedSource overload can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full document text and never asks for a persisted query.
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
   * The only overload that lets a caller turn on automatic persisted queries or leave out the
   * document text; the operation is then identified through operationId().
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

  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val artwork: Artwork?
  ) : Operation.Data {
    /**
     * A null artwork writes an explicit null under the artwork key.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], artwork?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's artworkId argument to the operation variable of the
       * same name rather than to a literal; true marks the field nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("artwork", "artwork", mapOf<String, Any>(
            "artworkId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "artworkId"
            )),
            true, null)
      )

      /**
       * If the response holds null for artwork, the lambda is not called and artwork stays null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val artwork = reader.readObject<Artwork>(RESPONSE_FIELDS[0]) { reader ->
          Artwork(reader)
        }
        return Data(
        artwork = artwork
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Every field that was queried is nullable except __typename, which defaults to "Artwork" when
   * an instance is built by hand.
   */
  data class Artwork(
    val id: Int?,
    val name: String?,
    val currentEstimatedPrice: Double?,
    val currentEstimatedPriceHigh: Double?,
    val currentEstimatedPriceLow: Double?,
    val priceMomentum12mo: Double?,
    val priceMomentum24mo: Double?,
    val hasEditions: Boolean?,
    val artist: Artist?,
    val __typename: String = "Artwork"
  ) {
    /**
     * Writes run in the same index order as RESPONSE_FIELDS and invoke, so a serialized result
     * reads back into an equal Artwork.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeInt(RESPONSE_FIELDS[0], id)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeDouble(RESPONSE_FIELDS[2], currentEstimatedPrice)
      writer.writeDouble(RESPONSE_FIELDS[3], currentEstimatedPriceHigh)
      writer.writeDouble(RESPONSE_FIELDS[4], currentEstimatedPriceLow)
      writer.writeDouble(RESPONSE_FIELDS[5], priceMomentum12mo)
      writer.writeDouble(RESPONSE_FIELDS[6], priceMomentum24mo)
      writer.writeBoolean(RESPONSE_FIELDS[7], hasEditions)
      writer.writeObject(RESPONSE_FIELDS[8], artist?.marshaller())
      writer.writeString(RESPONSE_FIELDS[9], __typename)
    }

    companion object {
      /**
       * invoke and marshaller refer to these entries by position; inserting or reordering an entry
       * without updating both shifts every later index.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forDouble("currentEstimatedPrice", "currentEstimatedPrice", null, true,
              null),
          ResponseField.forDouble("currentEstimatedPriceHigh", "currentEstimatedPriceHigh",
              null, true, null),
          ResponseField.forDouble("currentEstimatedPriceLow", "currentEstimatedPriceLow",
              null, true, null),
          ResponseField.forDouble("priceMomentum12mo", "priceMomentum12mo", null, true,
              null),
          ResponseField.forDouble("priceMomentum24mo", "priceMomentum24mo", null, true,
              null),
          ResponseField.forBoolean("hasEditions", "hasEditions", null, true, null),
          ResponseField.forObject("artist", "artist", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork {
        val id = reader.readInt(RESPONSE_FIELDS[0])
        val name = reader.readString(RESPONSE_FIELDS[1])
        val currentEstimatedPrice = reader.readDouble(RESPONSE_FIELDS[2])
        val currentEstimatedPriceHigh = reader.readDouble(RESPONSE_FIELDS[3])
        val currentEstimatedPriceLow = reader.readDouble(RESPONSE_FIELDS[4])
        val priceMomentum12mo = reader.readDouble(RESPONSE_FIELDS[5])
        val priceMomentum24mo = reader.readDouble(RESPONSE_FIELDS[6])
        val hasEditions = reader.readBoolean(RESPONSE_FIELDS[7])
        val artist = reader.readObject<Artist>(RESPONSE_FIELDS[8]) { reader ->
          Artist(reader)
        }
        // The field is declared non-nullable, so a response missing __typename throws
        // NullPointerException here rather than yielding a partial Artwork.
        val __typename = reader.readString(RESPONSE_FIELDS[9])!!
        return Artwork(
        id = id,
        name = name,
        currentEstimatedPrice = currentEstimatedPrice,
        currentEstimatedPriceHigh = currentEstimatedPriceHigh,
        currentEstimatedPriceLow = currentEstimatedPriceLow,
        priceMomentum12mo = priceMomentum12mo,
        priceMomentum24mo = priceMomentum24mo,
        hasEditions = hasEditions,
        artist = artist,
        __typename = __typename
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * __typename comes first and has a default, so a call that builds one by hand has to name
   * modelVersion.
   */
  data class Artist(
    val __typename: String = "Artist",
    val modelVersion: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], modelVersion)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("modelVersion", "modelVersion", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Artist {
        // As in Artwork, a null __typename throws instead of falling back to the default "Artist".
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val modelVersion = reader.readString(RESPONSE_FIELDS[1])
        return Artist(
        __typename = __typename,
        modelVersion = modelVersion
        )
      }

      fun Mapper(): ResponseFieldMapper<Artist> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId() and used to identify the operation when persisted queries are in
     * use; it has to change whenever the document text changes.
     */
    const val OPERATION_ID: String =
        "b0df4c47bc188beb44b865782b7cb5bde97b5b0781cee62dfe2f2c39c8ba80c0"

    /**
     * Evaluated once, when the companion is first initialized. trimMargin strips everything up to
     * each leading bar, and ${'$'} produces a literal dollar sign, because a bare $artworkId would
     * be a Kotlin string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query getArtworkExpandAnalytics(${'$'}artworkId: Int!) {
          |  artwork(artworkId: ${'$'}artworkId) {
          |    id
          |    name
          |    currentEstimatedPrice
          |    currentEstimatedPriceHigh
          |    currentEstimatedPriceLow
          |    priceMomentum12mo
          |    priceMomentum24mo
          |    hasEditions
          |    artist {
          |      __typename
          |      modelVersion
          |    }
          |    __typename
          |  }
          |}
          """.trimMargin())

    /**
     * The name returned here must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getArtworkExpandAnalytics"
    }
  }
}
