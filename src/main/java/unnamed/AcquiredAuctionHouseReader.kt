package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of AuctionHouse parsing, for callers that take a nested-object callback.
 */
object AcquiredAuctionHouseReader : Function1<ResponseReader, GetCollectableFinanceInfoChartQuery.AuctionHouse> {
  override fun invoke(reader: ResponseReader): GetCollectableFinanceInfoChartQuery.AuctionHouse =
      GetCollectableFinanceInfoChartQuery.AuctionHouse.invoke(reader)
}
