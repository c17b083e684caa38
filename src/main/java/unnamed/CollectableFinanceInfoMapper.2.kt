package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetCollectableValueFinanceInfoChartQuery.CollectableFinanceInfo

/**
 * Delegates entirely to CollectableFinanceInfo.invoke, so field parsing changes belong there, not
 * here.
 */
@Suppress("UNCHECKED_CAST")
public object CollectableFinanceInfoMapper : ResponseFieldMapper<CollectableFinanceInfo?> {
  public override fun map(responseReader: ResponseReader): CollectableFinanceInfo? =
      CollectableFinanceInfo.invoke(responseReader)


}
