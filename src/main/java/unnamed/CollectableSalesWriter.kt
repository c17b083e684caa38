package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CollectableSalesWriter : Function2<List<GetCollectableFinanceInfoChartQuery.Sale?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GetCollectableFinanceInfoChartQuery.Sale?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // Writes each sale in list order; a null element passes null, and a null list writes nothing.
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
