package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Artwork.invoke to the ResponseFieldMapper interface; parsing stays in Artwork.
 */
class ArtworkMapper : ResponseFieldMapper<GetValueChartDataQuery.Artwork> {
  public override fun map(responseReader: ResponseReader): GetValueChartDataQuery.Artwork =
      GetValueChartDataQuery.Artwork.invoke(responseReader)
}
