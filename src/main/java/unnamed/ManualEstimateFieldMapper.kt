package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.ManualEstimate

/**
 * Adapts ManualEstimate.invoke to Apollo's ResponseFieldMapper; the result is nullable, and this
 * mapper adds no parsing.
 */
public class ManualEstimateFieldMapper : ResponseFieldMapper<ManualEstimate?> {
  public override fun map(responseReader: ResponseReader): ManualEstimate? =
      ManualEstimate.invoke(responseReader)
}
