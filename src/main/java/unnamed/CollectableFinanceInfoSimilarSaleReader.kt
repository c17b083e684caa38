package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nested-object callback for the similar-sale object, parsed by SimilarSale's companion invoke.
 */
object CollectableFinanceInfoSimilarSaleReader : Function1<ResponseReader, GetCollectableFinanceInfoChartQuery.SimilarSale> {
  override fun invoke(reader: ResponseReader): GetCollectableFinanceInfoChartQuery.SimilarSale =
      GetCollectableFinanceInfoChartQuery.SimilarSale.invoke(reader)
}
