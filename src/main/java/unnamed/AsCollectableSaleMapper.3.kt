package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectablesQuery.AsCollectableSale

/**
 * Exposes the AsCollectableSale parser as an untyped mapper; callers must cast the result.
 */
class AsCollectableSaleMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = AsCollectableSale.invoke(responseReader)
}
