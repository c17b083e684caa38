package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless, so one shared instance can serve every nested Acquired object read.
 */
internal object CollectableAcquiredReader :
    (ResponseReader) -> GetCollectableValueFinanceInfoChartQuery.Acquired {
  public override fun invoke(reader: ResponseReader):
      GetCollectableValueFinanceInfoChartQuery.Acquired =
      GetCollectableValueFinanceInfoChartQuery.Acquired.invoke(reader)
}
