package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for the AsAppraisal fragment; it is stateless and parses through its companion invoke.
 */
class AsAppraisalMapper : ResponseFieldMapper<GetCollectableFinanceInfoChartQuery.AsAppraisal> {
  override fun map(responseReader: ResponseReader): GetCollectableFinanceInfoChartQuery.AsAppraisal =
      GetCollectableFinanceInfoChartQuery.AsAppraisal.invoke(responseReader)
}
