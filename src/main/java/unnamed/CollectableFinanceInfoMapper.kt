package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for CollectableFinanceInfo; it is stateless and delegates all parsing to its companion
 * invoke function.
 */
class CollectableFinanceInfoMapper : ResponseFieldMapper<GetCollectableFinanceInfoChartQuery.CollectableFinanceInfo> {
  override fun map(responseReader: ResponseReader): GetCollectableFinanceInfoChartQuery.CollectableFinanceInfo =
      GetCollectableFinanceInfoChartQuery.CollectableFinanceInfo.invoke(responseReader)
}
