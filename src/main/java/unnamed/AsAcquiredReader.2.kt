package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts AsAcquired.invoke to a function type for use as a field reader.
 */
internal object AsAcquiredReader : Function1<ResponseReader, GetUserCollectableQuery.AsAcquired> {
  override fun invoke(reader: ResponseReader): GetUserCollectableQuery.AsAcquired =
      GetUserCollectableQuery.AsAcquired.invoke(reader)
}
