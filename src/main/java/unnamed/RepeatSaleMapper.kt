package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless adapter from Apollo's mapper interface to RepeatSale's companion invoke.
 */
class RepeatSaleMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.RepeatSale> {
  override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.RepeatSale = GetLaaValueChartDataQuery.RepeatSale.invoke(responseReader)
}
