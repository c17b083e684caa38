package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetCollectableValueFinanceInfoChartQuery.CurrencyObject

/**
 * Delegates all field parsing to CurrencyObject.invoke on the given response reader.
 */
@Suppress("UNCHECKED_CAST")
public object CurrencyObjectMapper : ResponseFieldMapper<CurrencyObject?> {
  public override fun map(responseReader: ResponseReader): CurrencyObject? =
      CurrencyObject.invoke(responseReader)


}
