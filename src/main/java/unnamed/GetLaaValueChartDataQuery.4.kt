package unnamed

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

class GetLaaValueChartDataQuery(
  val similarity: Input<Double>
) : Query<GetLaaValueChartDataQuery.Data, GetLaaValueChartDataQuery.Data,
    Operation.Variables> {

  data class RepeatSale(
    val __typename: String = "SalesItem",
    /**
     * The artwork object related to the sale
     */
    val artwork: Artwork?,
    /**
     * The timestamp of the sale
     */
    val timestamp: Int?,
    /**
     * The price of the sale
     */
    val price: Int?,
    /**
     * The date of the sale
     */
    val date: Any?,
    /**
     * The name of the auction house where the sale occurred
     */
    val auctionHouseName: String?,
    /**
     * The URL of the sale
     */
    val url: String?,
    /**
     * The minimum estimated price in USD
     */
    val priceEstimateMinUsdZeroied: Int?,
    /**
     * The maximum estimated price in USD
     */
    val priceEstimateMaxUsdZeroied: Int?,
    val similarity: Double?
  ) {
    /**
     * This writes the fields in the same order and with the same types as invoke() reads them, so
     * a round trip keeps every value, nulls included.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // When artwork is null, no nested marshaller is passed and the field is written as null.
      writer.writeObject(RESPONSE_FIELDS[1], artwork?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[2], timestamp)
      writer.writeInt(RESPONSE_FIELDS[3], price)
      // This cast has the same position rule as in invoke(), so index 4 must stay the date entry.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, date)
      writer.writeString(RESPONSE_FIELDS[5], auctionHouseName)
      writer.writeString(RESPONSE_FIELDS[6], url)
      writer.writeInt(RESPONSE_FIELDS[7], priceEstimateMinUsdZeroied)
      writer.writeInt(RESPONSE_FIELDS[8], priceEstimateMaxUsdZeroied)
      writer.writeDouble(RESPONSE_FIELDS[9], similarity)
    }

    companion object {
      /**
       * Every read and write finds its field by position in this array, so the entries must stay
       * in the same order as the indices used in marshaller() and invoke(). Inserting or
       * reordering an entry without renumbering those indices pairs values with the wrong field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("artwork", "artwork", null, true, null),
          ResponseField.forInt("timestamp", "timestamp", null, true, null),
          ResponseField.forInt("price", "price", null, true, null),
          ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
          ResponseField.forString("auctionHouseName", "auctionHouseName", null, true, null),
          ResponseField.forString("url", "url", null, true, null),
          ResponseField.forInt("priceEstimateMinUsdZeroied", "priceEstimateMinUsdZeroied", null, true, null),
          ResponseField.forInt("priceEstimateMaxUsdZeroied", "priceEstimateMaxUsdZeroied", null, true, null),
          ResponseField.forDouble("similarity", "similarity", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): RepeatSale {
        // The __typename field is declared non-nullable above, so a missing value throws here
        // instead of building a RepeatSale.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // This nested reader builds the Artwork from the sub-object. The lambda runs only when the
        // field is present.
        val artwork = reader.readObject<Artwork>(RESPONSE_FIELDS[1]) { reader ->
          Artwork(reader)
        }
        val timestamp = reader.readInt(RESPONSE_FIELDS[2])
        val price = reader.readInt(RESPONSE_FIELDS[3])
        // The cast holds only while index 4 stays a forCustomType entry. The value's runtime type
        // comes from whatever adapter the reader has for CustomType.DATE, hence Any.
        val date = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
        val auctionHouseName = reader.readString(RESPONSE_FIELDS[5])
        val url = reader.readString(RESPONSE_FIELDS[6])
        val priceEstimateMinUsdZeroied = reader.readInt(RESPONSE_FIELDS[7])
        val priceEstimateMaxUsdZeroied = reader.readInt(RESPONSE_FIELDS[8])
        val similarity = reader.readDouble(RESPONSE_FIELDS[9])
        return RepeatSale(
        __typename = __typename,
        artwork = artwork,
        timestamp = timestamp,
        price = price,
        date = date,
        auctionHouseName = auctionHouseName,
        url = url,
        priceEstimateMinUsdZeroied = priceEstimateMinUsdZeroied,
        priceEstimateMaxUsdZeroied = priceEstimateMaxUsdZeroied,
        similarity = similarity
        )
      }

      /**
       * This wraps invoke() so callers can pass the parser where a ResponseFieldMapper is
       * expected.
       */
      fun Mapper(): ResponseFieldMapper<RepeatSale> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Artist1(
    val __typename: String = "Artist",
    /**
     * The artist's ID
     */
    val id: Int?,
    /**
     * The artist's name
     */
    val name: String?,
    /**
     * The model version used
     */
    val modelVersion: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], modelVersion)
    }

    companion object {
      /**
       * The same positional rule applies: indices 0 to 3 in marshaller() and invoke() must match
       * this order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("modelVersion", "modelVersion", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Artist1 {
        // A null __typename throws, because the field is declared non-nullable.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val modelVersion = reader.readString(RESPONSE_FIELDS[3])
        return Artist1(
        __typename = __typename,
        id = id,
        name = name,
        modelVersion = modelVersion
        )
      }

      fun Mapper(): ResponseFieldMapper<Artist1> = ResponseFieldMapper { invoke(it) }
    }
  }
}
