package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Returns Any?, so callers must cast the result to CurrencyObject2 themselves.
 */
public class CurrencyObject2Mapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? =
      GetUserCollectableQuery.CurrencyObject2.invoke(responseReader)
}
