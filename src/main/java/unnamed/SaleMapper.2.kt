package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Responsible for mapping the sale object.
 */
class SaleMapper : ResponseFieldMapper<GetUserCollectableQuery.Sale> {
    /**
     * Parsing of the sale fields is left entirely to Sale.invoke.
     */
    override fun map(responseReader: ResponseReader): GetUserCollectableQuery.Sale {
        return GetUserCollectableQuery.Sale.invoke(responseReader)
    }
}
