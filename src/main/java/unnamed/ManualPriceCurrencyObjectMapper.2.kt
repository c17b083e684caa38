package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectablesQuery.ManualPriceCurrencyObject

/**
 * Exposes the ManualPriceCurrencyObject parser as an untyped mapper; callers must cast the result.
 */
class ManualPriceCurrencyObjectMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = ManualPriceCurrencyObject.invoke(responseReader)
}
