package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Sale.invoke to a function type so list readers can reuse it.
 */
internal object SaleReader : Function1<ResponseReader, GetUserCollectableQuery.Sale> {
  override fun invoke(reader: ResponseReader): GetUserCollectableQuery.Sale =
      GetUserCollectableQuery.Sale.invoke(reader)
}
