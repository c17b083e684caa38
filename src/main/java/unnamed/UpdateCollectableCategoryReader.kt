package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.Category

/**
 * Wraps Category.invoke as a function value over a response reader.
 */
internal object UpdateCollectableCategoryReader : Function1<ResponseReader, Category?> {
  public override fun invoke(reader: ResponseReader): Category? = Category.invoke(reader)
}
