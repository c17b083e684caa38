package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.AuctionHouse

/**
 * The declared result is Any?; callers must cast it back to AuctionHouse.
 */
class AuctionHouseFieldMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? {
        return AuctionHouse.invoke(responseReader)
    }
}
