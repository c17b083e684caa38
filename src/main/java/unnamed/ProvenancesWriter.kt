package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object ProvenancesWriter : Function2<List<GetUserCollectableQuery.Provenance>?,
    ListItemWriter, Unit> {
  override fun invoke(list: List<GetUserCollectableQuery.Provenance>?, listItemWriter: ListItemWriter) {
    // A null list writes no items at all; null elements pass null to writeObject.
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
