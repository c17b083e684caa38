/*
 * Writes a list of SignatureEnum values into an Apollo list writer as their raw strings.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter
import type.SignatureEnum

internal object SignatureListMarshaller : (List<SignatureEnum?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<SignatureEnum?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items; null elements are written as null strings.
    list?.forEach { value ->
      listItemWriter.writeString(value?.rawValue)
    }
  }
}
