package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.Appraisal

/**
 * Callers get Any? back and must cast the result to Appraisal themselves.
 */
class AppraisalFieldMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? {
        return Appraisal.invoke(responseReader)
    }
}
