/*
 * Carries appraisal details as a GraphQL input object. Each field defaults to absent, and the
 * marshaller writes a field only when its Input is defined, so callers set just the fields they
 * want sent.
 */
package type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class InputCollectableAppraisal(
	val currency: Input<String> = Input.absent(),
	val date: Input<Any> = Input.absent(),
	val type: Input<String> = Input.absent(),
	val value: Input<Double> = Input.absent(),
	val companyName: Input<String> = Input.absent(),
	val isBestGuess: Input<Boolean> = Input.absent()
) : InputType {
	override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
	        if (currency.defined) {  
	          writer.writeString("currency", currency.value as String?) 
	        }
	        if (date.defined) {  
	          // Written through the custom DATE scalar adapter rather than as a plain string.
	          writer.writeCustom("date", CustomType.DATE as ScalarType, date.value) 
	        }
	        if (type.defined) {  
	          writer.writeString("type", type.value as String?) 
	        }
	        if (value.defined) {  
	          writer.writeDouble("value", value.value as Double?) 
	        }
	        if (companyName.defined) {  
	          writer.writeString("companyName", companyName.value as String?) 
	        }
	        if (isBestGuess.defined) {  
	          // A defined Input holding null is still written, which sends an explicit null.
	          writer.writeBoolean("isBestGuess", isBestGuess.value as Boolean?) 
	        }
	      }
}
