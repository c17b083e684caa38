package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Image.invoke to ResponseFieldMapper; this is the image type nested in Artwork.
 */
public class ImageMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Image> {
  override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Image? {
    return GetLaaValueChartDataQuery.Image.invoke(responseReader)
  }
}
