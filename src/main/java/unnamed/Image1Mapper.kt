package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Typed as Any?, so callers must cast the result to Image1.
 */
class Image1Mapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? = GetCollectableValueFinanceInfoChartQuery.Image1.invoke(responseReader)
}
