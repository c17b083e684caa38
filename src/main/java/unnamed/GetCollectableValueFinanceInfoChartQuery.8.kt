/*
 * Defines one GraphQL query that fetches an artwork's price figures, its manual estimate and a
 * list of similar sales by integer id, and converts the response to and from Kotlin objects. The
 * query object gives the Apollo client the id through Variables, along with the query text, its
 * name and a fixed operation id, and it parses the reply with dataMapper. Artwork is read field by
 * field from a ResponseReader in invoke and written back by marshaller. Both index the same
 * RESPONSE_FIELDS array, so their positions must stay in step with each other and with the
 * selection in QUERY_DOCUMENT.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

data class GetCollectableValueFinanceInfoChartQuery(val id: Int) : 
  Query<GetCollectableValueFinanceInfoChartQuery.Data, GetCollectableValueFinanceInfoChartQuery.Data, Operation.Variables> {
  override fun variables(): Variables = Variables(id)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      dataMapper

  /**
   * Data is both the parsed type and the delivered type, so the parsed value is passed on
   * unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun operationId(): String = OPERATION_ID

  data class Variables(
    private val id: Int
  ) : Operation.Variables() {
    /**
     * Built once when Variables is created. The key "id" must match the \$id name in
     * QUERY_DOCUMENT, which declares it as a required Int!.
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
    /**
     * Writes each property under the RESPONSE_FIELDS entry at the same index that invoke reads it
     * from. A null estimate or a null sale is written as a null object, and a null sales list is
     * written as a null list.
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], priceInfo_manualEstimate?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[2], contextualizedTransaction_price)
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
       * Response keys are the aliases from QUERY_DOCUMENT, such as contextualizedTransaction_price
       * rather than contextualizedTransactionPrice, so renaming an alias there means renaming it
       * here too. Only __typename is marked non-optional; the other six entries may be absent or
       * null.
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
        // The !! throws a NullPointerException if the response has no __typename, which agrees
        // with its non-optional entry.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A __typename of "Acquired" yields AsAcquired, while "Appraisal", any other string or a
        // missing value falls through to AsAppraisal. The nested reader can reuse
        // RESPONSE_FIELDS[0] because that entry's key is also __typename.
        val priceInfo_manualEstimate =
            reader.readObject<PriceInfoManualEstimate>(RESPONSE_FIELDS[1]) { reader ->
          // The concrete estimate type is chosen by the object's __typename
          when (reader.readString(RESPONSE_FIELDS[0])) {
            "Acquired" -> AsAcquired(reader)
            else -> AsAppraisal(reader)
          }
        }
        val contextualizedTransaction_price = reader.readInt(RESPONSE_FIELDS[2])
        // Each element is parsed into a SimilarSale through its own nested reader. The declared
        // type allows both the list itself and its entries to be null.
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

      /**
       * Wraps invoke so that an Artwork can be parsed wherever a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { reader ->
        Artwork(reader)
      }
    }
  }





  companion object {
    /**
     * Returns the same name as the operation declared in QUERY_DOCUMENT.
     */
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
     * Returned by responseFieldMapper. The reader for the top-level response is handed to Data,
     * which builds the result from it.
     */
    private val dataMapper: ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
      Data(reader)
    }
  }
}
