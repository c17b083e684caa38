/*
 * Describes one sale of a collectable as a GraphQL input object whose eight fields are all
 * optional. The marshaller goes through them in declaration order and writes only those whose
 * Input is defined, so an instance built with no arguments produces an empty object.
 */
package type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class InputCollectableSale(
    val type: Input<String> = Input.absent(),
    val date: Input<Any> = Input.absent(),
    val sellerName: Input<String> = Input.absent(),
    val auctionHouseId: Input<String> = Input.absent(),
    val location: Input<String> = Input.absent(),
    val value: Input<Double> = Input.absent(),
    val isValueUnknown: Input<Boolean> = Input.absent(),
    val currency: Input<String> = Input.absent()
 ) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (type.defined) {
      writer.writeString("type", type.value)
    }
    if (date.defined) {
      // The date is typed Any, so it goes through writeCustom with CustomType.DATE, and its
      // conversion is left to whatever adapter is registered for that scalar.
      writer.writeCustom("date", CustomType.DATE, date.value)
    }
    if (sellerName.defined) {
      writer.writeString("sellerName", sellerName.value)
    }
    if (auctionHouseId.defined) {
      writer.writeString("auctionHouseId", auctionHouseId.value)
    }
    if (location.defined) {
      writer.writeString("location", location.value)
    }
    if (value.defined) {
      writer.writeDouble("value", value.value)
    }
    if (isValueUnknown.defined) {
      writer.writeBoolean("isValueUnknown", isValueUnknown.value)
    }
    if (currency.defined) {
      writer.writeString("currency", currency.value)
    }
  }
}
