package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Untyped result: callers cast to SimilarSale after its invoke reads the fields.
 */
class SimilarSaleMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? = GetCollectableValueFinanceInfoChartQuery.SimilarSale.invoke(responseReader)
}
