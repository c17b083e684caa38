package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The Any return type means the caller must cast the result to AsCollectableSale.
 */
class AsCollectableSaleMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any =
      GetCollectableValueFinanceInfoChartQuery.AsCollectableSale.invoke(responseReader)
}
