package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Artwork1.invoke to the ResponseFieldMapper interface; parsing stays in Artwork1.
 */
class Artwork1Mapper : ResponseFieldMapper<GetValueChartDataQuery.Artwork1> {
  public override fun map(responseReader: ResponseReader): GetValueChartDataQuery.Artwork1 =
      GetValueChartDataQuery.Artwork1.invoke(responseReader)
}
