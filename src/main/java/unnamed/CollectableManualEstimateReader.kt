package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nested-object callback for the manual estimate, parsed by ManualEstimate's companion invoke.
 */
object CollectableManualEstimateReader : Function1<ResponseReader, GetCollectableFinanceInfoChartQuery.ManualEstimate> {
  override fun invoke(reader: ResponseReader): GetCollectableFinanceInfoChartQuery.ManualEstimate =
      GetCollectableFinanceInfoChartQuery.ManualEstimate.invoke(reader)
}
