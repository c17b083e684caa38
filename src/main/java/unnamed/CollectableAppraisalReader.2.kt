package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * CollectableAppraisalsListReader reuses this reader for each element of the appraisals list.
 */
internal object CollectableAppraisalReader :
    (ResponseReader) -> GetCollectableValueFinanceInfoChartQuery.Appraisal {
  public override fun invoke(reader: ResponseReader):
      GetCollectableValueFinanceInfoChartQuery.Appraisal =
      GetCollectableValueFinanceInfoChartQuery.Appraisal.invoke(reader)
}
