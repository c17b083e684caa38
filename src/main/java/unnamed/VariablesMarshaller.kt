package unnamed

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(private val variables: QueryVariables) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // The "id" key must match the key in QueryVariables.valueMap.
        writer.writeInt("id", variables.query.id)
    }
}
