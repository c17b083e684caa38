package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The Any return type means the caller must cast the result to Artwork.
 */
class ArtworkMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any =
      GetCollectableValueFinanceInfoChartQuery.Artwork.invoke(responseReader)
}
