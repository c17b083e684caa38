package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetCollectableValueFinanceInfoChartQuery.Collectable

/**
 * Reads a nested Collectable object; all field parsing lives in Collectable.invoke.
 */
internal object CollectableFinanceInfoCollectableReader : (ResponseReader) -> Collectable {
  public override fun invoke(reader: ResponseReader): Collectable = Collectable.invoke(reader)
}
