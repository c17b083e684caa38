package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one RepeatSale object; RepeatSaleItemReader uses it for each list element.
 */
internal object RepeatSaleReader : Function1<ResponseReader, GetValueChartDataQuery.RepeatSale> {
  public override fun invoke(reader: ResponseReader): GetValueChartDataQuery.RepeatSale =
      GetValueChartDataQuery.RepeatSale.invoke(reader)
}
