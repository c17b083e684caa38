package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.Acquired

/**
 * Wraps Acquired.invoke as a function value over a response reader.
 */
internal object UpdateCollectableAcquiredReader : Function1<ResponseReader, Acquired?> {
  public override fun invoke(reader: ResponseReader): Acquired? = Acquired.invoke(reader)
}
