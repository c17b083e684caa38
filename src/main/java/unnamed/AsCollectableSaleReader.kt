package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function-typed adapter for AsCollectableSale; all field reading happens in that type's invoke.
 */
internal object AsCollectableSaleReader : Function1<ResponseReader, GetCollectableValueFinanceInfoChartQuery.AsCollectableSale> {
    override fun invoke(reader: ResponseReader): GetCollectableValueFinanceInfoChartQuery.AsCollectableSale =
        GetCollectableValueFinanceInfoChartQuery.AsCollectableSale.invoke(reader)
}
