package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of RepeatSale.invoke, so it can be handed to readObject.
 */
internal object RepeatSaleReader : Function1<ResponseReader, GetLaaValueChartDataQuery.RepeatSale> {
  override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.RepeatSale = GetLaaValueChartDataQuery.RepeatSale.invoke(reader)
}
