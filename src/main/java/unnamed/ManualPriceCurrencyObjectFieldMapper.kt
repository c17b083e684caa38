package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.ManualPriceCurrencyObject

/**
 * Adapts ManualPriceCurrencyObject.invoke to Apollo's ResponseFieldMapper; a null result passes
 * straight through, and no parsing happens here.
 */
public class ManualPriceCurrencyObjectFieldMapper : ResponseFieldMapper<ManualPriceCurrencyObject?> {
  public override fun map(responseReader: ResponseReader): ManualPriceCurrencyObject? =
      ManualPriceCurrencyObject.invoke(responseReader)
}
