package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.AsAcquired

/**
 * Wraps AsAcquired.invoke as a function value over a response reader.
 */
internal object ManualEstimateAsAcquiredReader : Function1<ResponseReader, AsAcquired?> {
  public override fun invoke(reader: ResponseReader): AsAcquired? = AsAcquired.invoke(reader)
}
