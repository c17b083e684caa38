package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.Data

/**
 * Adapts Data.invoke, the mutation's top-level result, to Apollo's ResponseFieldMapper.
 */
public class DataFieldMapper : ResponseFieldMapper<Data?> {
  public override fun map(responseReader: ResponseReader): Data? = Data.invoke(responseReader)
}
