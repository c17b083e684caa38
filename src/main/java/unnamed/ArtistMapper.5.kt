package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Artist.invoke to the ResponseFieldMapper interface; parsing stays in Artist.
 */
class ArtistMapper : ResponseFieldMapper<GetValueChartDataQuery.Artist> {
  public override fun map(responseReader: ResponseReader): GetValueChartDataQuery.Artist =
      GetValueChartDataQuery.Artist.invoke(responseReader)
}
