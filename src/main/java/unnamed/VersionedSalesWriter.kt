package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter

internal object VersionedSalesWriter : Function2<List<GetLaaValueChartDataQuery.VersionedSale?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GetLaaValueChartDataQuery.VersionedSale?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing. Null elements are passed on as null, so positions are kept.
    list?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
