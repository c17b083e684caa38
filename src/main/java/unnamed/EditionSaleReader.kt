package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of EditionSale.invoke, so it can be handed to readObject.
 */
internal object EditionSaleReader : Function1<ResponseReader, GetLaaValueChartDataQuery.EditionSale> {
  override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.EditionSale = GetLaaValueChartDataQuery.EditionSale.invoke(reader)
}
