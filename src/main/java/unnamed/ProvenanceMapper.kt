package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Responsible for mapping the provenance object.
 */
class ProvenanceMapper : ResponseFieldMapper<GetUserCollectableQuery.Provenance> {
    /**
     * Parsing of the provenance fields is left entirely to Provenance.invoke.
     */
    override fun map(responseReader: ResponseReader): GetUserCollectableQuery.Provenance {
        return GetUserCollectableQuery.Provenance.invoke(responseReader)
    }
}
