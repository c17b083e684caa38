package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.Acquired

/**
 * Adapts Acquired.invoke to Apollo's ResponseFieldMapper; all field reading happens inside
 * Acquired.invoke.
 */
public class AcquiredFieldMapper : ResponseFieldMapper<Acquired?> {
  public override fun map(responseReader: ResponseReader): Acquired? =
      Acquired.invoke(responseReader)
}
