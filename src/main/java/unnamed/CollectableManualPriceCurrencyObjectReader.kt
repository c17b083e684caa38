package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.ManualPriceCurrencyObject

/**
 * Can be passed as a (ResponseReader) -> ManualPriceCurrencyObject function value wherever one is
 * needed.
 */
internal object CollectableManualPriceCurrencyObjectReader : Function1<ResponseReader, ManualPriceCurrencyObject> {
    override fun invoke(reader: ResponseReader): ManualPriceCurrencyObject {
        return ManualPriceCurrencyObject.invoke(reader)
    }
}
