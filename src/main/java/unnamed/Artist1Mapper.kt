package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps to Artist1, the type artworks use, not the collectable's Artist.
 */
class Artist1Mapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any =
      GetCollectableValueFinanceInfoChartQuery.Artist1.invoke(responseReader)
}
