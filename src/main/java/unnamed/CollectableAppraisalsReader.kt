package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

object CollectableAppraisalsReader : Function1<ResponseReader.ListItemReader, GetCollectableFinanceInfoChartQuery.Appraisal> {
  /**
   * Reads one appraisal list element; if readObject returns null, the non-null cast throws.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): GetCollectableFinanceInfoChartQuery.Appraisal = reader.readObject(CollectableAppraisalReader) as GetCollectableFinanceInfoChartQuery.Appraisal
}
