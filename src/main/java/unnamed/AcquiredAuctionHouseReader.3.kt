package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.AuctionHouse

/**
 * This is a stateless singleton, so one shared instance can serve every nested read.
 */
internal object AcquiredAuctionHouseReader : Function1<ResponseReader, AuctionHouse> {
    override fun invoke(reader: ResponseReader): AuctionHouse {
        return AuctionHouse.invoke(reader)
    }
}
