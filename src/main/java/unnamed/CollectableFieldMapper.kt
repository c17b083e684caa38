package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.Collectable

/**
 * Returns Any?, so the Collectable type must be restored by a caller cast.
 */
class CollectableFieldMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? {
        return Collectable.invoke(responseReader)
    }
}
