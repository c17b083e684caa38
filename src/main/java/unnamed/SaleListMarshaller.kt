package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SaleListMarshaller : (List<UpdateCollectableMutation.Sale?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<UpdateCollectableMutation.Sale?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing; a null element passes a null marshaller.
    list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
