package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.AsAcquired

/**
 * Callers receive Any? and must cast the result to AsAcquired before use.
 */
class AsAcquiredFieldMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? {
        return AsAcquired.invoke(responseReader)
    }
}
