package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Responsible for mapping the material object.
 */
class MaterialMapper : ResponseFieldMapper<GetUserCollectableQuery.Material> {
    /**
     * Parsing of the material fields is left entirely to Material.invoke.
     */
    override fun map(responseReader: ResponseReader): GetUserCollectableQuery.Material {
        return GetUserCollectableQuery.Material.invoke(responseReader)
    }
}
