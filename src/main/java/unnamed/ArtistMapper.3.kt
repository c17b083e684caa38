package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Artist.invoke to Apollo's ResponseFieldMapper interface, which allows null.
 */
public class ArtistMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Artist> {
  override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Artist? {
    return GetLaaValueChartDataQuery.Artist.invoke(responseReader)
  }
}
