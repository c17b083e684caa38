package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nested-object callback for the collectable object, parsed by Collectable's companion invoke.
 */
object CollectableFinanceInfoCollectableReader : Function1<ResponseReader, GetCollectableFinanceInfoChartQuery.Collectable> {
  override fun invoke(reader: ResponseReader): GetCollectableFinanceInfoChartQuery.Collectable =
      GetCollectableFinanceInfoChartQuery.Collectable.invoke(reader)
}
