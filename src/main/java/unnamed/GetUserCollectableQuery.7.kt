/*
 * Declares an Apollo GraphQL query class that carries one integer id and nests an empty
 * Collectable class.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class GetUserCollectableQuery(val id:Int) : Query<GetUserCollectableQuery.Data, GetUserCollectableQuery.Data, Operation.Variables> {





    /**
     * Collectable takes no constructor arguments, and its companion object has no members, so
     * neither holds any state.
     */
    class Collectable() {
        companion object
    }
}
