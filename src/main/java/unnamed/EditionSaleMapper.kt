package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts EditionSale.invoke to ResponseFieldMapper; its artwork field is read as Artwork2.
 */
public class EditionSaleMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.EditionSale> {
  override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.EditionSale? {
    return GetLaaValueChartDataQuery.EditionSale.invoke(responseReader)
  }
}
