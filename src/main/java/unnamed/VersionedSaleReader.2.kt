package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one VersionedSale object; parsing is delegated to VersionedSale.invoke.
 */
internal object VersionedSaleReader : Function1<ResponseReader, GetValueChartDataQuery.VersionedSale> {
  public override fun invoke(reader: ResponseReader): GetValueChartDataQuery.VersionedSale =
      GetValueChartDataQuery.VersionedSale.invoke(reader)
}
