package unnamed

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * id is sent as $id, declared Int!, so the variable is never null.
 */
data class GetUserCollectableQuery(
  val id: Int
) : Query<GetUserCollectableQuery.Data, GetUserCollectableQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = GetUserCollectableVariables(this)

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      GetUserCollectableResponseFieldMapper()

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new Buffer so both byte and stream input go through one parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * ScalarTypeAdapters.DEFAULT covers only built-in scalars. A custom scalar needs the overload
   * that takes adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With persisted queries off and the document included, the full query text goes in every
   * request body.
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
   * This is the only overload that can turn on persisted queries or leave the document out.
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
   * Data is also the wrapped type here, so no conversion happens.
   */
  override fun wrapData(data: Data): Data = data

  /**
   * The "Artist" default serves only direct construction. invoke always passes the __typename the
   * response carried.
   */
  data class Artist(
    val __typename: String = "Artist",
    val id: Int?,
    val name: String?,
    val nationality: String?
  ) {
    /**
     * Writes with the same indexes invoke reads, so a round trip through writer and reader yields
     * an equal Artist.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], nationality)
    }

    companion object {
      /**
       * The array index is the contract between invoke and marshaller, so reordering here shifts
       * both. The fourth argument marks a field optional: only __typename is false, which is why
       * only it is read with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("nationality", "nationality", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Artist {
        // __typename is declared non-optional. A response that lacks it fails here with
        // NullPointerException instead of producing an Artist with a null type.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val nationality = reader.readString(RESPONSE_FIELDS[3])
        return Artist(
          __typename = __typename,
          id = id,
          name = name,
          nationality = nationality
        )
      }

      /**
       * Returns a fresh mapper that delegates to invoke, so callers that need a
       * ResponseFieldMapper can parse an Artist.
       */
      fun Mapper(): ResponseFieldMapper<Artist> = ResponseFieldMapper { reader ->
        Artist(reader)
      }
    }
  }

  /**
   * About a Currency
   */
  data class CurrencyObject(
    val __typename: String = "Currency",
    /**
     * Currency code
     */
    val code: String?,
    /**
     * Currency symbol
     */
    val symbol: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      /**
       * Index order must stay aligned with invoke and marshaller. Only __typename is non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, true, null),
        ResponseField.forString("symbol", "symbol", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CurrencyObject {
        // Same rule as Artist: a missing __typename throws, while a missing code or symbol becomes
        // null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])
        val symbol = reader.readString(RESPONSE_FIELDS[2])
        return CurrencyObject(
          __typename = __typename,
          code = code,
          symbol = symbol
        )
      }

      fun Mapper(): ResponseFieldMapper<CurrencyObject> = ResponseFieldMapper { reader ->
        CurrencyObject(reader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(). It is kept unchanged next to QUERY_DOCUMENT, so edit the two
     * together or not at all.
     */
    const val OPERATION_ID: String =
        "da6401a0988059525b23ccf1a1d5030c82dd104dced72731f8c1875a4fbcc4c2"

    /**
     * Raw strings take no escapes, so ${'$'} is how a literal $ gets in and $id stays a GraphQL
     * variable. trimMargin strips everything up to each leading "|", and the result is built once
     * per class load.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query getUserCollectable(${'$'}id: Int!) {
        |  collectable(collectableId: ${'$'}id) {
        |    __typename
        |    id
        |    artist {
        |      __typename
        |      id
        |      name
        |      nationality
        |    }
        |    appraisals {
        |      __typename
        |      id
        |      currencyObject {
        |        __typename
        |        code
        |        symbol
        |      }
        |      date
        |      type
        |      value
        |      valueUsd
        |      companyName
        |      isBestGuess
        |    }
        |    certificateOfAuthentity
        |    category {
        |      __typename
        |      id
        |      name
        |      label
        |      defaultType
        |      defaultEditionType
        |    }
        |    currentEstimatedPriceHigh
        |    currentEstimatedPriceLow
        |    cognitoUserId
        |    conceptionYear
        |    condition
        |    damages {
        |      __typename
        |      id
        |      name
        |      label
        |    }
        |    descriptionId
        |    editionCurrent
        |    editionSize
        |    editionUniqueType
        |    editionType
        |    estate
        |    exhibitions
        |    foundry
        |    framed
        |    hasEditions
        |    image {
        |      __typename
        |      id
        |      originalUrl
        |      thumbnailS3PresignedUrl
        |      s3PresignedUrl
        |      largeS3PresignedUrl
        |      mediumS3PresignedUrl
        |    }
        |    inscription
        |    letterOfAuthenticity
        |    literature
        |    markings
        |    notes
        |    plate
        |    priceChange12mo
        |    priceChange24mo
        |    priceMomentum12mo
        |    priceMomentum24mo
        |    priceMomentum60mo
        |    printer
        |    provenances {
        |      __typename
        |      id
        |      location
        |      owner
        |      yearFrom
        |      yearTo
        |      isUpToPresent
        |    }
        |    publisher
        |    sales {
        |      __typename
        |      id
        |      currencyObject {
        |        __typename
        |        code
        |        symbol
        |      }
        |      date
        |      type
        |      value
        |      valueUsd
        |      location
        |      auctionHouseId
        |      auctionHouseName
        |      sellerName
        |      isValueUnknown
        |    }
        |    signatures
        |    signature
        |    isUnsigned
        |    studio2d
        |    studio3d
        |    materials {
        |      __typename
        |      id
        |      name
        |      label
        |    }
        |    title
        |    isTitleUnknown
        |    yearCreated
        |    isYearCreatedUnknown
        |    artistId
        |    imageId
        |    acquired {
        |      __typename
        |      id
        |      currencyObject {
        |        __typename
        |        code
        |        symbol
        |      }
        |      date
        |      location
        |      type
        |      value
        |      valueUsd
        |      galeryOrDealerName
        |      auctionHouse {
        |        __typename
        |        id
        |        name
        |      }
        |      artistStudioName
        |      sellerName
        |      otherType
        |      isBestGuess
        |      useInsteadOfEstimates
        |    }
        |    selectedPriceType
        |    machineEstimatedPrice
        |    manualPriceValue
        |    manualPriceCurrencyObject {
        |      __typename
        |      symbol
        |      code
        |    }
        |    manualEstimate {
        |      __typename
        |      ... on Acquired {
        |        id
        |        valueUsd
        |      }
        |      ... on CollectableSale {
        |        id
        |        valueUsd
        |      }
        |      ... on Appraisal {
        |        id
        |        valueUsd
        |      }
        |    }
        |    indexToMarket
        |    currentEstimatedPrice
        |    measurementsIncludeFrame
        |    measurementsUnit
        |    measurementsWidthCm
        |    measurementsHeightCm
        |    measurementsDepthCm
        |    measurementsWidthMm
        |    measurementsHeightMm
        |    measurementsDepthMm
        |    measurementsWidthInch
        |    measurementsHeightInch
        |    measurementsDepthInch
        |    sheetUnit
        |    sheetWidth
        |    sheetHeight
        |    sheetHeightCm
        |    sheetWidthCm
        |    sheetWidthMm
        |    sheetHeightMm
        |    sheetWidthInch
        |    sheetHeightInch
        |    shopifyIds
        |  }
        |}
      """.trimMargin()
    )

    /**
     * This must match the operation name in QUERY_DOCUMENT, "getUserCollectable", or the name sent
     * no longer agrees with the document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getUserCollectable"
    }
  }
}
