package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.AuctionHouse

/**
 * Adapts AuctionHouse.invoke to Apollo's ResponseFieldMapper; the result is nullable, and this
 * mapper adds no parsing.
 */
public class AuctionHouseFieldMapper : ResponseFieldMapper<AuctionHouse?> {
  public override fun map(responseReader: ResponseReader): AuctionHouse? =
      AuctionHouse.invoke(responseReader)
}
