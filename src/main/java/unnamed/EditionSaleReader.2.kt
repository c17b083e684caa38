package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one EditionSale object; EditionSaleItemReader uses it for each list element.
 */
internal object EditionSaleReader : Function1<ResponseReader, GetValueChartDataQuery.EditionSale> {
  public override fun invoke(reader: ResponseReader): GetValueChartDataQuery.EditionSale =
      GetValueChartDataQuery.EditionSale.invoke(reader)
}
