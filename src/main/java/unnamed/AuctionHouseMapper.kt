package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for AuctionHouse; it parses the same way as AcquiredAuctionHouseReader, through the
 * companion invoke.
 */
class AuctionHouseMapper : ResponseFieldMapper<GetCollectableFinanceInfoChartQuery.AuctionHouse> {
  override fun map(responseReader: ResponseReader): GetCollectableFinanceInfoChartQuery.AuctionHouse =
      GetCollectableFinanceInfoChartQuery.AuctionHouse.invoke(responseReader)
}
