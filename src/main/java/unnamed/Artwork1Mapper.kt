package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Artwork1.invoke to ResponseFieldMapper; nests Artist1 and Image1, not Artist and Image.
 */
public class Artwork1Mapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Artwork1> {
  override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Artwork1? {
    return GetLaaValueChartDataQuery.Artwork1.invoke(responseReader)
  }
}
