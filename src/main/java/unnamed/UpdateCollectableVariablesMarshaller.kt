package unnamed

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import type.CustomType

class UpdateCollectableVariablesMarshaller(
  private val variables: UpdateCollectableVariables
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeObject("input", variables.mutation.input.marshaller())
    // Unlike input, image is written only when defined; undefined is omitted, not sent as null.
    if (variables.mutation.image.defined) {
      writer.writeCustom("image", CustomType.UPLOAD, variables.mutation.image.value)
    }
  }
}
