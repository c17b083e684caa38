package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.Damage

/**
 * Takes a plain ResponseReader rather than a list item reader.
 */
internal object UpdateCollectableDamagesReader : Function1<ResponseReader, Damage?> {
  public override fun invoke(reader: ResponseReader): Damage? = Damage.invoke(reader)
}
