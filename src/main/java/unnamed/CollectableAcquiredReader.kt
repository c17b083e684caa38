package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nested-object callback for the collectable's acquired object, parsed by Acquired's companion
 * invoke.
 */
object CollectableAcquiredReader : Function1<ResponseReader, GetCollectableFinanceInfoChartQuery.Acquired> {
  override fun invoke(reader: ResponseReader): GetCollectableFinanceInfoChartQuery.Acquired =
      GetCollectableFinanceInfoChartQuery.Acquired.invoke(reader)
}
