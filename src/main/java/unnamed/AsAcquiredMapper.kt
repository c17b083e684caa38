package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for the AsAcquired fragment; parsing is delegated to its companion invoke.
 */
class AsAcquiredMapper : ResponseFieldMapper<GetCollectableFinanceInfoChartQuery.AsAcquired> {
  override fun map(responseReader: ResponseReader): GetCollectableFinanceInfoChartQuery.AsAcquired =
      GetCollectableFinanceInfoChartQuery.AsAcquired.invoke(responseReader)
}
