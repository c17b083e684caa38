package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Apollo mapper for Artist; parsing is delegated entirely to Artist's companion invoke.
 */
class ArtistMapper : ResponseFieldMapper<GetCollectableFinanceInfoChartQuery.Artist> {
  override fun map(responseReader: ResponseReader): GetCollectableFinanceInfoChartQuery.Artist =
      GetCollectableFinanceInfoChartQuery.Artist.invoke(responseReader)
}
