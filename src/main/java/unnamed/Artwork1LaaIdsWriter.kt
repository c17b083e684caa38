/*
 * Writes each element of an optional Int list as a list item, in list order.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter

internal object Artwork1LaaIdsWriter : Function2<List<Int?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<Int?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items; null elements are still passed to writeInt.
    if (value != null) {
      for (_item in value) {
        listItemWriter.writeInt(_item)
      }
    }
  }
}
