package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless function object, so one shared instance can be passed wherever a reader lambda is
 * expected.
 */
internal object AcquiredAuctionHouseReader :
    (ResponseReader) -> GetCollectableValueFinanceInfoChartQuery.AuctionHouse {
  public override fun invoke(reader: ResponseReader):
      GetCollectableValueFinanceInfoChartQuery.AuctionHouse =
      GetCollectableValueFinanceInfoChartQuery.AuctionHouse.invoke(reader)
}
