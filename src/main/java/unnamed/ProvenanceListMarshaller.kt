package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ProvenanceListMarshaller : (List<UpdateCollectableMutation.Provenance?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<UpdateCollectableMutation.Provenance?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items; a null element is not skipped but passes a null marshaller.
    list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
