package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps the top-level Data object for GetLaaValueChartDataQuery from the response root.
 */
public class DataMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Data> {
  override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Data? {
    return GetLaaValueChartDataQuery.Data.invoke(responseReader)
  }
}
