package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Yields CurrencyObject2 rather than CurrencyObject, so do not swap it with the appraisal reader.
 */
internal object AcquiredCurrencyObjectReader :
    (ResponseReader) -> GetCollectableValueFinanceInfoChartQuery.CurrencyObject2 {
  public override fun invoke(reader: ResponseReader):
      GetCollectableValueFinanceInfoChartQuery.CurrencyObject2 =
      GetCollectableValueFinanceInfoChartQuery.CurrencyObject2.invoke(reader)
}
