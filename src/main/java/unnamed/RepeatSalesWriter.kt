package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter

internal object RepeatSalesWriter : Function2<List<GetLaaValueChartDataQuery.RepeatSale?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GetLaaValueChartDataQuery.RepeatSale?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing. Null elements are passed on as null, so positions are kept.
    list?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
