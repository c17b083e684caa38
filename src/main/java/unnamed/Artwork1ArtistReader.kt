package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds the Artist1 nested in Artwork1, not the plain Artist type.
 */
internal object Artwork1ArtistReader : Function1<ResponseReader, GetLaaValueChartDataQuery.Artist1>
    {
  override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.Artist1 =
      GetLaaValueChartDataQuery.Artist1.invoke(reader)
}
