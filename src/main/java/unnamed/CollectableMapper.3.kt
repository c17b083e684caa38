package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectablesQuery.Collectable

/**
 * Exposes the Collectable parser as an untyped mapper; callers must cast the result.
 */
class CollectableMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = Collectable.invoke(responseReader)
}
