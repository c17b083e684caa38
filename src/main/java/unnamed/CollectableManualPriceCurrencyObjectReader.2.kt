package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectablesQuery.ManualPriceCurrencyObject

/**
 * Function object wrapping ManualPriceCurrencyObject.invoke so it can be passed as a nested-object
 * reader.
 */
internal object CollectableManualPriceCurrencyObjectReader : Function1<ResponseReader, ManualPriceCurrencyObject> {
    override fun invoke(reader: ResponseReader): ManualPriceCurrencyObject = ManualPriceCurrencyObject.invoke(reader)
}
