package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds the Image nested in Artwork; this return type is never null.
 */
internal object ArtworkImageReader : Function1<ResponseReader, GetLaaValueChartDataQuery.Image> {
  override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.Image =
      GetLaaValueChartDataQuery.Image.invoke(reader)
}
