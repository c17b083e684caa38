package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.AsCollectableSale

/**
 * Wraps AsCollectableSale.invoke as a function value over a response reader.
 */
internal object ManualEstimateAsCollectableSaleReader : Function1<ResponseReader, AsCollectableSale?> {
  public override fun invoke(reader: ResponseReader): AsCollectableSale? =
      AsCollectableSale.invoke(reader)
}
