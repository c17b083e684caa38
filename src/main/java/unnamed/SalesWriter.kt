package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object SalesWriter : Function2<List<GetUserCollectableQuery.Sale>?, ListItemWriter, Unit> {
  override fun invoke(list: List<GetUserCollectableQuery.Sale>?, listItemWriter: ListItemWriter) {
    // A null list writes no items; null elements pass null to writeObject.
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
