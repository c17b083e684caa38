package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter
import unnamed.GetUserCollectablesQuery.Collectable

internal object CollectableListWriter : Function2<List<Collectable?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<Collectable?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes nothing; null elements pass null to writeObject instead of being
        // skipped.
        list?.forEach { listItem ->
          listItemWriter.writeObject(listItem?.marshaller())
        }
    }
}
