package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetCollectableValueFinanceInfoChartQuery.SimilarSale

/**
 * Adapts SimilarSale.invoke to a function type that readObject accepts.
 */
internal object SimilarSaleReader : (ResponseReader) -> SimilarSale {
  public override fun invoke(reader: ResponseReader): SimilarSale = SimilarSale.invoke(reader)
}
