package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless adapter from Apollo's mapper interface to VersionedSale's companion invoke.
 */
class VersionedSaleMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.VersionedSale> {
  override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.VersionedSale = GetLaaValueChartDataQuery.VersionedSale.invoke(responseReader)
}
