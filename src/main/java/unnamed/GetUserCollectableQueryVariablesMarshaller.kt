package unnamed

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes the variables of the GetUserCollectableQuery GraphQL request.
 */
class GetUserCollectableQueryVariablesMarshaller(private val variables: GetUserCollectableQueryVariables) : InputFieldMarshaller {

    override fun marshal(writer: InputFieldWriter) {
        // The "id" name must match the key used in valueMap, so both forms send the same variable.
        writer.writeInt("id", variables.query.id)
    }
}
