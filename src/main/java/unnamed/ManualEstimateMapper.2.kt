package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectablesQuery.ManualEstimate

/**
 * Exposes the ManualEstimate parser as an untyped mapper; callers must cast the result.
 */
class ManualEstimateMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = ManualEstimate.invoke(responseReader)
}
