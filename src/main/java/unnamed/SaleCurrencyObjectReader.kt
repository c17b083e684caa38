package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Responsible for mapping the currency_object object.
 */
internal object SaleCurrencyObjectReader : (ResponseReader) -> GetUserCollectableQuery.CurrencyObject1 {
    /**
     * As a function object, this fits wherever a (ResponseReader) -> CurrencyObject1 is expected.
     */
    override fun invoke(reader: ResponseReader): GetUserCollectableQuery.CurrencyObject1 =
        GetUserCollectableQuery.CurrencyObject1.invoke(reader)
}
