package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Artist2.invoke to ResponseFieldMapper; it is the artist type nested under Artwork2.
 */
public class Artist2Mapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Artist2> {
  override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Artist2? {
    return GetLaaValueChartDataQuery.Artist2.invoke(responseReader)
  }
}
