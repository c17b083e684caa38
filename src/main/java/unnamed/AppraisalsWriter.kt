package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object AppraisalsWriter : Function2<List<GetUserCollectableQuery.Appraisal>?,
    ListItemWriter, Unit> {
  override fun invoke(list: List<GetUserCollectableQuery.Appraisal>?, listItemWriter: ListItemWriter) {
    // A null list writes no items; null elements pass null to writeObject.
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
