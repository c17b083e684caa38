package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetCollectableValueFinanceInfoChartQuery.Value

/**
 * Reads each list item as a Value object through ValueReader.
 */
internal object ValuesListReader : (ResponseReader.ListItemReader) -> Value {
  public override fun invoke(reader: ResponseReader.ListItemReader): Value =
      reader.readObject<Value>(ValueReader)
}
