package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter

object ValueListWriter : Function2<List<GetLaaValueChartDataQuery.Value?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GetLaaValueChartDataQuery.Value?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      list?.forEach {
          // A null list writes nothing; null elements become null object entries.
          listItemWriter.writeObject(it?.marshaller())
      }
  }
}
