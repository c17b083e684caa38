package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Query
import type.CustomType

// Excerpt: part of GetUserCollectableQuery. This part holds the Acquired and ManualPriceCurrencyObject
// models, with their response marshalling, reading and mapping.
// Declared in other parts:
// companion object with val QUERY_DOCUMENT: String and val OPERATION_NAME: OperationName
// class Data
// class CurrencyObject2
// class AuctionHouse
class GetUserCollectableQuery(val id: Int) :
    Query<GetUserCollectableQuery.Data, GetUserCollectableQuery.Data, Operation.Variables> {

    /**
     * The __typename default only applies when built directly. Reading always takes the value from
     * the response.
     */
    data class ManualPriceCurrencyObject(
        val __typename: String = "Currency", val symbol: String?, val code: String?
    ) {
        companion object {
            /**
             * Index order is shared with invoke and marshaller below: 0 __typename, 1 symbol, 2
             * code.
             */
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forString("symbol", "symbol", null, true, null),
                    ResponseField.forString("code", "code", null, true, null)
                )

            operator fun invoke(reader: ResponseReader): ManualPriceCurrencyObject {
                // The non-null assertion matches the non-optional flag on entry 0. A missing
                // __typename throws instead of falling back to the "Currency" default.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val symbol = reader.readString(RESPONSE_FIELDS[1])
                val code = reader.readString(RESPONSE_FIELDS[2])
                return ManualPriceCurrencyObject(__typename, symbol, code)
            }

            fun Mapper(): ResponseFieldMapper<ManualPriceCurrencyObject> {
                // This wraps the companion invoke so the reader can be handed around as a
                // ResponseFieldMapper.
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], symbol)
                writer.writeString(RESPONSE_FIELDS[2], code)
            }
        }
    }

    /**
     * The "Acquired" default for __typename only applies when built directly. invoke always passes
     * the value it read.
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
        companion object {
            /**
             * Positions in this array are shared by invoke and marshaller through fixed indices.
             * Inserting or reordering an entry shifts every later index, so both methods must be
             * updated together or fields will be read or written under the wrong name.
             */
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forObject("currencyObject", "currencyObject", null, true, null),
                    ResponseField.forCustomType(
                        "date",
                        "date",
                        null,
                        true,
                        CustomType.DATE,
                        null
                    ),
                    ResponseField.forString("location", "location", null, true, null),
                    ResponseField.forString("type", "type", null, true, null),
                    ResponseField.forDouble("value", "value", null, true, null),
                    ResponseField.forDouble("valueUsd", "valueUsd", null, true, null),
                    ResponseField.forString(
                        "galeryOrDealerName",
                        "galeryOrDealerName",
                        null,
                        true,
                        null
                    ),
                    ResponseField.forObject("auctionHouse", "auctionHouse", null, true, null),
                    ResponseField.forString(
                        "artistStudioName",
                        "artistStudioName",
                        null,
                        true,
                        null
                    ),
                    ResponseField.forString("sellerName", "sellerName", null, true, null),
                    ResponseField.forString("otherType", "otherType", null, true, null),
                    ResponseField.forBoolean("isBestGuess", "isBestGuess", null, true, null),
                    ResponseField.forBoolean(
                        "useInsteadOfEstimates",
                        "useInsteadOfEstimates",
                        null,
                        true,
                        null
                    )
                )

            operator fun invoke(reader: ResponseReader): Acquired {
                // __typename is declared non-optional (false), so a response without it fails here
                // with a NullPointerException. Every other field is optional and may come back
                // null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])
                // The nested object is built by CurrencyObject2's own reader, and a null field
                // gives a null currencyObject rather than an empty object.
                val currencyObject = reader.readObject<CurrencyObject2>(
                    RESPONSE_FIELDS[2], CurrencyObject2.Companion::invoke
                )
                // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField. It
                // holds only if index 3 stays the forCustomType entry. The value stays Any, so
                // callers must cast it to whatever the client maps CustomType.DATE to.
                val date = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
                val location = reader.readString(RESPONSE_FIELDS[4])
                val type = reader.readString(RESPONSE_FIELDS[5])
                val value = reader.readDouble(RESPONSE_FIELDS[6])
                val valueUsd = reader.readDouble(RESPONSE_FIELDS[7])
                val galeryOrDealerName = reader.readString(RESPONSE_FIELDS[8])
                val auctionHouse = reader.readObject<AuctionHouse>(
                    RESPONSE_FIELDS[9], AuctionHouse.Companion::invoke
                )
                val artistStudioName = reader.readString(RESPONSE_FIELDS[10])
                val sellerName = reader.readString(RESPONSE_FIELDS[11])
                val otherType = reader.readString(RESPONSE_FIELDS[12])
                val isBestGuess = reader.readBoolean(RESPONSE_FIELDS[13])
                val useInsteadOfEstimates = reader.readBoolean(RESPONSE_FIELDS[14])
                return Acquired(
                    __typename,
                    id,
                    currencyObject,
                    date,
                    location,
                    type,
                    value,
                    valueUsd,
                    galeryOrDealerName,
                    auctionHouse,
                    artistStudioName,
                    sellerName,
                    otherType,
                    isBestGuess,
                    useInsteadOfEstimates
                )
            }

            fun Mapper(): ResponseFieldMapper<Acquired> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            // Fields are written in the same order and with the same entries that invoke reads, so
            // a marshalled value reads back equal.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                // A null nested object passes a null marshaller, which writes the field as null.
                // This mirrors how the read side treats a missing object.
                writer.writeObject(RESPONSE_FIELDS[2], currencyObject?.marshaller())
                // This uses the same cast as the read side, so the date goes through the same
                // custom type entry in both directions.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, date)
                writer.writeString(RESPONSE_FIELDS[4], location)
                writer.writeString(RESPONSE_FIELDS[5], type)
                writer.writeDouble(RESPONSE_FIELDS[6], value)
                writer.writeDouble(RESPONSE_FIELDS[7], valueUsd)
                writer.writeString(RESPONSE_FIELDS[8], galeryOrDealerName)
                writer.writeObject(RESPONSE_FIELDS[9], auctionHouse?.marshaller())
                writer.writeString(RESPONSE_FIELDS[10], artistStudioName)
                writer.writeString(RESPONSE_FIELDS[11], sellerName)
                writer.writeString(RESPONSE_FIELDS[12], otherType)
                writer.writeBoolean(RESPONSE_FIELDS[13], isBestGuess)
                writer.writeBoolean(RESPONSE_FIELDS[14], useInsteadOfEstimates)
            }
        }
    }
}
