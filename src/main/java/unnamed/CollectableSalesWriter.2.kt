package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter
import unnamed.GetCollectableValueFinanceInfoChartQuery.Sale

/**
 * A null list writes nothing; a null Sale passes a null marshaller.
 */
internal object CollectableSalesWriter : (List<Sale?>?, ResponseWriter.ListItemWriter) -> Unit {
  public override fun invoke(value: List<Sale?>?, writer: ResponseWriter.ListItemWriter): Unit {
  	 value?.forEach { it -> writer.writeObject(it?.marshaller()) }
  }
}
