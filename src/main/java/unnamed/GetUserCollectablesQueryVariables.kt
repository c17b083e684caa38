package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Reads limit, offset and sort live from the query rather than copying them.
 */
class GetUserCollectablesQueryVariables internal constructor(
    private val query: GetUserCollectablesQuery) : Operation.Variables() {
        // Only variables that were explicitly defined are sent
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            when {
                query.limit.defined -> this@apply["limit"] = query.limit.value
            }
            when {
                query.offset.defined -> this@apply["offset"] = query.offset.value
            }
            when {
                query.sort.defined -> this@apply["sort"] = query.sort.value
            }
        }

        /**
         * Must mirror valueMap's keys and defined checks; limit and offset are written as Int,
         * sort as String.
         */
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            when {
                query.limit.defined -> writer.writeInt("limit", query.limit.value)
            }
            when {
                query.offset.defined -> writer.writeInt("offset", query.offset.value)
            }
            when {
                query.sort.defined -> writer.writeString("sort", query.sort.value)
            }
        }
}
