/*
 * Reads one response list element as a Double through Apollo's list item reader.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object ShopifyIdsReader : Function1<ListItemReader, Double> {
  override fun invoke(reader: ListItemReader): Double = reader.readDouble()
}
