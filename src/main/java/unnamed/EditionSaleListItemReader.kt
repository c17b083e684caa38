package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object EditionSaleListItemReader : Function1<ResponseReader.ListItemReader, GetLaaValueChartDataQuery.EditionSale> {
  /**
   * If readObject yields null for an item, the cast throws instead of returning null.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): GetLaaValueChartDataQuery.EditionSale = reader.readObject(EditionSaleReader) as GetLaaValueChartDataQuery.EditionSale
}
