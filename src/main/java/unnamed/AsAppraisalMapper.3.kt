package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectablesQuery.AsAppraisal

/**
 * Exposes the AsAppraisal parser as an untyped mapper; callers must cast the result.
 */
class AsAppraisalMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = AsAppraisal.invoke(responseReader)
}
