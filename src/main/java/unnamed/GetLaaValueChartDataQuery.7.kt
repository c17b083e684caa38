package unnamed

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

import type.CustomType

class GetLaaValueChartDataQuery(
  val similarity: Input<Double> = Input.absent()
) : Query<GetLaaValueChartDataQuery.Data, GetLaaValueChartDataQuery.Data, Operation.Variables> {
  companion object {
    val QUERY_DOCUMENT: String = """
    |query GetLaaValueChartData(${"$"}id: ID!, ${"$"}similarity: Float) {
    |  laaValueData(id: ${"$"}id, similarity: ${"$"}similarity)  {
    |    __typename
    |    values {
    |      __typename
    |      value
    |      valueLow
    |      valueHigh
    |      date
    |      timestamp
    |    }
    |    similarSales {
    |      __typename
    |      artwork {
    |        __typename
    |        slug
    |        category
    |        thumbnailSrc: src
    |        title
    |        name
    |        date
    |        art_medium
    |        art_dimensions
    |      }
    |      timestamp
    |      price
    |      priceEstimateMinUsdZeroied
    |      priceEstimateMaxUsdZeroied
    |      date
    |      url
    |      auctionHouseName
    |      similarity
    |    }
    |  }
    |}
    """.trimMargin()

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetLaaValueChartData"
    }
  }

  data class SimilarSale(
    val __typename: String = "SalesItem",
    val artwork: Artwork1?,
    val timestamp: Int?,
    val price: Int?,
    val priceEstimateMinUsdZeroied: Int?,
    val priceEstimateMaxUsdZeroied: Int?,
    val date: Any?,
    val url: String?,
    val auctionHouseName: String?,
    val similarity: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], artwork?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[2], timestamp)
      writer.writeInt(RESPONSE_FIELDS[3], price)
      writer.writeInt(RESPONSE_FIELDS[4], priceEstimateMinUsdZeroied)
      writer.writeInt(RESPONSE_FIELDS[5], priceEstimateMaxUsdZeroied)
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, date)
      writer.writeString(RESPONSE_FIELDS[7], url)
      writer.writeString(RESPONSE_FIELDS[8], auctionHouseName)
      writer.writeDouble(RESPONSE_FIELDS[9], similarity)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forInt("timestamp", "timestamp", null, true, null),
        ResponseField.forInt("price", "price", null, true, null),
        ResponseField.forInt("priceEstimateMinUsdZeroied", "priceEstimateMinUsdZeroied", null, true, null),
        ResponseField.forInt("priceEstimateMaxUsdZeroied", "priceEstimateMaxUsdZeroied", null, true, null),
        ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
        ResponseField.forString("url", "url", null, true, null),
        ResponseField.forString("auctionHouseName", "auctionHouseName", null, true, null),
        ResponseField.forDouble("similarity", "similarity", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SimilarSale = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val artwork = readObject<Artwork1>(RESPONSE_FIELDS[1]) { reader ->
          Artwork1(reader)
        }
        val timestamp = readInt(RESPONSE_FIELDS[2])
        val price = readInt(RESPONSE_FIELDS[3])
        val priceEstimateMinUsdZeroied = readInt(RESPONSE_FIELDS[4])
        val priceEstimateMaxUsdZeroied = readInt(RESPONSE_FIELDS[5])
        val date = readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
        val url = readString(RESPONSE_FIELDS[7])
        val auctionHouseName = readString(RESPONSE_FIELDS[8])
        val similarity = readDouble(RESPONSE_FIELDS[9])
        SimilarSale(__typename, artwork, timestamp, price, priceEstimateMinUsdZeroied, priceEstimateMaxUsdZeroied, date, url, auctionHouseName, similarity)
      }

      fun Mapper(): ResponseFieldMapper<SimilarSale> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  data class Value(
    val __typename: String = "ValueItem",
    val value: Double?,
    val valueLow: Double?,
    val valueHigh: Double?,
    val date: Any?,
    val timestamp: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], value)
      writer.writeDouble(RESPONSE_FIELDS[2], valueLow)
      writer.writeDouble(RESPONSE_FIELDS[3], valueHigh)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, date)
      writer.writeInt(RESPONSE_FIELDS[5], timestamp)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("value", "value", null, true, null),
        ResponseField.forDouble("valueLow", "valueLow", null, true, null),
        ResponseField.forDouble("valueHigh", "valueHigh", null, true, null),
        ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
        ResponseField.forInt("timestamp", "timestamp", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Value = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val value = readDouble(RESPONSE_FIELDS[1])
        val valueLow = readDouble(RESPONSE_FIELDS[2])
        val valueHigh = readDouble(RESPONSE_FIELDS[3])
        val date = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
        val timestamp = readInt(RESPONSE_FIELDS[5])
        Value(__typename, value, valueLow, valueHigh, date, timestamp)
      }

      fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }
}
