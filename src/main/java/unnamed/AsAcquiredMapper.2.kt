package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The Any return type means the caller must cast the result to AsAcquired.
 */
class AsAcquiredMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any =
      GetCollectableValueFinanceInfoChartQuery.AsAcquired.invoke(responseReader)
}
