/*
 * Writes each SignatureEnum of a list, in order, as its raw string value through Apollo's list
 * item writer.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

import type.SignatureEnum

internal object SignaturesWriter : Function2<List<SignatureEnum>?, ListItemWriter, Unit> {
  override fun invoke(list: List<SignatureEnum>?, listItemWriter: ListItemWriter) {
    // A null list writes nothing.
    list?.forEach { listItemWriter.writeString(it?.rawValue) }
  }
}
