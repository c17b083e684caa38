package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a nested image for Artwork2; parsing is delegated to Image2.invoke.
 */
internal object Artwork2ImageReader : Function1<ResponseReader, GetValueChartDataQuery.Image2> {
  public override fun invoke(reader: ResponseReader): GetValueChartDataQuery.Image2 =
      GetValueChartDataQuery.Image2.invoke(reader)
}
