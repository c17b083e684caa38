package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Typed as Any?, so callers must cast the result to Image.
 */
class ImageMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? = GetCollectableValueFinanceInfoChartQuery.Image.invoke(responseReader)
}
