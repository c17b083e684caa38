package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetCollectableValueFinanceInfoChartQuery.Sale

/**
 * Reads each list item as a Sale object through SaleReader.
 */
internal object CollectableSalesReader : (ResponseReader.ListItemReader) -> Sale {
  public override fun invoke(reader: ResponseReader.ListItemReader): Sale =
      reader.readObject<Sale>(SaleReader)
}
