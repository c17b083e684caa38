package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object CollectableSalesReader : Function1<ResponseReader.ListItemReader, GetCollectableFinanceInfoChartQuery.Sale> {
  /**
   * Reads one sale list element; if readObject returns null, the non-null cast throws.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): GetCollectableFinanceInfoChartQuery.Sale = reader.readObject(CollectableSaleReader) as GetCollectableFinanceInfoChartQuery.Sale
}
