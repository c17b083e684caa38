package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Data> {
  /**
   * Builds Data by passing the whole reader to Data.invoke.
   */
  override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Data = GetLaaValueChartDataQuery.Data.invoke(responseReader)
}
