package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of Artwork1.invoke, for calls that take a reader function.
 */
internal object Artwork1Reader : Function1<ResponseReader, GetLaaValueChartDataQuery.Artwork1> {
  override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.Artwork1 = GetLaaValueChartDataQuery.Artwork1.invoke(reader)
}
