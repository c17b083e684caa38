package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.Acquired

/**
 * The result is typed as Any?, so callers must cast it back to Acquired.
 */
class AcquiredFieldMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? {
        return Acquired.invoke(responseReader)
    }
}
