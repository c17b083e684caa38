package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.AsCollectableSale

/**
 * Typed as Any?, so callers must cast the result to AsCollectableSale explicitly.
 */
class AsCollectableSaleFieldMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? {
        return AsCollectableSale.invoke(responseReader)
    }
}
