package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter
import unnamed.GetCollectableValueFinanceInfoChartQuery.SimilarSale

/**
 * Writes similar sales in list order; null elements are passed on, not skipped.
 */
internal object CollectableFinanceInfoSimilarSalesWriter : (List<SimilarSale?>?,
    ResponseWriter.ListItemWriter) -> Unit {
  public override fun invoke(value: List<SimilarSale?>?, writer: ResponseWriter.ListItemWriter):
      Unit {
  	 value?.forEach { it -> writer.writeObject(it?.marshaller()) }
  }
}
