package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Returns Any?; callers cast to PriceInfo, whose invoke does the parsing.
 */
class PriceInfoMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? = GetCollectableValueFinanceInfoChartQuery.PriceInfo.invoke(responseReader)
}
