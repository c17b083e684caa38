package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.UpdateCollectable

/**
 * Wraps UpdateCollectable.invoke as a function value over a response reader.
 */
internal object DataUpdateCollectableReader : Function1<ResponseReader, UpdateCollectable?> {
  public override fun invoke(reader: ResponseReader): UpdateCollectable? =
      UpdateCollectable.invoke(reader)
}
