package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.Artist

/**
 * Adapts Artist.invoke to Apollo's ResponseFieldMapper; this mapper does no parsing itself.
 */
public class ArtistFieldMapper : ResponseFieldMapper<Artist?> {
  public override fun map(responseReader: ResponseReader): Artist? = Artist.invoke(responseReader)
}
