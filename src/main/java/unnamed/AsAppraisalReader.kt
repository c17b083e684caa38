package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Same adapter for AsAppraisal; it holds no state, so one shared instance works.
 */
internal object AsAppraisalReader : Function1<ResponseReader, GetCollectableValueFinanceInfoChartQuery.AsAppraisal> {
    override fun invoke(reader: ResponseReader): GetCollectableValueFinanceInfoChartQuery.AsAppraisal =
        GetCollectableValueFinanceInfoChartQuery.AsAppraisal.invoke(reader)
}
