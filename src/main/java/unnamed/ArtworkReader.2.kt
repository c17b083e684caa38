package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of Artwork.invoke, for calls that take a reader function.
 */
internal object ArtworkReader : Function1<ResponseReader, GetLaaValueChartDataQuery.Artwork> {
  override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.Artwork = GetLaaValueChartDataQuery.Artwork.invoke(reader)
}
