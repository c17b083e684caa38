package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * The constructor is internal, so only this module builds variables from a query.
 */
class QueryVariables internal constructor(internal val query: GetCollectableValueFinanceInfoChartQuery) : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        // The key must match the "id" VariablesMarshaller writes.
        map["id"] = query.id
        return map
    }

    override fun marshaller(): InputFieldMarshaller {
        return VariablesMarshaller(this)
    }
}
