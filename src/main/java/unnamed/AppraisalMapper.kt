package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Apollo mapper for Appraisal; all parsing is done by Appraisal's companion invoke.
 */
class AppraisalMapper : ResponseFieldMapper<GetCollectableFinanceInfoChartQuery.Appraisal> {
  override fun map(responseReader: ResponseReader): GetCollectableFinanceInfoChartQuery.Appraisal =
      GetCollectableFinanceInfoChartQuery.Appraisal.invoke(responseReader)
}
