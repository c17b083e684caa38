package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

import java.util.LinkedHashMap

/**
 * Provides variables definitions to be used in the GetUserCollectableQuery GraphQL request.
 *
 * @property query The query whose id is sent as the "id" variable.
 *
 */
class GetUserCollectableQueryVariables internal constructor(internal val query: GetUserCollectableQuery) : Operation.Variables() {

    override fun valueMap(): Map<String, Any?> {
        // LinkedHashMap keeps insertion order, so variables come out in the order they are added.
        val valuesMap = LinkedHashMap<String, Any?>()
        valuesMap["id"] = query.id
        return valuesMap
    }

    override fun marshaller(): InputFieldMarshaller {
        // Passes this wrapper, so the marshaller reads query.id when it writes.
        return GetUserCollectableQueryVariablesMarshaller(this)
    }
}
