package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds the Image2 nested in Artwork2, not the plain Image type.
 */
internal object Artwork2ImageReader : Function1<ResponseReader, GetLaaValueChartDataQuery.Image2> {
  override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.Image2 =
      GetLaaValueChartDataQuery.Image2.invoke(reader)
}
