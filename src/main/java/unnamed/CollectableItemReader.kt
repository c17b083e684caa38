package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectablesQuery.Collectable

/**
 * Function object wrapping Collectable.invoke, used by the list-element reader below.
 */
internal object CollectableItemReader : Function1<ResponseReader, Collectable> {
    override fun invoke(reader: ResponseReader): Collectable = Collectable.invoke(reader)
}
