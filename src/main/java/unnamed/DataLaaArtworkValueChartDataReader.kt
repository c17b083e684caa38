package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds the laaArtworkValueChartData field of Data through its own invoke, never null here.
 */
internal object DataLaaArtworkValueChartDataReader :
    Function1<ResponseReader, GetLaaValueChartDataQuery.LaaArtworkValueChartData> {
  override
      fun
      invoke(reader: ResponseReader): GetLaaValueChartDataQuery.LaaArtworkValueChartData =
      GetLaaValueChartDataQuery.LaaArtworkValueChartData.invoke(reader)
}
