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

import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * laaLotId is always sent. similarity and versionList default to absent and are then left out of
 * the request.
 */
data class GetLaaValueChartDataQuery(
    val laaLotId: Int,
    val similarity: Input<Double> = Input.absent(),
    val versionList: Input<List<String>> = Input.absent()
) : Query<GetLaaValueChartDataQuery.Data, GetLaaValueChartDataQuery.Data, Operation.Variables> {

  companion object {
    /**
     * Sent to identify this operation in place of the text when persisted queries are used. If
     * QUERY_DOCUMENT changes, this ID no longer matches it.
     */
    const val OPERATION_ID: String =
        "7085f3f6cca3347156707b01af0daa6c6bdf90a7c5b39aa88dde31955af32e53"

    /**
     * ${'$'} puts a literal dollar sign into the text, since a bare $ would start a Kotlin string
     * template. trimMargin() strips the leading "|" margins before the text is minified.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query getLaaValueChartData(${'$'}laaLotId: Int!, ${'$'}similarity: Float, ${'$'}versionList: [String]) {
        |  laaArtworkValueChartData(laaLotId:${'$'}laaLotId, versionList: ${'$'}versionList, similarity: ${'$'}similarity) {
        |    __typename
        |    repeatSales {
        |      __typename
        |      artwork {
        |        __typename
        |        id
        |        laaIds
        |        name
        |        creationYear
        |        measurementsHeight
        |        measurementsWidth
        |        measurementsDepth
        |        measurementsUnit
        |        priceMomentum12mo
        |        priceMomentum24mo
        |        priceMomentum60mo
        |        dateLastSold
        |        currentEstimatedPrice
        |        estimatedPriceMin
        |        estimatedPriceMax
        |        artist {
        |          __typename
        |          id
        |          name
        |          modelVersion
        |        }
        |        image {
        |          __typename
        |          id
        |          originalUrl
        |          thumbnailS3PresignedUrl
        |          mediumS3PresignedUrl
        |          largeS3PresignedUrl
        |          s3PresignedUrl
        |        }
        |      }
        |      timestamp
        |      price
        |      date
        |      auctionHouseName
        |      url
        |      priceEstimateMinUsdZeroied
        |      priceEstimateMaxUsdZeroied
        |      similarity
        |    }
        |    versionedSales {
        |      __typename
        |      version
        |      similarSales {
        |        __typename
        |        artwork {
        |          __typename
        |          id
        |          laaIds
        |          name
        |          creationYear
        |          measurementsHeight
        |          measurementsWidth
        |          measurementsDepth
        |          measurementsUnit
        |          dateLastSold
        |          currentEstimatedPrice
        |          estimatedPriceMin
        |          estimatedPriceMax
        |          artist {
        |            __typename
        |            id
        |            name
        |            modelVersion
        |          }
        |          image {
        |            __typename
        |            id
        |            originalUrl
        |            thumbnailS3PresignedUrl
        |            mediumS3PresignedUrl
        |            largeS3PresignedUrl
        |            s3PresignedUrl
        |          }
        |        }
        |        timestamp
        |        price
        |        priceEstimateMinUsdZeroied
        |        priceEstimateMaxUsdZeroied
        |        date
        |        url
        |        auctionHouseName
        |        similarity
        |      }
        |      values {
        |        __typename
        |        value
        |        valueLow
        |        valueHigh
        |        date
        |        timestamp
        |      }
        |    }
        |    editionSales {
        |      __typename
        |      artwork {
        |        __typename
        |        id
        |        laaIds
        |        name
        |        creationYear
        |        measurementsHeight
        |        measurementsWidth
        |        measurementsDepth
        |        measurementsUnit
        |        dateLastSold
        |        currentEstimatedPrice
        |        estimatedPriceMin
        |        estimatedPriceMax
        |        artist {
        |          __typename
        |          id
        |          name
        |          modelVersion
        |        }
        |        image {
        |          __typename
        |          id
        |          originalUrl
        |          thumbnailS3PresignedUrl
        |          mediumS3PresignedUrl
        |          largeS3PresignedUrl
        |          s3PresignedUrl
        |        }
        |      }
        |      timestamp
        |      price
        |      date
        |      auctionHouseName
        |      url
        |      priceEstimateMinUsdZeroied
        |      priceEstimateMaxUsdZeroied
        |      similarity
        |    }
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getLaaValueChartData"
    }
  }

  /**
   * Excluded from Java serialization. Equality of this data class depends only on the constructor
   * properties.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Absent inputs are left out of the map entirely, while a defined input whose value is null is
    // kept as an explicit null entry, so the server can tell "not given" from "given as null".
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["laaLotId"] = this@GetLaaValueChartDataQuery.laaLotId
      if (this@GetLaaValueChartDataQuery.similarity.defined) {
        this["similarity"] = this@GetLaaValueChartDataQuery.similarity.value
      }
      if (this@GetLaaValueChartDataQuery.versionList.defined) {
        this["versionList"] = this@GetLaaValueChartDataQuery.versionList.value
      }
    }

    // Must write the same variables under the same rules as valueMap(): laaLotId always, the
    // optional ones only when defined.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeInt("laaLotId", this@GetLaaValueChartDataQuery.laaLotId)
      if (this@GetLaaValueChartDataQuery.similarity.defined) {
        writer.writeDouble("similarity", this@GetLaaValueChartDataQuery.similarity.value)
      }
      if (this@GetLaaValueChartDataQuery.versionList.defined) {
        // A defined but null list writes a null list, not an empty one. Each item is written as a
        // String, matching the [String] type in the query.
        writer.writeList("versionList", this@GetLaaValueChartDataQuery.versionList.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { item ->
              listItemWriter.writeString(item)
            }
          }
        })
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so the stream-based parser can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString) as BufferedSource, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and never asks for automatic persisting. Use the
   * three-argument overload to change either.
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

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response data type and the wrapped data type are the same here, so no conversion is
   * needed.
   */
  override fun wrapData(data: Data): Data = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }

  data class Artist(
    val __typename: String = "Artist",
    val id: Int?,
    val name: String?,
    val modelVersion: String?
  ) {
    /**
     * Writes the fields in the same order and with the same definitions that invoke() reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], modelVersion)
    }

    companion object {
      /**
       * Index order here is the order used by invoke() and marshaller(), so reordering entries
       * shifts which field each index reads. The fourth argument marks a field as optional: only
       * __typename is required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("modelVersion", "modelVersion", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Artist {
        // __typename is declared required, so a missing value fails here with a
        // NullPointerException instead of building an Artist.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val modelVersion = reader.readString(RESPONSE_FIELDS[3])
        return Artist(__typename, id, name, modelVersion)
      }

      /**
       * Wraps invoke() so an Artist can be read wherever a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<Artist> = ResponseFieldMapper { invoke(it) }
    }
  }
}
