package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.AuctionHouse

/**
 * Wraps AuctionHouse.invoke as a function value that takes the whole response reader.
 */
internal object AcquiredAuctionHouseReader : Function1<ResponseReader, AuctionHouse?> {
  public override fun invoke(reader: ResponseReader): AuctionHouse? = AuctionHouse.invoke(reader)
}
