package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectablesQuery.AsAcquired

/**
 * Exposes the AsAcquired parser as an untyped mapper; callers must cast the result.
 */
class AsAcquiredMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = AsAcquired.invoke(responseReader)
}
