package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object EditionSaleItemReader : Function1<ResponseReader.ListItemReader, GetValueChartDataQuery.EditionSale> {
  /**
   * A null element in the sales list throws NullPointerException here.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader): GetValueChartDataQuery.EditionSale =
      reader.readObject(EditionSaleReader)!!
}
