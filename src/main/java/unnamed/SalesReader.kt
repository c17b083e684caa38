package unnamed

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

/**
 * Reads each list item as a nested object and builds it with SaleReader.
 */
internal object SalesReader : Function1<ListItemReader, GetUserCollectableQuery.Sale> {
  override fun invoke(reader: ListItemReader): GetUserCollectableQuery.Sale =
      reader.readObject<GetUserCollectableQuery.Sale> {
        SaleReader(it)
      }
}
