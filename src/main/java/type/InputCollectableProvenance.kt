/*
 * Holds optional provenance details of a collectable (owner, location, a year range and an
 * up-to-present flag) as a GraphQL input object, whose marshaller writes each field into the
 * request only when it was explicitly set.
 */
package type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class InputCollectableProvenance(
    val owner: Input<String> = Input.absent(),
    val location: Input<String> = Input.absent(),
    val yearFrom: Input<Int> = Input.absent(),
    val yearTo: Input<Int> = Input.absent(),
    val isUpToPresent: Input<Boolean> = Input.absent()
 ) : InputType {
  /**
   * Checking defined rather than the value lets a caller leave a field out of the sent object
   * entirely, since each property defaults to Input.absent().
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (owner.defined) {
      writer.writeString("owner", owner.value)
    }
    if (location.defined) {
      writer.writeString("location", location.value)
    }
    if (yearFrom.defined) {
      writer.writeInt("yearFrom", yearFrom.value)
    }
    if (yearTo.defined) {
      writer.writeInt("yearTo", yearTo.value)
    }
    if (isUpToPresent.defined) {
      writer.writeBoolean("isUpToPresent", isUpToPresent.value)
    }
  }
}
