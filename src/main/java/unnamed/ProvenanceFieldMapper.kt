package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.Provenance

/**
 * Adapts Provenance.invoke to Apollo's ResponseFieldMapper; this mapper does no parsing itself.
 */
public class ProvenanceFieldMapper : ResponseFieldMapper<Provenance?> {
  public override fun map(responseReader: ResponseReader): Provenance? =
      Provenance.invoke(responseReader)
}
