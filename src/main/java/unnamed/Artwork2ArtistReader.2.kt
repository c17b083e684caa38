package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a nested artist for Artwork2; parsing is delegated to Artist2.invoke.
 */
internal object Artwork2ArtistReader : Function1<ResponseReader, GetValueChartDataQuery.Artist2> {
  public override fun invoke(reader: ResponseReader): GetValueChartDataQuery.Artist2 =
      GetValueChartDataQuery.Artist2.invoke(reader)
}
