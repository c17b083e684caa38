package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class UpdateCollectableVariables internal constructor(
  internal val mutation: UpdateCollectableMutation
) : Operation.Variables() {
  override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
    this["input"] = mutation.input
    // Matches the marshaller: the image key exists only when defined, so both outputs agree.
    if (mutation.image.defined) {
      this["image"] = mutation.image.value
    }
  }

  override fun marshaller(): InputFieldMarshaller = UpdateCollectableVariablesMarshaller(this)
}
