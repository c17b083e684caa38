package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter

object SimilarSaleListWriter : Function2<List<GetLaaValueChartDataQuery.SimilarSale?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GetLaaValueChartDataQuery.SimilarSale?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      // A null list writes nothing; each null element is written as a null object.
      list?.forEach {
          listItemWriter.writeObject(it?.marshaller())
      }
  }
}
