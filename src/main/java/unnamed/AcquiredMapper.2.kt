package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Declared as Any, so callers must cast the mapped result to Acquired.
 */
class AcquiredMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any =
      GetCollectableValueFinanceInfoChartQuery.Acquired.invoke(responseReader)
}
