package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Artwork.invoke to ResponseFieldMapper; its artist, image and id list use their own
 * readers.
 */
public class ArtworkMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Artwork> {
  override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Artwork? {
    return GetLaaValueChartDataQuery.Artwork.invoke(responseReader)
  }
}
