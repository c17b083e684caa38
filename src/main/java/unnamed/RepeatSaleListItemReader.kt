package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object RepeatSaleListItemReader : Function1<ResponseReader.ListItemReader, GetLaaValueChartDataQuery.RepeatSale> {
  /**
   * If readObject yields null for an item, the cast throws rather than returning null.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): GetLaaValueChartDataQuery.RepeatSale = reader.readObject(RepeatSaleReader) as GetLaaValueChartDataQuery.RepeatSale
}
