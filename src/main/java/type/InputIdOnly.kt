/*
 * GraphQL input carrying a single required integer id, always written under the key id.
 */
package type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class InputIdOnly(
  val id: Int
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeInt("id", id)
  }
}
