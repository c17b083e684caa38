package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Apollo's ResponseFieldMapper interface to the companion invoke. It holds no state.
 */
class LaaArtworkValueChartDataMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.LaaArtworkValueChartData> {
  override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.LaaArtworkValueChartData = GetLaaValueChartDataQuery.LaaArtworkValueChartData.invoke(responseReader)
}
