package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for Collectable; a stateless wrapper around the companion invoke of Collectable.
 */
class CollectableMapper : ResponseFieldMapper<GetCollectableFinanceInfoChartQuery.Collectable> {
  override fun map(responseReader: ResponseReader): GetCollectableFinanceInfoChartQuery.Collectable =
      GetCollectableFinanceInfoChartQuery.Collectable.invoke(responseReader)
}
