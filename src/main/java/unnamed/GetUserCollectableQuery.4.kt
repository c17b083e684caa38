package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * id fills the non-null $id variable, so one query instance fetches exactly one collectable.
 */
data class GetUserCollectableQuery(val id: Int) :
    Query<GetUserCollectableQuery.Data, GetUserCollectableQuery.Data, Operation.Variables> {

    /**
     * Mirrors the code and symbol selection under sales.currencyObject; a field added there must
     * be added here too.
     */
    data class CurrencyObject1(
        val __typename: String = "Currency",
        val code: String?,
        val symbol: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], code)
            writer.writeString(RESPONSE_FIELDS[2], symbol)
        }

        companion object {
            /**
             * Field order is shared by index with marshaller and invoke below.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("code", "code", null, true, null),
                    ResponseField.forString("symbol", "symbol", null, true, null))

            operator fun invoke(reader: ResponseReader): CurrencyObject1 = CurrencyObject1(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                code = reader.readString(RESPONSE_FIELDS[1]),
                symbol = reader.readString(RESPONSE_FIELDS[2])
            )

            /**
             * Wraps invoke so a reader can build this type without naming the companion.
             */
            fun Mapper(): ResponseFieldMapper<CurrencyObject1> =
                ResponseFieldMapper.invoke { reader -> CurrencyObject1(reader) }
        }
    }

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
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            // A null currencyObject is written as a null object, not skipped, so the field is
            // still present in the output.
            writer.writeObject(RESPONSE_FIELDS[2], if (currencyObject != null) currencyObject.marshaller() else null)
            // The array holds plain ResponseField, so the cast is needed to reach the custom-type
            // overload; it holds because index 3 is built with forCustomType.
            writer.writeCustom((RESPONSE_FIELDS[3] as ResponseField.CustomTypeField), date)
            writer.writeString(RESPONSE_FIELDS[4], type)
            writer.writeDouble(RESPONSE_FIELDS[5], value)
            writer.writeDouble(RESPONSE_FIELDS[6], valueUsd)
            writer.writeString(RESPONSE_FIELDS[7], location)
            writer.writeInt(RESPONSE_FIELDS[8], auctionHouseId)
            writer.writeString(RESPONSE_FIELDS[9], auctionHouseName)
            writer.writeString(RESPONSE_FIELDS[10], sellerName)
            writer.writeBoolean(RESPONSE_FIELDS[11], isValueUnknown)
        }

        companion object {
            /**
             * Order is a contract: marshaller and invoke address these entries by index, so
             * adding, removing or reordering an entry means updating both in step or fields get
             * read into the wrong property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forObject("currencyObject", "currencyObject", null, true, null), ResponseField.forCustomType("date",
                    "date", null, true, (CustomType.DATE as ScalarType), null), ResponseField.forString("type", "type", null,
                    true, null), ResponseField.forDouble("value", "value", null, true, null),
                    ResponseField.forDouble("valueUsd", "valueUsd", null, true, null),
                    ResponseField.forString("location", "location", null, true, null),
                    ResponseField.forInt("auctionHouseId", "auctionHouseId", null, true, null),
                    ResponseField.forString("auctionHouseName", "auctionHouseName", null, true, null),
                    ResponseField.forString("sellerName", "sellerName", null, true, null),
                    ResponseField.forBoolean("isValueUnknown", "isValueUnknown", null, true, null))

            operator fun invoke(reader: ResponseReader): Sale = Sale(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readInt(RESPONSE_FIELDS[1]),
                currencyObject = reader.readObject<CurrencyObject1>(RESPONSE_FIELDS[2]) { reader ->
                    CurrencyObject1(reader) },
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

            fun Mapper(): ResponseFieldMapper<Sale> =
                ResponseFieldMapper.invoke { reader -> Sale(reader) }
        }
    }

    companion object {
        /**
         * The ${'$'} template puts a literal dollar sign into the raw string, so the document
         * declares $id; trimMargin then strips everything up to each leading pipe.
         */
        val QUERY_DOCUMENT: String = """
      |query GetUserCollectable(${'$'}id: Int!) {
      |  getUserCollectable(id: ${'$'}id) {
      |    __typename
      |    id
      |    measurementUnitObject {
      |      __typename
      |      id
      |      isTimeMeasurement
      |      name
      |      suffix
      |    }
      |    name
      |    isConsumable
      |    stock
      |    value
      |    valueUsd
      |    image
      |    icon
      |    description
      |    color
      |    onSale
      |    itemsSold
      |    caloriesPerUnit
      |    categoryObject {
      |      __typename
      |      id
      |      name
      |      lightBackgroundColor
      |      darkBackgroundColor
      |      lightColor
      |      darkColor
      |      default
      |      parentCategoryId
      |    }
      |    currencyObject {
      |      __typename
      |      code
      |      symbol
      |    }
      |    categoryGroups {
      |      __typename
      |      id
      |    }
      |    sales {
      |      __typename
      |      id
      |      currencyObject {
      |        __typename
      |        code
      |        symbol
      |      }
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
      |  }
      |}
      """.trimMargin()

        /**
         * Must match the operation name in QUERY_DOCUMENT, GetUserCollectable.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetUserCollectable"
        }
    }
}
