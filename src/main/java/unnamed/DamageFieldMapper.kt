package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.Damage

/**
 * Adapts Damage.invoke to Apollo's ResponseFieldMapper; this mapper does no parsing itself.
 */
public class DamageFieldMapper : ResponseFieldMapper<Damage?> {
  public override fun map(responseReader: ResponseReader): Damage? = Damage.invoke(responseReader)
}
