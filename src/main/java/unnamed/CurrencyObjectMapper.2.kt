package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Returns Any?, so callers must cast the result to CurrencyObject themselves.
 */
public class CurrencyObjectMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? =
      GetUserCollectableQuery.CurrencyObject.invoke(responseReader)
}
