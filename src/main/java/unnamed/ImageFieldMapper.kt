package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.Image

/**
 * Adapts Image.invoke to Apollo's ResponseFieldMapper; this mapper does no parsing itself.
 */
public class ImageFieldMapper : ResponseFieldMapper<Image?> {
  public override fun map(responseReader: ResponseReader): Image? = Image.invoke(responseReader)
}
