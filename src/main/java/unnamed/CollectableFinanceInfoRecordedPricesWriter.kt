package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter
import unnamed.GetCollectableValueFinanceInfoChartQuery.RecordedPrice

/**
 * A null list produces no writes; each non-null RecordedPrice supplies its own marshaller.
 */
internal object CollectableFinanceInfoRecordedPricesWriter : (List<RecordedPrice?>?,
    ResponseWriter.ListItemWriter) -> Unit {
  public override fun invoke(value: List<RecordedPrice?>?, writer: ResponseWriter.ListItemWriter):
      Unit {
  	 value?.forEach { it -> writer.writeObject(it?.marshaller()) }
  }
}
