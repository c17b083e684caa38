package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Artist1.invoke to the ResponseFieldMapper interface; parsing stays in Artist1.
 */
class Artist1Mapper : ResponseFieldMapper<GetValueChartDataQuery.Artist1> {
  public override fun map(responseReader: ResponseReader): GetValueChartDataQuery.Artist1 =
      GetValueChartDataQuery.Artist1.invoke(responseReader)
}
