package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton that lets AsAcquired parsing go wherever a function is expected.
 */
internal object AsAcquiredReader : Function1<ResponseReader, GetCollectableValueFinanceInfoChartQuery.AsAcquired> {
    override fun invoke(reader: ResponseReader): GetCollectableValueFinanceInfoChartQuery.AsAcquired =
        GetCollectableValueFinanceInfoChartQuery.AsAcquired.invoke(reader)
}
