package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.Appraisal

/**
 * Adapts Appraisal.invoke to Apollo's ResponseFieldMapper; this mapper does no parsing itself.
 */
public class AppraisalFieldMapper : ResponseFieldMapper<Appraisal?> {
  public override fun map(responseReader: ResponseReader): Appraisal? =
      Appraisal.invoke(responseReader)
}
