package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter
import unnamed.GetCollectableValueFinanceInfoChartQuery.Value

/**
 * A null list writes nothing; null Value elements still reach writeObject as null.
 */
internal object CollectableFinanceInfoValuesWriter : (List<Value?>?, ResponseWriter.ListItemWriter)
    -> Unit {
  public override fun invoke(value: List<Value?>?, writer: ResponseWriter.ListItemWriter): Unit {
  	 value?.forEach { it -> writer.writeObject(it?.marshaller()) }
  }
}
