package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts ArtworkValueChartData.invoke to the ResponseFieldMapper interface so the query response
 * can be mapped.
 */
class ArtworkValueChartDataMapper : ResponseFieldMapper<GetValueChartDataQuery.ArtworkValueChartData> {
  public override fun map(responseReader: ResponseReader): GetValueChartDataQuery.ArtworkValueChartData =
      GetValueChartDataQuery.ArtworkValueChartData.invoke(responseReader)
}
