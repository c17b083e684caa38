/*
 * GraphQL input pairing an optional estimate type with an optional id, each written only when
 * defined.
 */
package type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ManualEstimateInput(
  val type: Input<ManualEstimateTypeEnum?> = Input.absent(),
  val id: Input<Int?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (type.defined) {
      // The enum is sent as its rawValue, so APPRAISAL becomes "APPRAISAL"; a defined null type
      // writes null.
      writer.writeString("type", type.value?.rawValue)
    }
    if (id.defined) {
      writer.writeInt("id", id.value)
    }
  }
}
