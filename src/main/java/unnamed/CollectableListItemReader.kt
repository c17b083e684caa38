package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectablesQuery.Collectable

/**
 * Each list element is read as a nested object through CollectableItemReader.
 */
internal object CollectableListItemReader : Function1<ResponseReader.ListItemReader, Collectable> {
    override fun invoke(reader: ResponseReader.ListItemReader): Collectable = reader.readObject(CollectableItemReader)
}
