/*
 * Wraps a required device identifier as a GraphQL input whose marshaller always writes the
 * deviceId field.
 */
package type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class InputDevice(
  val deviceId: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("deviceId", deviceId)
  }
}
