package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Returns Any?, so callers must cast the result to CurrencyObject1 themselves.
 */
public class CurrencyObject1Mapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? =
      GetUserCollectableQuery.CurrencyObject1.invoke(responseReader)
}
