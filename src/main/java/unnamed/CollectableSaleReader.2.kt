package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless, so one shared instance can serve every nested Sale object read.
 */
internal object CollectableSaleReader :
    (ResponseReader) -> GetCollectableValueFinanceInfoChartQuery.Sale {
  public override fun invoke(reader: ResponseReader):
      GetCollectableValueFinanceInfoChartQuery.Sale =
      GetCollectableValueFinanceInfoChartQuery.Sale.invoke(reader)
}
