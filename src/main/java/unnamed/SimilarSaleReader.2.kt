package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of SimilarSale.invoke, so it can be handed to readObject.
 */
internal object SimilarSaleReader : Function1<ResponseReader, GetLaaValueChartDataQuery.SimilarSale> {
  override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.SimilarSale = GetLaaValueChartDataQuery.SimilarSale.invoke(reader)
}
