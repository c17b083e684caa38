package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetCollectableValueFinanceInfoChartQuery.CollectableFinanceInfo

/**
 * Reads the nested finance info object; parsing lives in CollectableFinanceInfo.invoke.
 */
internal object DataCollectableFinanceInfoReader : (ResponseReader) -> CollectableFinanceInfo {
  public override fun invoke(reader: ResponseReader): CollectableFinanceInfo =
      CollectableFinanceInfo.invoke(reader)
}
