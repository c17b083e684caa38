package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object RepeatSaleItemReader : Function1<ResponseReader.ListItemReader, GetValueChartDataQuery.RepeatSale> {
  /**
   * A null element in the sales list throws NullPointerException here.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader): GetValueChartDataQuery.RepeatSale =
      reader.readObject(RepeatSaleReader)!!
}
