package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Typed counterpart of PriceInfoMapper; both delegate to the same PriceInfo invoke.
 */
internal object PriceInfoReader : Function1<ResponseReader, GetCollectableValueFinanceInfoChartQuery.PriceInfo> {
    override fun invoke(reader: ResponseReader): GetCollectableValueFinanceInfoChartQuery.PriceInfo =
        GetCollectableValueFinanceInfoChartQuery.PriceInfo.invoke(reader)
}
