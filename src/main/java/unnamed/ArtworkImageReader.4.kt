package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a nested image object for Artwork; parsing is delegated to Image.invoke.
 */
internal object ArtworkImageReader : Function1<ResponseReader, GetValueChartDataQuery.Image> {
  public override fun invoke(reader: ResponseReader): GetValueChartDataQuery.Image =
      GetValueChartDataQuery.Image.invoke(reader)
}
