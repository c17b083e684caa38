package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object VersionedSaleListItemReader : Function1<ResponseReader.ListItemReader, GetLaaValueChartDataQuery.VersionedSale> {
  /**
   * If readObject yields null for an item, the cast throws instead of returning null.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): GetLaaValueChartDataQuery.VersionedSale = reader.readObject(VersionedSaleReader) as GetLaaValueChartDataQuery.VersionedSale
}
