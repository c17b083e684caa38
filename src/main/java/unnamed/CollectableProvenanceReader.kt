package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.Provenance

/**
 * Has no fields, so one instance can be shared across all Provenance reads.
 */
internal object CollectableProvenanceReader : Function1<ResponseReader, Provenance> {
    override fun invoke(reader: ResponseReader): Provenance {
        return Provenance.invoke(reader)
    }
}
