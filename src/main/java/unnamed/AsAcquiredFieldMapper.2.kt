package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.AsAcquired

/**
 * Adapts AsAcquired.invoke to Apollo's ResponseFieldMapper; this mapper does no parsing itself.
 */
public class AsAcquiredFieldMapper : ResponseFieldMapper<AsAcquired?> {
  public override fun map(responseReader: ResponseReader): AsAcquired? =
      AsAcquired.invoke(responseReader)
}
