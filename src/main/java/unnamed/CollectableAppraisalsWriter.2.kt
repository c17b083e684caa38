package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter
import unnamed.GetCollectableValueFinanceInfoChartQuery.Appraisal

/**
 * Writes appraisals in list order; a null list writes nothing at all.
 */
internal object CollectableAppraisalsWriter : (List<Appraisal?>?, ResponseWriter.ListItemWriter)
    -> Unit {
  public override fun invoke(value: List<Appraisal?>?, writer: ResponseWriter.ListItemWriter):
      Unit {
  	 // A null element is not skipped; writeObject receives a null marshaller.
  	 value?.forEach { it -> writer.writeObject(it?.marshaller()) }
  }
}
