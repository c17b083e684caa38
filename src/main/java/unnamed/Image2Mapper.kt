package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Image2.invoke to ResponseFieldMapper; this is the image type nested in Artwork2.
 */
public class Image2Mapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Image2> {
  override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Image2? {
    return GetLaaValueChartDataQuery.Image2.invoke(responseReader)
  }
}
