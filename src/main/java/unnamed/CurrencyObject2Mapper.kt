package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetCollectableValueFinanceInfoChartQuery.CurrencyObject2

/**
 * Same shape as CurrencyObjectMapper, but parsing lives in CurrencyObject2.invoke instead.
 */
@Suppress("UNCHECKED_CAST")
public object CurrencyObject2Mapper : ResponseFieldMapper<CurrencyObject2?> {
  public override fun map(responseReader: ResponseReader): CurrencyObject2? =
      CurrencyObject2.invoke(responseReader)


}
