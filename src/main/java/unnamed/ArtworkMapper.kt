package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Apollo mapper for Artwork; it keeps no state, so its instances are interchangeable.
 */
class ArtworkMapper : ResponseFieldMapper<GetCollectableFinanceInfoChartQuery.Artwork> {
  override fun map(responseReader: ResponseReader): GetCollectableFinanceInfoChartQuery.Artwork =
      GetCollectableFinanceInfoChartQuery.Artwork.invoke(responseReader)
}
