package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.Acquired

/**
 * Stateless object; its single instance can be shared across all Acquired reads.
 */
internal object CollectableAcquiredReader : Function1<ResponseReader, Acquired> {
    override fun invoke(reader: ResponseReader): Acquired {
        return Acquired.invoke(reader)
    }
}
