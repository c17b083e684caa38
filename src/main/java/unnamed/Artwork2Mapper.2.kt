package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Artwork2.invoke to the ResponseFieldMapper interface; parsing stays in Artwork2.
 */
class Artwork2Mapper : ResponseFieldMapper<GetValueChartDataQuery.Artwork2> {
  public override fun map(responseReader: ResponseReader): GetValueChartDataQuery.Artwork2 =
      GetValueChartDataQuery.Artwork2.invoke(responseReader)
}
