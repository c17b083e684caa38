package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless adapter from Apollo's mapper interface to Value's companion invoke.
 */
class ValueMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Value> {
  override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Value = GetLaaValueChartDataQuery.Value.invoke(responseReader)
}
