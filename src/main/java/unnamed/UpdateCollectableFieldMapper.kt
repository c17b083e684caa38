package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.UpdateCollectable

/**
 * Adapts UpdateCollectable.invoke to Apollo's ResponseFieldMapper; the result is nullable, and no
 * parsing happens here.
 */
public class UpdateCollectableFieldMapper : ResponseFieldMapper<UpdateCollectable?> {
  public override fun map(responseReader: ResponseReader): UpdateCollectable? =
      UpdateCollectable.invoke(responseReader)
}
