package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Image1.invoke to ResponseFieldMapper; this is the image type nested in Artwork1.
 */
public class Image1Mapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Image1> {
  override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Image1? {
    return GetLaaValueChartDataQuery.Image1.invoke(responseReader)
  }
}
