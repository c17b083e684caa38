package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a nested artist object for Artwork; parsing is delegated to Artist.invoke.
 */
internal object ArtworkArtistReader : Function1<ResponseReader, GetValueChartDataQuery.Artist> {
  public override fun invoke(reader: ResponseReader): GetValueChartDataQuery.Artist =
      GetValueChartDataQuery.Artist.invoke(reader)
}
