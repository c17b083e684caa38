/*
 * Describes how an item was acquired, as a GraphQL input object. Every field is an Input that
 * starts absent. The marshaller writes only the fields marked defined, so unset fields are left
 * out of the request, while a field defined as null is written explicitly. The nested auctionHouse
 * object is serialised through its own marshaller.
 */
package type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class InputAcquired(
	val currency: Input<String> = Input.absent(),
	val date: Input<Any> = Input.absent(),
	val location: Input<String> = Input.absent(),
	val type: Input<String> = Input.absent(),
	val value: Input<Double> = Input.absent(),
	val galeryOrDealerName: Input<String> = Input.absent(),
	val auctionHouse: Input<InputIdOnly> = Input.absent(),
	val artistStudioName: Input<String> = Input.absent(),
	val sellerName: Input<String> = Input.absent(),
	val otherType: Input<String> = Input.absent(),
	val isBestGuess: Input<Boolean> = Input.absent()
) : InputType {
	override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
	        if (currency.defined) {  
	          writer.writeString("currency", currency.value as String?) 
	        }
	        if (date.defined) {  
	          // The date is passed as a custom scalar, so its encoding depends on the adapter
	          // registered for CustomType.DATE.
	          writer.writeCustom("date", CustomType.DATE as ScalarType, date.value) 
	        }
	        if (location.defined) {  
	          writer.writeString("location", location.value as String?) 
	        }
	        if (type.defined) {  
	          writer.writeString("type", type.value as String?) 
	        }
	        if (value.defined) {  
	          // The cast is to a nullable Double, so a defined null passes through and is written
	          // as null.
	          writer.writeDouble("value", value.value as Double?) 
	        }
	        if (galeryOrDealerName.defined) {  
	          writer.writeString("galeryOrDealerName", galeryOrDealerName.value as String?) 
	        }
	        if (auctionHouse.defined) {  
	          // A defined but null auctionHouse passes a null marshaller, which writes the field
	          // as null.
	          val value = auctionHouse.value as InputIdOnly?
	          writer.writeObject("auctionHouse", value?.marshaller()) 
	          }
	        if (artistStudioName.defined) {  
	          writer.writeString("artistStudioName", artistStudioName.value as String?) 
	        }
	        if (sellerName.defined) {  
	          writer.writeString("sellerName", sellerName.value as String?) 
	        }
	        if (otherType.defined) {  
	          writer.writeString("otherType", otherType.value as String?) 
	        }
	        if (isBestGuess.defined) {  
	          writer.writeBoolean("isBestGuess", isBestGuess.value as Boolean?) 
	        }
	      }
}
