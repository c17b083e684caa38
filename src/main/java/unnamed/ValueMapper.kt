package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Returns Any?, so callers must cast the Value produced here.
 */
class ValueMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? = GetCollectableValueFinanceInfoChartQuery.Value.invoke(responseReader)
}
