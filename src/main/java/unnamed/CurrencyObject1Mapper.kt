package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetCollectableValueFinanceInfoChartQuery.CurrencyObject1

/**
 * Same shape as CurrencyObjectMapper, but parsing lives in CurrencyObject1.invoke instead.
 */
@Suppress("UNCHECKED_CAST")
public object CurrencyObject1Mapper : ResponseFieldMapper<CurrencyObject1?> {
  public override fun map(responseReader: ResponseReader): CurrencyObject1? =
      CurrencyObject1.invoke(responseReader)


}
