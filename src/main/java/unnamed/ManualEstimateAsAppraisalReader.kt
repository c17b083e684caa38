package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.AsAppraisal

/**
 * Wraps AsAppraisal.invoke as a function value over a response reader.
 */
internal object ManualEstimateAsAppraisalReader : Function1<ResponseReader, AsAppraisal?> {
  public override fun invoke(reader: ResponseReader): AsAppraisal? = AsAppraisal.invoke(reader)
}
