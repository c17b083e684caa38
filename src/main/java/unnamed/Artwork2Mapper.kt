package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Artwork2.invoke to ResponseFieldMapper; EditionSale's artwork field also builds this
 * type.
 */
public class Artwork2Mapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Artwork2> {
  override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Artwork2? {
    return GetLaaValueChartDataQuery.Artwork2.invoke(responseReader)
  }
}
