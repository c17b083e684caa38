package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Yields CurrencyObject, not CurrencyObject2, unlike the reader used for acquired values.
 */
internal object AppraisalCurrencyObjectReader :
    (ResponseReader) -> GetCollectableValueFinanceInfoChartQuery.CurrencyObject {
  public override fun invoke(reader: ResponseReader):
      GetCollectableValueFinanceInfoChartQuery.CurrencyObject =
      GetCollectableValueFinanceInfoChartQuery.CurrencyObject.invoke(reader)
}
