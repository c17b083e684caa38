package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectablesQuery.AsAcquired

/**
 * Function object wrapping AsAcquired.invoke so it can be passed as a reader.
 */
internal object AsAcquiredReader : Function1<ResponseReader, AsAcquired> {
    override fun invoke(reader: ResponseReader): AsAcquired = AsAcquired.invoke(reader)
}
