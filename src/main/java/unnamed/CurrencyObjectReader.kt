package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Yields CurrencyObject1; the object's name does not carry that suffix.
 */
internal object CurrencyObjectReader : Function1<ResponseReader, GetCollectableValueFinanceInfoChartQuery.CurrencyObject1> {
    override fun invoke(reader: ResponseReader): GetCollectableValueFinanceInfoChartQuery.CurrencyObject1 =
        GetCollectableValueFinanceInfoChartQuery.CurrencyObject1.invoke(reader)
}
