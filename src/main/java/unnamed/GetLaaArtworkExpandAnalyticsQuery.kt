/*
 * Defines a GraphQL query that fetches one artwork record by an integer lot id and turns the JSON
 * reply into typed objects. The reply carries estimated prices, momentum values, an artist and an
 * id list. The query object hands the minified document, the variables and the operation id to the
 * Apollo runtime, which composes the request body and later parses the reply. Parsing runs
 * top-down: Data reads the laaArtwork object, LaaArtwork reads its scalars and then Artist. Each
 * nested class keeps a RESPONSE_FIELDS array, and both its reader and its marshaller index that
 * array by position.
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
 * As a data class, its equality and hashing depend only on laaLotId, because the variables object
 * is not a constructor property.
 */
data class GetLaaArtworkExpandAnalyticsQuery(val laaLotId: Int) :
  Query<GetLaaArtworkExpandAnalyticsQuery.Data, GetLaaArtworkExpandAnalyticsQuery.Data, Operation.Variables> {
  companion object {
    /**
     * Fixed identifier returned by operationId(); it is never computed at runtime.
     */
    const val OPERATION_ID: String =
      "c77eddd9f7649d9cc29599abbdbbb796137a759df405eb2ab23aaecaadc1d1f9"

    /**
     * The ${'$'} template emits a literal dollar sign, since a bare $laaLotId would be Kotlin
     * string interpolation. trimMargin strips the leading bars before the text is minified. The
     * fields selected here line up with the RESPONSE_FIELDS arrays below, which the readers use to
     * look up keys in the reply.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query getLaaArtworkExpandAnalytics(${'$'}laaLotId: Int!) {
        |  laaArtwork(laaLotId: ${'$'}laaLotId) {
        |    currentEstimatedPrice
        |    id
        |    name
        |    currentEstimatedPriceHigh
        |    currentEstimatedPriceLow
        |    priceMomentum12mo
        |    priceMomentum24mo
        |    hasEditions
        |    artist {
        |      __typename
        |      modelVersion
        |    }
        |    shopifyIds
        |    __typename
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getLaaArtworkExpandAnalytics"
    }
  }

  /**
   * Transient keeps this anonymous object out of Java serialization. Both methods read laaLotId
   * from the enclosing query, so the value map and the written input agree: laaLotId 42 yields
   * {"laaLotId": 42} in both.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["laaLotId"] = laaLotId
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer -> writer.writeInt("laaLotId", laaLotId) }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * The mapper builds Data from the root reader, and Data then reads the nested objects in turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader -> Data(responseReader) }
  }

  /**
   * The query's data and wrapped data are the same type, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The ByteString overload and the default-adapter overloads all funnel into this one, which
   * passes the source, this query and the adapters to the library parser.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
    Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
    Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The arguments false and true send the full query document without automatic persisted-query
   * hashing; the three-argument overload lets callers choose other settings.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this,
      false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Holds the artist's typename and a nullable model version string.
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

      /**
       * The non-null assertion on __typename throws if the reply holds null there, matching the
       * non-nullable flag in RESPONSE_FIELDS; modelVersion may be null.
       */
      operator fun invoke(reader: ResponseReader): Artist {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val modelVersion = reader.readString(RESPONSE_FIELDS[1])

        return Artist(__typename, modelVersion)
      }

      fun Mapper(): ResponseFieldMapper<Artist> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  data class LaaArtwork(
    val currentEstimatedPrice: Double?,
    val id: Int?,
    val name: String?,
    val currentEstimatedPriceHigh: Double?,
    val currentEstimatedPriceLow: Double?,
    val priceMomentum12mo: Double?,
    val priceMomentum24mo: Double?,
    val hasEditions: Boolean?,
    val artist: Artist?,
    val shopifyIds: List<Double>?,
    val __typename: String = "Artwork"
  ) {
    /**
     * Fields are written in RESPONSE_FIELDS order with nulls passed through; a null artist passes
     * a null marshaller to writeObject.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeDouble(RESPONSE_FIELDS[0], currentEstimatedPrice)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeDouble(RESPONSE_FIELDS[3], currentEstimatedPriceHigh)
      writer.writeDouble(RESPONSE_FIELDS[4], currentEstimatedPriceLow)
      writer.writeDouble(RESPONSE_FIELDS[5], priceMomentum12mo)
      writer.writeDouble(RESPONSE_FIELDS[6], priceMomentum24mo)
      writer.writeBoolean(RESPONSE_FIELDS[7], hasEditions)
      writer.writeObject(RESPONSE_FIELDS[8], artist?.marshaller())
      // The callback receives the whole list, and a null list leaves the forEach unrun.
      writer.writeList(RESPONSE_FIELDS[9], shopifyIds) { value, listItemWriter ->
        value?.forEach { value -> listItemWriter.writeDouble(value) }
      }
      writer.writeString(RESPONSE_FIELDS[10], __typename)
    }

    companion object {
      /**
       * Every field except __typename is declared nullable, so a null value in the reply reads as
       * null instead of failing the parse.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forDouble("currentEstimatedPrice", "currentEstimatedPrice", null, true, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forDouble("currentEstimatedPriceHigh", "currentEstimatedPriceHigh", null, true,
            null),
        ResponseField.forDouble("currentEstimatedPriceLow", "currentEstimatedPriceLow", null, true,
            null),
        ResponseField.forDouble("priceMomentum12mo", "priceMomentum12mo", null, true, null),
        ResponseField.forDouble("priceMomentum24mo", "priceMomentum24mo", null, true, null),
        ResponseField.forBoolean("hasEditions", "hasEditions", null, true, null),
        ResponseField.forObject("artist", "artist", null, true, null),
        ResponseField.forList("shopifyIds", "shopifyIds", null, true, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LaaArtwork {
        val currentEstimatedPrice = reader.readDouble(RESPONSE_FIELDS[0])
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val currentEstimatedPriceHigh = reader.readDouble(RESPONSE_FIELDS[3])
        val currentEstimatedPriceLow = reader.readDouble(RESPONSE_FIELDS[4])
        val priceMomentum12mo = reader.readDouble(RESPONSE_FIELDS[5])
        val priceMomentum24mo = reader.readDouble(RESPONSE_FIELDS[6])
        val hasEditions = reader.readBoolean(RESPONSE_FIELDS[7])
        // The nested object is read through Artist's own invoke with a reader scoped to that
        // object.
        val artist = reader.readObject<Artist>(RESPONSE_FIELDS[8]) { reader -> Artist(reader) }
        // The list itself may be null, but the map with !! throws a NullPointerException if any
        // element is null, so a reply such as [1.0, null] fails the whole parse.
        val shopifyIds = reader.readList<Double>(RESPONSE_FIELDS[9]) { reader ->
          reader.readDouble()
        }?.map { it!! }
        // Read last, matching index 10, and asserted non-null like Artist's typename.
        val __typename = reader.readString(RESPONSE_FIELDS[10])!!

        return LaaArtwork(currentEstimatedPrice, id, name, currentEstimatedPriceHigh,
            currentEstimatedPriceLow, priceMomentum12mo, priceMomentum24mo, hasEditions, artist,
            shopifyIds, __typename)
      }

      fun Mapper(): ResponseFieldMapper<LaaArtwork> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Root of the reply; laaArtwork is null when the server returns no artwork for the given lot id.
   */
  data class Data(val laaArtwork: LaaArtwork?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], laaArtwork?.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors laaArtwork(laaLotId: $laaLotId) in the document and marks the
       * value as the operation variable named laaLotId rather than a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("laaArtwork", "laaArtwork", mapOf<String, Any>("laaLotId" to
            mapOf<String, Any>("kind" to "Variable", "variableName" to "laaLotId")), true, null)
      )

      /**
       * Delegates the nested object to LaaArtwork's invoke; a null laaArtwork in the reply gives
       * Data(null).
       */
      operator fun invoke(reader: ResponseReader): Data {
        val laaArtwork = reader.readObject<LaaArtwork>(RESPONSE_FIELDS[0]) { reader ->
          LaaArtwork(reader)
        }

        return Data(laaArtwork)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }
}
