package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.Category

/**
 * Adapts Category.invoke to Apollo's ResponseFieldMapper; this mapper does no parsing itself.
 */
public class CategoryFieldMapper : ResponseFieldMapper<Category?> {
  public override fun map(responseReader: ResponseReader): Category? = Category.invoke(responseReader)
}
