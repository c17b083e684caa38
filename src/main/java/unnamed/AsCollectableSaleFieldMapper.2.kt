package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.AsCollectableSale

/**
 * Adapts AsCollectableSale.invoke to Apollo's ResponseFieldMapper; this mapper does no parsing
 * itself.
 */
public class AsCollectableSaleFieldMapper : ResponseFieldMapper<AsCollectableSale?> {
  public override fun map(responseReader: ResponseReader): AsCollectableSale? =
      AsCollectableSale.invoke(responseReader)
}
