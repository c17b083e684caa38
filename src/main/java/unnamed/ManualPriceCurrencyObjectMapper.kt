package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Responsible for mapping the manual_price_currency_object object.
 */
class ManualPriceCurrencyObjectMapper : ResponseFieldMapper<GetUserCollectableQuery.ManualPriceCurrencyObject> {
    /**
     * All field reading is delegated to ManualPriceCurrencyObject.invoke, so this mapper holds no
     * parsing of its own.
     */
    override fun map(responseReader: ResponseReader): GetUserCollectableQuery.ManualPriceCurrencyObject {
        return GetUserCollectableQuery.ManualPriceCurrencyObject.invoke(responseReader)
    }
}
