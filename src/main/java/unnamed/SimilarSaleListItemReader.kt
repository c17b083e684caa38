package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object SimilarSaleListItemReader : Function1<ResponseReader.ListItemReader, GetLaaValueChartDataQuery.SimilarSale> {
  /**
   * If readObject yields null for an item, the cast throws instead of returning null.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): GetLaaValueChartDataQuery.SimilarSale = reader.readObject(SimilarSaleReader) as GetLaaValueChartDataQuery.SimilarSale
}
