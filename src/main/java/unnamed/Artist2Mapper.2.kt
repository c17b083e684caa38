package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Artist2.invoke to the ResponseFieldMapper interface; parsing stays in Artist2.
 */
class Artist2Mapper : ResponseFieldMapper<GetValueChartDataQuery.Artist2> {
  public override fun map(responseReader: ResponseReader): GetValueChartDataQuery.Artist2 =
      GetValueChartDataQuery.Artist2.invoke(responseReader)
}
