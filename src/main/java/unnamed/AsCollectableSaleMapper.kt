package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for the AsCollectableSale fragment; it is stateless, so one instance can serve every
 * read.
 */
class AsCollectableSaleMapper : ResponseFieldMapper<GetCollectableFinanceInfoChartQuery.AsCollectableSale> {
  override fun map(responseReader: ResponseReader): GetCollectableFinanceInfoChartQuery.AsCollectableSale =
      GetCollectableFinanceInfoChartQuery.AsCollectableSale.invoke(responseReader)
}
