package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// Members used here but declared elsewhere in this class:
//   class Data
//   class Artist
//   class Image
//   class Appraisal
//   class Sale
//   class Acquired
class GetCollectableValueFinanceInfoChartQuery :
    Query<GetCollectableValueFinanceInfoChartQuery.Data, GetCollectableValueFinanceInfoChartQuery.Data, Operation.Variables> {

    companion object {
        /**
         * The query text is written with a leading margin bar on each line, and trimMargin strips
         * it, so the indentation here never reaches the request body.
         */
        val QUERY_DOCUMENT: String =
            """
            |query GetCollectableValueFinanceInfoChart {
            |  collectable {
            |    title
            |    isTitleUnknown
            |    yearCreated
            |    isYearCreatedUnknown
            |    artist {
            |      fullname
            |      firstName
            |      lastName
            |      execId
            |      __typename
            |    }
            |    image {
            |      id
            |      urlMedium
            |      urlLarge
            |      urlXlarge
            |      __typename
            |    }
            |    priceMomentum12mo
            |    priceMomentum24mo
            |    currentEstimatedPriceHigh
            |    currentEstimatedPriceLow
            |    currentEstimatedPrice
            |    appraisals {
            |      low
            |      average
            |      high
            |      auctionHouseName
            |      __typename
            |    }
            |    sales {
            |      low
            |      average
            |      high
            |      date
            |      auctionHouseName
            |      __typename
            |    }
            |    acquired {
            |      date
            |      low
            |      average
            |      high
            |      auctionHouseName
            |    }
            |  }
            |}
            |
            """.trimMargin()

        val OPERATION_NAME: OperationName =
            object : OperationName {
                // This name has to match the operation name declared in QUERY_DOCUMENT, which is
                // GetCollectableValueFinanceInfoChart.
                override fun name(): String = "GetCollectableValueFinanceInfoChart"
            }
    }

    /**
     * This holds the collectable selection. Only __typename is non-null, and it defaults to
     * "Collectable"; every selected field may come back null.
     */
    data class Collectable(
        val __typename: String = "Collectable",
        val title: String?,
        val isTitleUnknown: Boolean?,
        val yearCreated: Int?,
        val isYearCreatedUnknown: Boolean?,
        val artist: Artist?,
        val image: Image?,
        val priceMomentum12mo: Double?,
        val priceMomentum24mo: Double?,
        val currentEstimatedPriceHigh: Double?,
        val currentEstimatedPriceLow: Double?,
        val currentEstimatedPrice: Double?,
        val appraisals: List<Appraisal?>?,
        val sales: List<Sale?>?,
        val acquired: Acquired?,
    ) {
        /**
         * Each write reuses the RESPONSE_FIELDS slot at the same index that invoke reads from. If
         * a field is added or reordered, all three places must change together.
         */
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], title)
                writer.writeBoolean(RESPONSE_FIELDS[2], isTitleUnknown)
                writer.writeInt(RESPONSE_FIELDS[3], yearCreated)
                writer.writeBoolean(RESPONSE_FIELDS[4], isYearCreatedUnknown)
                // A null artist is written as a null object, so there is no nested marshaller call
                // for it.
                writer.writeObject(RESPONSE_FIELDS[5], artist?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[6], image?.marshaller())
                writer.writeDouble(RESPONSE_FIELDS[7], priceMomentum12mo)
                writer.writeDouble(RESPONSE_FIELDS[8], priceMomentum24mo)
                writer.writeDouble(RESPONSE_FIELDS[9], currentEstimatedPriceHigh)
                writer.writeDouble(RESPONSE_FIELDS[10], currentEstimatedPriceLow)
                writer.writeDouble(RESPONSE_FIELDS[11], currentEstimatedPrice)
                // A null list is written as null. Inside a list, each null entry is still written
                // as a null object, so the entry count and positions are kept.
                writer.writeList(RESPONSE_FIELDS[12], appraisals) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
                writer.writeList(RESPONSE_FIELDS[13], sales) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
                writer.writeObject(RESPONSE_FIELDS[14], acquired?.marshaller())
            }

        companion object {
            /**
             * The fourth argument marks a field as optional. Only __typename is required here,
             * which matches the non-null property and the !! in invoke.
             */
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("title", "title", null, true, null),
                    ResponseField.forBoolean("isTitleUnknown", "isTitleUnknown", null, true, null),
                    ResponseField.forInt("yearCreated", "yearCreated", null, true, null),
                    ResponseField.forBoolean("isYearCreatedUnknown", "isYearCreatedUnknown", null, true, null),
                    ResponseField.forObject("artist", "artist", null, true, null),
                    ResponseField.forObject("image", "image", null, true, null),
                    ResponseField.forDouble("priceMomentum12mo", "priceMomentum12mo", null, true, null),
                    ResponseField.forDouble("priceMomentum24mo", "priceMomentum24mo", null, true, null),
                    ResponseField.forDouble("currentEstimatedPriceHigh", "currentEstimatedPriceHigh", null, true, null),
                    ResponseField.forDouble("currentEstimatedPriceLow", "currentEstimatedPriceLow", null, true, null),
                    ResponseField.forDouble("currentEstimatedPrice", "currentEstimatedPrice", null, true, null),
                    ResponseField.forList("appraisals", "appraisals", null, true, null),
                    ResponseField.forList("sales", "sales", null, true, null),
                    ResponseField.forObject("acquired", "acquired", null, true, null),
                )

            /**
             * This builds a Collectable from one response object. A missing __typename throws a
             * NullPointerException through the !!, while every other absent field becomes null.
             */
            operator fun invoke(reader: ResponseReader): Collectable =
                Collectable(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    title = reader.readString(RESPONSE_FIELDS[1]),
                    isTitleUnknown = reader.readBoolean(RESPONSE_FIELDS[2]),
                    yearCreated = reader.readInt(RESPONSE_FIELDS[3]),
                    isYearCreatedUnknown = reader.readBoolean(RESPONSE_FIELDS[4]),
                    artist = reader.readObject(RESPONSE_FIELDS[5]) { reader -> Artist(reader) },
                    image = reader.readObject(RESPONSE_FIELDS[6]) { reader -> Image(reader) },
                    priceMomentum12mo = reader.readDouble(RESPONSE_FIELDS[7]),
                    priceMomentum24mo = reader.readDouble(RESPONSE_FIELDS[8]),
                    currentEstimatedPriceHigh = reader.readDouble(RESPONSE_FIELDS[9]),
                    currentEstimatedPriceLow = reader.readDouble(RESPONSE_FIELDS[10]),
                    currentEstimatedPrice = reader.readDouble(RESPONSE_FIELDS[11]),
                    appraisals =
                        reader.readList(RESPONSE_FIELDS[12]) { reader ->
                            reader.readObject { reader ->
                                Appraisal(reader)
                            }
                        },
                    sales =
                        reader.readList(RESPONSE_FIELDS[13]) { reader ->
                            reader.readObject { reader ->
                                Sale(reader)
                            }
                        },
                    acquired = reader.readObject(RESPONSE_FIELDS[14]) { reader -> Acquired(reader) },
                )

            /**
             * This mapper hands Apollo a parser that simply delegates to invoke, so it carries no
             * parsing rules of its own.
             */
            fun Mapper(): ResponseFieldMapper<Collectable> =
                ResponseFieldMapper { reader ->
                    Collectable(reader)
                }
        }
    }
}
