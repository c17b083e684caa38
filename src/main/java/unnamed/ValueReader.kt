package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetCollectableValueFinanceInfoChartQuery.Value

/**
 * Adapts Value.invoke to a function type that readObject accepts.
 */
internal object ValueReader : (ResponseReader) -> Value {
  public override fun invoke(reader: ResponseReader): Value = Value.invoke(reader)
}
