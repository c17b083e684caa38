package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.CurrencyObject

/**
 * Can be passed wherever a (ResponseReader) -> CurrencyObject function is expected.
 */
internal object AppraisalCurrencyObjectReader : Function1<ResponseReader, CurrencyObject> {
    override fun invoke(reader: ResponseReader): CurrencyObject {
        return CurrencyObject.invoke(reader)
    }
}
