package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

// This file shows part of the class GetCollectableValueFinanceInfoChartQuery. It holds the nested
// Sale and CurrencyObject2 data types with their marshalling, reading and mapping code.
// Members it uses that are declared elsewhere in the class:
//   class CurrencyObject1
class GetCollectableValueFinanceInfoChartQuery(
    val id: Int
) : Query<GetCollectableValueFinanceInfoChartQuery.Data, GetCollectableValueFinanceInfoChartQuery.Data, Operation.Variables> {

    /**
     * The __typename default is used only when the class is built directly. invoke() always passes
     * the value read from the response.
     */
    data class Sale(
        val __typename: String = "CollectableSale",
        val id: Int?,
        val currencyObject: CurrencyObject1?,
        val date: Any?,
        val type: String?,
        val value: Double?,
        val valueUsd: Double?,
        val location: String?,
        val auctionHouseId: Int?,
        val auctionHouseName: String?,
        val sellerName: String?,
        val isValueUnknown: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                // A null currencyObject writes a null object instead of a nested marshaller.
                writer.writeObject(RESPONSE_FIELDS[2], currencyObject?.marshaller())
                // The cast is needed because writeCustom takes a CustomTypeField. The date value
                // is typed Any, so its actual type depends on the scalar adapter registered for
                // CustomType.DATE.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, date)
                writer.writeString(RESPONSE_FIELDS[4], type)
                writer.writeDouble(RESPONSE_FIELDS[5], value)
                writer.writeDouble(RESPONSE_FIELDS[6], valueUsd)
                writer.writeString(RESPONSE_FIELDS[7], location)
                writer.writeInt(RESPONSE_FIELDS[8], auctionHouseId)
                writer.writeString(RESPONSE_FIELDS[9], auctionHouseName)
                writer.writeString(RESPONSE_FIELDS[10], sellerName)
                writer.writeBoolean(RESPONSE_FIELDS[11], isValueUnknown)
            }
        }

        companion object {
            /**
             * Indices into this array are used positionally by marshaller() and invoke(), so
             * reordering or inserting entries shifts every field. Only __typename is declared
             * non-nullable; all other fields may be absent or null.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forObject("currencyObject", "currencyObject", null, true, null),
                ResponseField.forCustomType("date",
                        "date", null, true, CustomType.DATE,
                        null),
                ResponseField.forString("type", "type", null, true, null),
                ResponseField.forDouble("value", "value", null, true, null),
                ResponseField.forDouble("valueUsd", "valueUsd", null, true, null),
                ResponseField.forString("location", "location", null, true, null),
                ResponseField.forInt("auctionHouseId", "auctionHouseId", null, true, null),
                ResponseField.forString("auctionHouseName", "auctionHouseName", null, true, null),
                ResponseField.forString("sellerName", "sellerName", null, true, null),
                ResponseField.forBoolean("isValueUnknown", "isValueUnknown", null, true, null))

            operator fun invoke(reader: ResponseReader): Sale {
                // Arguments are passed by position, so their order must match both the Sale
                // constructor and RESPONSE_FIELDS. The !! throws if __typename is missing, because
                // that field is declared non-nullable.
                return Sale(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readInt(RESPONSE_FIELDS[1]),
                        reader.readObject<CurrencyObject1>(RESPONSE_FIELDS[2]) { reader ->
                            CurrencyObject1(reader)
                        },
                        reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                        reader.readString(RESPONSE_FIELDS[4]),
                        reader.readDouble(RESPONSE_FIELDS[5]),
                        reader.readDouble(RESPONSE_FIELDS[6]),
                        reader.readString(RESPONSE_FIELDS[7]),
                        reader.readInt(RESPONSE_FIELDS[8]),
                        reader.readString(RESPONSE_FIELDS[9]),
                        reader.readString(RESPONSE_FIELDS[10]),
                        reader.readBoolean(RESPONSE_FIELDS[11]))
            }

            /**
             * Wraps invoke() so the reader logic can be used wherever a ResponseFieldMapper is
             * expected.
             */
            fun Mapper(): ResponseFieldMapper<Sale> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    data class CurrencyObject2(
        val __typename: String = "Currency",
        val code: String?,
        val symbol: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], code)
                writer.writeString(RESPONSE_FIELDS[2], symbol)
            }
        }

        companion object {
            /**
             * The positions here must match those used in marshaller() and invoke().
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("code", "code", null, true, null),
                ResponseField.forString("symbol", "symbol", null, true, null))

            operator fun invoke(reader: ResponseReader): CurrencyObject2 {
                // The !! throws if __typename is missing. code and symbol stay null when absent.
                return CurrencyObject2(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1]),
                        reader.readString(RESPONSE_FIELDS[2]))
            }

            fun Mapper(): ResponseFieldMapper<CurrencyObject2> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }
}
