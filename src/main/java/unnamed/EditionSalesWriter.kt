package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter

internal object EditionSalesWriter : Function2<List<GetLaaValueChartDataQuery.EditionSale?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GetLaaValueChartDataQuery.EditionSale?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing. Null elements are passed on as null, so positions are kept.
    list?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
