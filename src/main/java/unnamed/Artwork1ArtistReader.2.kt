package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a nested artist for Artwork1; parsing is delegated to Artist1.invoke.
 */
internal object Artwork1ArtistReader : Function1<ResponseReader, GetValueChartDataQuery.Artist1> {
  public override fun invoke(reader: ResponseReader): GetValueChartDataQuery.Artist1 =
      GetValueChartDataQuery.Artist1.invoke(reader)
}
