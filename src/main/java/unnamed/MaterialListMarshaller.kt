package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MaterialListMarshaller : (List<UpdateCollectableMutation.Material?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<UpdateCollectableMutation.Material?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing; a null element passes a null marshaller.
    list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
