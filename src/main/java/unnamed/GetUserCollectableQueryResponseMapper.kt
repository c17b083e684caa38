package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Responsible for mapping the query root of the GetUserCollectableQuery document.
 */
class GetUserCollectableQueryResponseMapper : ResponseFieldMapper<GetUserCollectableQuery.Data> {
    /**
     * Maps the query root by passing the same reader straight to Data.invoke.
     */
    override fun map(responseReader: ResponseReader): GetUserCollectableQuery.Data {
        return GetUserCollectableQuery.Data.invoke(responseReader)
    }
}
