package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parser for a single sale object, passed to readObject for each list element.
 */
object CollectableSaleReader : Function1<ResponseReader, GetCollectableFinanceInfoChartQuery.Sale> {
  override fun invoke(reader: ResponseReader): GetCollectableFinanceInfoChartQuery.Sale =
      GetCollectableFinanceInfoChartQuery.Sale.invoke(reader)
}
