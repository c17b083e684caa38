package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts AsCollectableSale.invoke to a function type for use as a field reader.
 */
internal object AsCollectableSaleReader : Function1<ResponseReader,
    GetUserCollectableQuery.AsCollectableSale> {
  override fun invoke(reader: ResponseReader): GetUserCollectableQuery.AsCollectableSale =
      GetUserCollectableQuery.AsCollectableSale.invoke(reader)
}
