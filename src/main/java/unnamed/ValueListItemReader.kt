package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object ValueListItemReader : Function1<ResponseReader.ListItemReader, GetLaaValueChartDataQuery.Value> {
  /**
   * If readObject yields null for an item, the cast throws instead of returning null.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): GetLaaValueChartDataQuery.Value = reader.readObject(ValueReader) as GetLaaValueChartDataQuery.Value
}
