package unnamed

import com.apollographql.apollo.api.FileUpload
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import type.CollectableInput
import type.CustomType

data class UpdateCollectableMutation(
    val input: CollectableInput,
    val image: Input<FileUpload> = Input.absent()
) : Mutation<UpdateCollectableMutation.Data, UpdateCollectableMutation.Data, Operation.Variables> {
  /**
   * This is derived from input and image on each call, so it is excluded from Java serialization.
   * It is not a constructor property, so it also plays no part in data-class equals or hashCode.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["input"] = this@UpdateCollectableMutation.input
      // The image key is added only when the Input is defined, so an absent image leaves it out of
      // the map entirely, while a defined null still sends an explicit null.
      if (this@UpdateCollectableMutation.image.defined) {
        this["image"] = this@UpdateCollectableMutation.image.value
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeObject("input", this@UpdateCollectableMutation.input.marshaller())
      // The same defined check as valueMap keeps the written request variables in step with the
      // map. An absent image writes no "image" field at all.
      if (this@UpdateCollectableMutation.image.defined) {
        // The file goes out as the UPLOAD custom scalar, so its encoding depends on the adapter
        // registered for that type in the ScalarTypeAdapters passed in.
        writer.writeCustom("image", CustomType.UPLOAD, this@UpdateCollectableMutation.image.value)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Data serves as both the response data and the wrapped result, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  @Suppress("UNCHECKED_CAST")
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so that this shares one parsing path with the
   * BufferedSource overload.
   */
  @Suppress("UNCHECKED_CAST")
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Persisted queries are off and the full document is always sent, so only the scalar adapters
   * vary in this overload.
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

  data class Artist(
    val __typename: String = "Artist",
    val id: Int?,
    val name: String?,
    val nationality: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], nationality)
    }

    companion object {
      /**
       * The marshaller and the reader address these fields by index, so reordering this array
       * changes what both of them read and write.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("nationality", "nationality", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Artist = reader.run {
        // __typename is declared non-null, so a response missing it throws here. The other three
        // fields are nullable and simply read as null.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        val name = readString(RESPONSE_FIELDS[2])
        val nationality = readString(RESPONSE_FIELDS[3])
        Artist(__typename, id, name, nationality)
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Artist> = ResponseFieldMapper { reader ->
        Artist(reader)
      }
    }
  }

  companion object {
    /**
     * Sent as the operation's id, so it must stay paired with QUERY_DOCUMENT. Editing the document
     * without replacing this id leaves the two out of step.
     */
    const val OPERATION_ID: String =
        "dd2fc62b91a443e009b20ed8fc02fd2f61719fc0f39ee7ddbb9ab3faa66f2dc5"

    /**
     * trimMargin drops the leading '|' markers and minify then strips whitespace. ${'$'} yields a
     * literal '$' for the GraphQL variables instead of a Kotlin template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation updateCollectable(${'$'}input: CollectableInput!, ${'$'}image: Upload) {
        |  updateCollectable(collectable: ${'$'}input, image: ${'$'}image) {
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
        |      currency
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
        |      currency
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
        |      currency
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
        |      }
        |      ... on CollectableSale {
        |        id
        |      }
        |      ... on Appraisal {
        |        id
        |      }
        |    }
        |    indexToMarket
        |    manualPriceValue
        |    manualPriceCurrency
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
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // This must match the operation name declared in QUERY_DOCUMENT, "updateCollectable".
      override fun name(): String = "updateCollectable"
    }
  }
}
