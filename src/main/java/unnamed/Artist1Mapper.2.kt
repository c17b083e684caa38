package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Artist1.invoke to ResponseFieldMapper; the three Artist types stay separate.
 */
public class Artist1Mapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Artist1> {
  override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Artist1? {
    return GetLaaValueChartDataQuery.Artist1.invoke(responseReader)
  }
}
