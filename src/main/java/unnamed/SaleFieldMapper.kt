package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.Sale

/**
 * Adapts Sale.invoke to Apollo's ResponseFieldMapper; this mapper does no parsing itself.
 */
public class SaleFieldMapper : ResponseFieldMapper<Sale?> {
  public override fun map(responseReader: ResponseReader): Sale? = Sale.invoke(responseReader)
}
