package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object MaterialsWriter : Function2<List<GetUserCollectableQuery.Material>?, ListItemWriter,
    Unit> {
  override fun invoke(list: List<GetUserCollectableQuery.Material>?, listItemWriter: ListItemWriter) {
    // A null list writes no items; null elements pass null to writeObject.
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
