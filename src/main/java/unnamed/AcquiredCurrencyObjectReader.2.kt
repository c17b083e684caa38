package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.CurrencyObject2

/**
 * Holds no state, so the single object instance is reused for every read.
 */
internal object AcquiredCurrencyObjectReader : Function1<ResponseReader, CurrencyObject2> {
    override fun invoke(reader: ResponseReader): CurrencyObject2 {
        return CurrencyObject2.invoke(reader)
    }
}
