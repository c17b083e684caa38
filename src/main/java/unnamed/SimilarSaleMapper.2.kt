package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless adapter from Apollo's mapper interface to SimilarSale's companion invoke.
 */
class SimilarSaleMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.SimilarSale> {
  override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.SimilarSale = GetLaaValueChartDataQuery.SimilarSale.invoke(responseReader)
}
