package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds the Artist2 nested in Artwork2, not the plain Artist type.
 */
internal object Artwork2ArtistReader : Function1<ResponseReader, GetLaaValueChartDataQuery.Artist2>
    {
  override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.Artist2 =
      GetLaaValueChartDataQuery.Artist2.invoke(reader)
}
