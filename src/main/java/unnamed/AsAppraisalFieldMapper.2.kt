package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.AsAppraisal

/**
 * Adapts AsAppraisal.invoke to Apollo's ResponseFieldMapper; this mapper does no parsing itself.
 */
public class AsAppraisalFieldMapper : ResponseFieldMapper<AsAppraisal?> {
  public override fun map(responseReader: ResponseReader): AsAppraisal? =
      AsAppraisal.invoke(responseReader)
}
