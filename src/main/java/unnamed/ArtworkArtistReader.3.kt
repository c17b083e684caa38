package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds the Artist nested in Artwork; this return type is never null.
 */
internal object ArtworkArtistReader : Function1<ResponseReader, GetLaaValueChartDataQuery.Artist> {
  override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.Artist =
      GetLaaValueChartDataQuery.Artist.invoke(reader)
}
