package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.Material

/**
 * Adapts Material.invoke to Apollo's ResponseFieldMapper; this mapper does no parsing itself.
 */
public class MaterialFieldMapper : ResponseFieldMapper<Material?> {
  public override fun map(responseReader: ResponseReader): Material? = Material.invoke(responseReader)
}
