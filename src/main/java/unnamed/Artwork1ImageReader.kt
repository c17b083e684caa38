package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds the Image1 nested in Artwork1, not the plain Image type.
 */
internal object Artwork1ImageReader : Function1<ResponseReader, GetLaaValueChartDataQuery.Image1> {
  override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.Image1 =
      GetLaaValueChartDataQuery.Image1.invoke(reader)
}
