/*
 * Writes each Double of a list, in order, through Apollo's list item writer.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object ShopifyIdsWriter : Function2<List<Double>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Double>?, listItemWriter: ListItemWriter) {
    // A null list writes nothing, so the writer receives no items.
    list?.forEach { listItemWriter.writeDouble(it) }
  }
}
