package unnamed

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

class UpdateCollectableMutation :
        Mutation<UpdateCollectableMutation.Data, UpdateCollectableMutation.Data, Operation.Variables> {

    /**
     * Holds the fields of a CollectableSale object. The __typename default applies only when code
     * builds a Sale directly; a parsed Sale takes whatever __typename the response holds.
     */
    data class Sale(
            val __typename: String = "CollectableSale",
            val id: Int?,
            val currency: String?,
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
        /**
         * Writes the fields back in RESPONSE_FIELDS order. Each writer call has to use the same
         * index and type as the matching read in invoke.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.Companion { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], currency)
                // The array is typed as plain ResponseField, so the date entry has to be cast back
                // to CustomTypeField before it can be written as a custom value. This cast only
                // holds while index 3 is built with forCustomType.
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
             * The marshaller and invoke read these fields by position, so reordering, inserting or
             * removing an entry shifts every index after it and mismatches the fields. __typename
             * is the only entry marked non-optional; every other entry may come back null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forString("currency", "currency", null, true, null),
                    ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
                    ResponseField.forString("type", "type", null, true, null),
                    ResponseField.forDouble("value", "value", null, true, null),
                    ResponseField.forDouble("valueUsd", "valueUsd", null, true, null),
                    ResponseField.forString("location", "location", null, true, null),
                    ResponseField.forInt("auctionHouseId", "auctionHouseId", null, true, null),
                    ResponseField.forString("auctionHouseName", "auctionHouseName", null, true, null),
                    ResponseField.forString("sellerName", "sellerName", null, true, null),
                    ResponseField.forBoolean("isValueUnknown", "isValueUnknown", null, true, null)
            )

            /**
             * Builds a Sale from one response object. The !! on __typename throws if the response
             * omits it. Every other field is read as nullable and kept as null.
             */
            operator fun invoke(reader: ResponseReader): Sale = Sale(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1]),
                    currency = reader.readString(RESPONSE_FIELDS[2]),
                    date = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                    type = reader.readString(RESPONSE_FIELDS[4]),
                    value = reader.readDouble(RESPONSE_FIELDS[5]),
                    valueUsd = reader.readDouble(RESPONSE_FIELDS[6]),
                    location = reader.readString(RESPONSE_FIELDS[7]),
                    auctionHouseId = reader.readInt(RESPONSE_FIELDS[8]),
                    auctionHouseName = reader.readString(RESPONSE_FIELDS[9]),
                    sellerName = reader.readString(RESPONSE_FIELDS[10]),
                    isValueUnknown = reader.readBoolean(RESPONSE_FIELDS[11])
            )

            /**
             * Wraps invoke so that Sale can be passed wherever a ResponseFieldMapper is expected.
             */
            fun Mapper(): ResponseFieldMapper<Sale> = ResponseFieldMapper.Companion { invoke(it) }
        }
    }

    data class Material(
            val __typename: String = "Material",
            val id: Int?,
            val name: String?,
            val label: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.Companion { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], label)
            }
        }

        companion object {
            /**
             * Indices 0 to 3 are shared by the marshaller and invoke, so the order here is
             * binding.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forString("label", "label", null, true, null)
            )

            /**
             * Throws if __typename is absent. A null id, name or label is allowed.
             */
            operator fun invoke(reader: ResponseReader): Material = Material(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1]),
                    name = reader.readString(RESPONSE_FIELDS[2]),
                    label = reader.readString(RESPONSE_FIELDS[3])
            )

            fun Mapper(): ResponseFieldMapper<Material> = ResponseFieldMapper.Companion { invoke(it) }
        }
    }

    data class AuctionHouse(
            val __typename: String = "AuctionHouse",
            val id: Int?,
            val name: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.Companion { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
            }
        }

        companion object {
            /**
             * Same positional rule as above: marshaller and invoke index 0 to 2 into this array.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forString("name", "name", null, true, null)
            )

            /**
             * Throws if __typename is absent. A null id or name is allowed.
             */
            operator fun invoke(reader: ResponseReader): AuctionHouse = AuctionHouse(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1]),
                    name = reader.readString(RESPONSE_FIELDS[2])
            )

            fun Mapper(): ResponseFieldMapper<AuctionHouse> = ResponseFieldMapper.Companion { invoke(it) }
        }
    }
}
