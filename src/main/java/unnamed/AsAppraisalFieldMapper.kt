package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.AsAppraisal

/**
 * The Any? result must be cast to AsAppraisal by whoever calls map.
 */
class AsAppraisalFieldMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? {
        return AsAppraisal.invoke(responseReader)
    }
}
