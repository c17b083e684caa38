package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CollectableAppraisalsWriter : Function2<List<GetCollectableFinanceInfoChartQuery.Appraisal?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GetCollectableFinanceInfoChartQuery.Appraisal?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // Writes each appraisal in list order; a null element passes null, and a null list writes no
    // items.
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
