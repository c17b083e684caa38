package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object DamagesWriter : Function2<List<GetUserCollectableQuery.Damage>?, ListItemWriter,
    Unit> {
  override fun invoke(list: List<GetUserCollectableQuery.Damage>?, listItemWriter: ListItemWriter) {
    // A null list writes no items; null elements pass null to writeObject.
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
