package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.Category

/**
 * Callers get Any? and must cast the mapped value to Category.
 */
class CategoryFieldMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? {
        return Category.invoke(responseReader)
    }
}
