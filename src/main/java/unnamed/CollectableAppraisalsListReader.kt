package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Lets the object reader run once per list element, turning each element into an Appraisal.
 */
internal object CollectableAppraisalsListReader : (ResponseReader.ListItemReader) ->
    GetCollectableValueFinanceInfoChartQuery.Appraisal {
  public override fun invoke(reader: ResponseReader.ListItemReader):
      GetCollectableValueFinanceInfoChartQuery.Appraisal =
      reader.readObject(CollectableAppraisalReader)
}
