package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * Fetches price and sales data for a single artwork. The id is sent as the non-null $id Int!
 * variable.
 */
data class GetCollectableValueFinanceInfoChartQuery(val id: Int) : 
  Query<GetCollectableValueFinanceInfoChartQuery.Data, GetCollectableValueFinanceInfoChartQuery.Data, Operation.Variables> {
  override fun variables(): Variables = Variables(id)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      dataMapper

  /**
   * The query's data and wrapped-data types are the same, so the data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun operationId(): String = OPERATION_ID

  data class Variables(
    private val id: Int
  ) : Operation.Variables() {
    /**
     * The map is built once when Variables is constructed. The key "id" must match the $id name in
     * QUERY_DOCUMENT, or the variable is not bound.
     */
    private val valueMap: Map<String, Any> = mutableMapOf<String, Any>().apply {
              put("id", id)
    }

    override fun valueMap(): Map<String, Any> = valueMap
  }

  data class Artwork(
    val __typename: String = "Artwork",
    val priceInfo_manualEstimate: PriceInfoManualEstimate?,
    val contextualizedTransaction_price: Int?,
    val sales: List<SimilarSale?>?,
    val price_priceValue: Int?,
    val price_oneYearPriceEstimateRangeMinUsdZeroied: Int?,
    val price_oneYearPriceEstimateRangeMaxUsdZeroied: Int?
  ) {
    @Suppress("EXPERIMENTAL_API_USAGE")
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null estimate is written as a null object, matching its optional declaration.
      writer.writeObject(RESPONSE_FIELDS[1], priceInfo_manualEstimate?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[2], contextualizedTransaction_price)
      // Each element is written in order, and null elements are written as null objects, so the
      // list round-trips with its nulls.
      writer.writeList(RESPONSE_FIELDS[3], sales) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
      writer.writeInt(RESPONSE_FIELDS[4], price_priceValue)
      writer.writeInt(RESPONSE_FIELDS[5], price_oneYearPriceEstimateRangeMinUsdZeroied)
      writer.writeInt(RESPONSE_FIELDS[6], price_oneYearPriceEstimateRangeMaxUsdZeroied)
    }

    companion object {
      /**
       * Field order is fixed: marshaller() and invoke() both address these entries by index.
       * Inserting or reordering one means updating every index in both. Response names match the
       * aliases in QUERY_DOCUMENT, such as contextualizedTransaction_price.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("priceInfo_manualEstimate", "priceInfo_manualEstimate", null, true, null),
        ResponseField.forInt("contextualizedTransaction_price", "contextualizedTransaction_price", null, true, null),
        ResponseField.forList("sales", "sales", null, true, null),
        ResponseField.forInt("price_priceValue", "price_priceValue", null, true, null),
        ResponseField.forInt("price_oneYearPriceEstimateRangeMinUsdZeroied", "price_oneYearPriceEstimateRangeMinUsdZeroied", null, true, null),
        ResponseField.forInt("price_oneYearPriceEstimateRangeMaxUsdZeroied", "price_oneYearPriceEstimateRangeMaxUsdZeroied", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork {
        // __typename is declared non-optional, so a missing value throws here rather than
        // producing an Artwork.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Only a __typename of exactly "Acquired" yields AsAcquired. Any other value, including
        // "Appraisal", an unknown type or null, falls through to AsAppraisal, so new server types
        // are read as appraisals.
        val priceInfo_manualEstimate =
            reader.readObject<PriceInfoManualEstimate>(RESPONSE_FIELDS[1]) { reader ->
          // The concrete estimate type is chosen by the object's __typename
          when (reader.readString(RESPONSE_FIELDS[0])) {
            "Acquired" -> AsAcquired(reader)
            else -> AsAppraisal(reader)
          }
        }
        val contextualizedTransaction_price = reader.readInt(RESPONSE_FIELDS[2])
        // Both the list and its elements may be null. A null list means the field was absent or
        // null, and a null element is kept in place rather than dropped.
        val sales = reader.readList<SimilarSale>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<SimilarSale> { reader ->
            SimilarSale(reader)
          }
        }
        val price_priceValue = reader.readInt(RESPONSE_FIELDS[4])
        val price_oneYearPriceEstimateRangeMinUsdZeroied = reader.readInt(RESPONSE_FIELDS[5])
        val price_oneYearPriceEstimateRangeMaxUsdZeroied = reader.readInt(RESPONSE_FIELDS[6])
        return Artwork(
          __typename = __typename,
          priceInfo_manualEstimate = priceInfo_manualEstimate,
          contextualizedTransaction_price = contextualizedTransaction_price,
          sales = sales,
          price_priceValue = price_priceValue,
          price_oneYearPriceEstimateRangeMinUsdZeroied =
              price_oneYearPriceEstimateRangeMinUsdZeroied,
          price_oneYearPriceEstimateRangeMaxUsdZeroied =
              price_oneYearPriceEstimateRangeMaxUsdZeroied
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { reader ->
        Artwork(reader)
      }
    }
  }

  data class SimilarSale(
    val __typename: String = "SalesItem",
    val artwork: Artwork?,
    val price: Int?,
    val date: Any?,
    val auctionHouseName: String?,
    val url: String?,
    val priceEstimateMinUsdZeroied: Int?,
    val priceEstimateMaxUsdZeroied: Int?,
    val timestamp: Int?
  ) {
    @Suppress("EXPERIMENTAL_API_USAGE")
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], artwork?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[2], price)
      // This writes through the same CustomType.DATE adapter used when reading, so the value must
      // be of the type that adapter accepts.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, date)
      writer.writeString(RESPONSE_FIELDS[4], auctionHouseName)
      writer.writeString(RESPONSE_FIELDS[5], url)
      writer.writeInt(RESPONSE_FIELDS[6], priceEstimateMinUsdZeroied)
      writer.writeInt(RESPONSE_FIELDS[7], priceEstimateMaxUsdZeroied)
      writer.writeInt(RESPONSE_FIELDS[8], timestamp)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forInt("price", "price", null, true, null),
        ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
        ResponseField.forString("auctionHouseName", "auctionHouseName", null, true, null),
        ResponseField.forString("url", "url", null, true, null),
        ResponseField.forInt("priceEstimateMinUsdZeroied", "priceEstimateMinUsdZeroied", null, true, null),
        ResponseField.forInt("priceEstimateMaxUsdZeroied", "priceEstimateMaxUsdZeroied", null, true, null),
        ResponseField.forInt("timestamp", "timestamp", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SimilarSale {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The query selects only __typename for this nested artwork, so its estimate, sales and
        // price fields are not requested and stay null.
        val artwork =
            reader.readObject<Artwork>(RESPONSE_FIELDS[1]) { reader -> Artwork(reader) }
        val price = reader.readInt(RESPONSE_FIELDS[2])
        // The cast is needed because the array is typed as ResponseField. The value is decoded by
        // whatever adapter is registered for CustomType.DATE, so its runtime type is left as Any.
        val date = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        val auctionHouseName = reader.readString(RESPONSE_FIELDS[4])
        val url = reader.readString(RESPONSE_FIELDS[5])
        val priceEstimateMinUsdZeroied = reader.readInt(RESPONSE_FIELDS[6])
        val priceEstimateMaxUsdZeroied = reader.readInt(RESPONSE_FIELDS[7])
        val timestamp = reader.readInt(RESPONSE_FIELDS[8])
        return SimilarSale(
          __typename = __typename,
          artwork = artwork,
          price = price,
          date = date,
          auctionHouseName = auctionHouseName,
          url = url,
          priceEstimateMinUsdZeroied = priceEstimateMinUsdZeroied,
          priceEstimateMaxUsdZeroied = priceEstimateMaxUsdZeroied,
          timestamp = timestamp
        )
      }

      fun Mapper(): ResponseFieldMapper<SimilarSale> = ResponseFieldMapper { reader ->
        SimilarSale(reader)
      }
    }
  }

  /**
   * This is the common type for the manual-estimate variants. Each implementation writes its own
   * __typename and id back in the shape it was read.
   */
  interface PriceInfoManualEstimate {
    @Suppress("EXPERIMENTAL_API_USAGE")
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * This class has the same fields as AsAcquired, so the two are told apart only by class and
   * __typename. The default applies only to direct construction, since invoke() stores the value
   * read.
   */
  data class AsAppraisal(
    val __typename: String = "Appraisal",
    val id: Int?
  ) : PriceInfoManualEstimate {
    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsAppraisal {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        return AsAppraisal(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<AsAppraisal> = ResponseFieldMapper { reader ->
        AsAppraisal(reader)
      }
    }
  }

  /**
   * This is selected only when the response's __typename is "Acquired".
   */
  data class AsAcquired(
    val __typename: String = "Acquired",
    val id: Int?
  ) : PriceInfoManualEstimate {
    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsAcquired {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        return AsAcquired(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<AsAcquired> = ResponseFieldMapper { reader ->
        AsAcquired(reader)
      }
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "GetCollectableValueFinanceInfoChart"
    }

    /**
     * The raw query document.
     */
    val QUERY_DOCUMENT: String = "query GetCollectableValueFinanceInfoChart(\$id: Int!) {\n" +
        "  artwork(id: \$id) {\n" +
        "    __typename\n" +
        "    priceInfo_manualEstimate {\n" +
        "      __typename\n" +
        "      ... on Appraisal {\n" +
        "        id\n" +
        "      }\n" +
        "      ... on Acquired {\n" +
        "        id\n" +
        "      }\n" +
        "    }\n" +
        "    contextualizedTransaction_price: contextualizedTransactionPrice\n" +
        "    sales {\n" +
        "      __typename\n" +
        "      artwork {\n" +
        "        __typename\n" +
        "      }\n" +
        "      price\n" +
        "      date\n" +
        "      auctionHouseName\n" +
        "      url\n" +
        "      priceEstimateMinUsdZeroied\n" +
        "      priceEstimateMaxUsdZeroied\n" +
        "      timestamp\n" +
        "    }\n" +
        "    price_priceValue: priceValue\n" +
        "    price_oneYearPriceEstimateRangeMinUsdZeroied: oneYearPriceEstimateRangeMinUsdZeroied\n" +
        "    price_oneYearPriceEstimateRangeMaxUsdZeroied: oneYearPriceEstimateRangeMaxUsdZeroied\n" +
        "  }\n" +
        "}"

    /**
     * The query document's ID.
     */
    const val OPERATION_ID: String = "1337d1d91f68edbbb37c6570836a8bcc328e8cb5028b2ca1f68a247fff4d3ec7"

    /**
     * A single mapper instance is shared by every query instance, since it holds no per-query
     * state.
     */
    private val dataMapper: ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
      Data(reader)
    }
  }
}
