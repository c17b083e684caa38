package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Collectable.invoke to a function type for use as a field reader.
 */
internal object CollectableReader : Function1<ResponseReader, GetUserCollectableQuery.Collectable> {
  override fun invoke(reader: ResponseReader): GetUserCollectableQuery.Collectable =
      GetUserCollectableQuery.Collectable.invoke(reader)
}
