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
 * One timeline query per collectable; the constructor's id is the value bound to the $id variable
 * of QUERY_DOCUMENT.
 */
data class GetCollectableValueFinanceInfoChartQuery(val id: Int)
    : Query<GetCollectableValueFinanceInfoChartQuery.Data, GetCollectableValueFinanceInfoChartQuery.Data, Operation.Variables> {
    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getCollectableValueFinanceInfoChart"
        }
        /**
         * ${'$'} puts a literal dollar sign into the raw string, which would otherwise read $id as
         * a Kotlin template. The first line has no indent, so trimIndent strips no leading
         * whitespace.
         */
        val QUERY_DOCUMENT: String = """query getCollectableValueFinanceInfoChart (${'$'}id: Int!)
{
  collectableValuesTimeline(collectableId: ${'$'}id)
  {
   id
    date
    value
    valueUsd
    currencyObject { symbol }
    location
    type
    galeryOrDealerName
    auctionHouse
    {
       id
       name
   }
    artistStudioName
    sellerName
    otherType
    isBestGuess
    useInsteadOfEstimates
  }
}""".trimIndent()
    }


    /**
     * Both the list and its items are nullable, matching the optional list field declared in
     * RESPONSE_FIELDS.
     */
    data class Data(val collectableValuesTimeline: List<Acquired?>?): Operation.Data
    {
        override fun marshaller() : ResponseFieldMarshaller {
            // Null items are still written as list entries through writeObject(null), so list
            // positions survive a round trip.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeList(RESPONSE_FIELDS[0], this@Data.collectableValuesTimeline) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * The argument map binds collectableId to the operation variable named "id". Renaming
             * $id in QUERY_DOCUMENT means changing variableName here too.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("collectableValuesTimeline", "collectableValuesTimeline", mapOf("collectableId" to mapOf("kind" to "Variable", "variableName" to "id")), true, emptyList()))
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readList<Acquired>(RESPONSE_FIELDS[0]) { listItemReader ->
                    listItemReader.readObject<Acquired> { objectReader -> Acquired(objectReader) }
                })
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { reader -> Data(reader) }
            }
        }
    }

    data class AuctionHouse(
        val __typename: String = "AuctionHouse",
        val id: Int?,
        val name: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@AuctionHouse.__typename)
                // A null id or name is written as an explicit null, which both fields allow
                // because they are marked optional.
                writer.writeInt(RESPONSE_FIELDS[1], this@AuctionHouse.id)
                writer.writeString(RESPONSE_FIELDS[2], this@AuctionHouse.name)
            }
        }

        companion object {
            /**
             * Same positional contract as in Acquired: the index-based reads and writes below must
             * agree with this order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forString("name", "name", null, true, null))
            operator fun invoke(reader: ResponseReader): AuctionHouse {
                return AuctionHouse(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1]),
                    name = reader.readString(RESPONSE_FIELDS[2])
                )
            }

            fun Mapper(): ResponseFieldMapper<AuctionHouse> {
                return ResponseFieldMapper.invoke { reader -> AuctionHouse(reader) }
            }
        }
    }

    /**
     * date is Any? because the Kotlin type of the DATE scalar is fixed by whatever adapter is
     * registered for CustomType.DATE, not by this class.
     */
    data class Acquired(
        val __typename: String = "Acquired",
        val id: Int?,
        val currencyObject: CurrencyObject2?,
        val date: Any?,
        val location: String?,
        val type: String?,
        val value: Double?,
        val valueUsd: Double?,
        val galeryOrDealerName: String?,
        val auctionHouse: AuctionHouse?,
        val artistStudioName: String?,
        val sellerName: String?,
        val otherType: String?,
        val isBestGuess: Boolean?,
        val useInsteadOfEstimates: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Acquired.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@Acquired.id)
                writer.writeObject(RESPONSE_FIELDS[2], this@Acquired.currencyObject?.marshaller())
                // The array is typed as plain ResponseField, so the cast is needed. It throws
                // ClassCastException if index 3 ever stops being a forCustomType entry.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Acquired.date)
                writer.writeString(RESPONSE_FIELDS[4], this@Acquired.location)
                writer.writeString(RESPONSE_FIELDS[5], this@Acquired.type)
                writer.writeDouble(RESPONSE_FIELDS[6], this@Acquired.value)
                writer.writeDouble(RESPONSE_FIELDS[7], this@Acquired.valueUsd)
                writer.writeString(RESPONSE_FIELDS[8], this@Acquired.galeryOrDealerName)
                writer.writeObject(RESPONSE_FIELDS[9], this@Acquired.auctionHouse?.marshaller())
                writer.writeString(RESPONSE_FIELDS[10], this@Acquired.artistStudioName)
                writer.writeString(RESPONSE_FIELDS[11], this@Acquired.sellerName)
                writer.writeString(RESPONSE_FIELDS[12], this@Acquired.otherType)
                writer.writeBoolean(RESPONSE_FIELDS[13], this@Acquired.isBestGuess)
                writer.writeBoolean(RESPONSE_FIELDS[14], this@Acquired.useInsteadOfEstimates)
            }
        }

        companion object {
            /**
             * marshaller and invoke both look fields up by position in this array. Inserting or
             * reordering an entry shifts every index that follows.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forObject("currencyObject", "currencyObject", null, true, null),
                    ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
                    ResponseField.forString("location", "location", null, true, null),
                    ResponseField.forString("type", "type", null, true, null),
                    ResponseField.forDouble("value", "value", null, true, null),
                    ResponseField.forDouble("valueUsd", "valueUsd", null, true, null),
                    ResponseField.forString("galeryOrDealerName", "galeryOrDealerName", null, true, null),
                    ResponseField.forObject("auctionHouse", "auctionHouse", null, true, null),
                    ResponseField.forString("artistStudioName", "artistStudioName", null, true, null),
                    ResponseField.forString("sellerName", "sellerName", null, true, null),
                    ResponseField.forString("otherType", "otherType", null, true, null),
                    ResponseField.forBoolean("isBestGuess", "isBestGuess", null, true, null),
                    ResponseField.forBoolean("useInsteadOfEstimates", "useInsteadOfEstimates", null, true, null))
            operator fun invoke(reader: ResponseReader): Acquired {
                // __typename is declared non-optional, so !! relies on the response always
                // carrying it. A missing value throws NullPointerException while the response is
                // parsed.
                return Acquired(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1]),
                    currencyObject =  reader.readObject<CurrencyObject2>(RESPONSE_FIELDS[2]) { objectReader ->
                        CurrencyObject2(objectReader)
                    },
                    date = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                    location = reader.readString(RESPONSE_FIELDS[4]),
                    type = reader.readString(RESPONSE_FIELDS[5]),
                    value = reader.readDouble(RESPONSE_FIELDS[6]),
                    valueUsd = reader.readDouble(RESPONSE_FIELDS[7]),
                    galeryOrDealerName = reader.readString(RESPONSE_FIELDS[8]),
                    auctionHouse = reader.readObject<AuctionHouse>(RESPONSE_FIELDS[9]) { objectReader ->
                        AuctionHouse(objectReader)
                    },
                    artistStudioName = reader.readString(RESPONSE_FIELDS[10]),
                    sellerName = reader.readString(RESPONSE_FIELDS[11]),
                    otherType = reader.readString(RESPONSE_FIELDS[12]),
                    isBestGuess = reader.readBoolean(RESPONSE_FIELDS[13]),
                    useInsteadOfEstimates = reader.readBoolean(RESPONSE_FIELDS[14])
                )
            }

            fun Mapper(): ResponseFieldMapper<Acquired> {
                return ResponseFieldMapper.invoke { reader -> Acquired(reader) }
            }
        }
    }

}
