package unnamed

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

class UpdateCollectableMutation : Mutation<UpdateCollectableMutation.Data,
    UpdateCollectableMutation.Data, Operation.Variables> {

  public data class Acquired(
    public val __typename: String = "Acquired",
    public val id: Int?,
    public val currency: String?,
    public val date: Any?,
    public val location: String?,
    public val type: String?,
    public val value: Double?,
    public val valueUsd: Double?,
    public val galeryOrDealerName: String?,
    public val auctionHouse: AuctionHouse?,
    public val artistStudioName: String?,
    public val sellerName: String?,
    public val otherType: String?,
    public val isBestGuess: Boolean?,
    public val useInsteadOfEstimates: Boolean?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], currency)
      // This cast holds only while index 3 is built by forCustomType; any other entry there throws
      // ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, date)
      writer.writeString(RESPONSE_FIELDS[4], location)
      writer.writeString(RESPONSE_FIELDS[5], type)
      writer.writeDouble(RESPONSE_FIELDS[6], value)
      writer.writeDouble(RESPONSE_FIELDS[7], valueUsd)
      writer.writeString(RESPONSE_FIELDS[8], galeryOrDealerName)
      // A null auctionHouse passes a null marshaller, writing the field as null instead of an
      // empty object.
      writer.writeObject(RESPONSE_FIELDS[9], auctionHouse?.marshaller())
      writer.writeString(RESPONSE_FIELDS[10], artistStudioName)
      writer.writeString(RESPONSE_FIELDS[11], sellerName)
      writer.writeString(RESPONSE_FIELDS[12], otherType)
      writer.writeBoolean(RESPONSE_FIELDS[13], isBestGuess)
      writer.writeBoolean(RESPONSE_FIELDS[14], useInsteadOfEstimates)
    }

    public companion object {
      /**
       * Each entry's position is the index that marshaller() and invoke() use, so reordering or
       * inserting entries changes which property is written to or read from which response field.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(
          ResponseField.forString("__typename","__typename", null, false, null),
          ResponseField.forInt("id","id", null, true, null),
          ResponseField.forString("currency","currency", null, true, null),
          ResponseField.forCustomType("date","date", null, true, CustomType.DATE as ScalarType,
              null),
          ResponseField.forString("location","location", null, true, null),
          ResponseField.forString("type","type", null, true, null),
          ResponseField.forDouble("value","value", null, true, null),
          ResponseField.forDouble("valueUsd","valueUsd", null, true, null),
          ResponseField.forString("galeryOrDealerName","galeryOrDealerName", null, true, null),
          ResponseField.forObject("auctionHouse","auctionHouse", null, true, null),
          ResponseField.forString("artistStudioName","artistStudioName", null, true, null),
          ResponseField.forString("sellerName","sellerName", null, true, null),
          ResponseField.forString("otherType","otherType", null, true, null),
          ResponseField.forBoolean("isBestGuess","isBestGuess", null, true, null),
          ResponseField.forBoolean("useInsteadOfEstimates","useInsteadOfEstimates", null, true,
              null)
      )

      public operator fun invoke(reader: ResponseReader): Acquired {
        // __typename is the one field declared non-optional, so a response without it fails here
        // with NullPointerException rather than building a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val currency = reader.readString(RESPONSE_FIELDS[2])
        // Read through the CustomType.DATE scalar, so the value stays untyped as Any? and its
        // runtime type is whatever that scalar yields.
        val date = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        val location = reader.readString(RESPONSE_FIELDS[4])
        val type = reader.readString(RESPONSE_FIELDS[5])
        val value = reader.readDouble(RESPONSE_FIELDS[6])
        val valueUsd = reader.readDouble(RESPONSE_FIELDS[7])
        val galeryOrDealerName = reader.readString(RESPONSE_FIELDS[8])
        // A nested object is parsed by its own reader; when the field is null the block is not
        // used and auctionHouse stays null.
        val auctionHouse = reader.readObject<AuctionHouse>(RESPONSE_FIELDS[9]) { reader ->
          AuctionHouse.Companion.invoke(reader)
        }
        val artistStudioName = reader.readString(RESPONSE_FIELDS[10])
        val sellerName = reader.readString(RESPONSE_FIELDS[11])
        val otherType = reader.readString(RESPONSE_FIELDS[12])
        val isBestGuess = reader.readBoolean(RESPONSE_FIELDS[13])
        val useInsteadOfEstimates = reader.readBoolean(RESPONSE_FIELDS[14])
        // The default "Acquired" applies only to direct construction; parsed objects keep whatever
        // __typename the response carried.
        return Acquired(id = id, __typename = __typename, currency = currency, date = date,
            location = location, type = type, value = value, valueUsd = valueUsd,
            galeryOrDealerName = galeryOrDealerName, auctionHouse = auctionHouse,
            artistStudioName = artistStudioName, sellerName = sellerName, otherType = otherType,
            isBestGuess = isBestGuess, useInsteadOfEstimates = useInsteadOfEstimates)
      }

      /**
       * Wraps invoke() so callers that need a ResponseFieldMapper can parse this type.
       */
      public fun Mapper(): ResponseFieldMapper<Acquired> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  public data class ManualPriceCurrencyObject(
    public val __typename: String = "Currency",
    public val symbol: String?,
    public val code: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], symbol)
      writer.writeString(RESPONSE_FIELDS[2], code)
    }

    public companion object {
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(
          ResponseField.forString("__typename","__typename", null, false, null),
          ResponseField.forString("symbol","symbol", null, true, null),
          ResponseField.forString("code","code", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): ManualPriceCurrencyObject {
        // As in Acquired, a missing __typename throws instead of falling back to the "Currency"
        // default.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val symbol = reader.readString(RESPONSE_FIELDS[1])
        val code = reader.readString(RESPONSE_FIELDS[2])
        return ManualPriceCurrencyObject(__typename = __typename, symbol = symbol, code = code)
      }

      public fun Mapper(): ResponseFieldMapper<ManualPriceCurrencyObject> =
          ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Only serialization is required, so any implementing type can be written back through its own
   * marshaller().
   */
  public interface ManualEstimateManualEstimate {
    public fun marshaller(): ResponseFieldMarshaller
  }
}
