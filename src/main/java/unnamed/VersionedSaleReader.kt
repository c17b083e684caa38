package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of VersionedSale.invoke, so it can be handed to readObject.
 */
internal object VersionedSaleReader : Function1<ResponseReader, GetLaaValueChartDataQuery.VersionedSale> {
  override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.VersionedSale = GetLaaValueChartDataQuery.VersionedSale.invoke(reader)
}
