package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectablesQuery.Data

/**
 * Same delegation as DataMapper: parses the query's root Data object.
 */
class GetUserCollectablesQueryResponseFieldMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = Data.invoke(responseReader)
}
