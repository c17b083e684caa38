/*
 * Adapts an Apollo response reader into the update-collectable mutation's Data object.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<UpdateCollectableMutation.Data?> {
  /**
   * Never returns null, despite the nullable declared type.
   */
  override fun map(responseReader: ResponseReader): UpdateCollectableMutation.Data? =
      UpdateCollectableMutation.Data(responseReader)
}
