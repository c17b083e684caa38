package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Returns Any?; Sale's invoke consumes the reader, and callers cast.
 */
class SaleMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? = GetCollectableValueFinanceInfoChartQuery.Sale.invoke(responseReader)
}
