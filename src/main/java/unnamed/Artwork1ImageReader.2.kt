package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a nested image for Artwork1; parsing is delegated to Image1.invoke.
 */
internal object Artwork1ImageReader : Function1<ResponseReader, GetValueChartDataQuery.Image1> {
  public override fun invoke(reader: ResponseReader): GetValueChartDataQuery.Image1 =
      GetValueChartDataQuery.Image1.invoke(reader)
}
