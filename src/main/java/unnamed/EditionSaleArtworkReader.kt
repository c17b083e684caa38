package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * EditionSale's artwork field uses Artwork2, the same type Artwork2Mapper builds.
 */
internal object EditionSaleArtworkReader : Function1<ResponseReader, GetLaaValueChartDataQuery.Artwork2>
    {
  override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.Artwork2 =
      GetLaaValueChartDataQuery.Artwork2.invoke(reader)
}
