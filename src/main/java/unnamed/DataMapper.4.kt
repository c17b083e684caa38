package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectablesQuery.Data

/**
 * Exposes the Data parser as an untyped mapper; callers must cast the result.
 */
class DataMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = Data.invoke(responseReader)
}
