package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts the companion parser of Acquired to Apollo's ResponseFieldMapper interface.
 */
class AcquiredMapper : ResponseFieldMapper<GetCollectableFinanceInfoChartQuery.Acquired> {
  override fun map(responseReader: ResponseReader): GetCollectableFinanceInfoChartQuery.Acquired =
      GetCollectableFinanceInfoChartQuery.Acquired.invoke(responseReader)
}
