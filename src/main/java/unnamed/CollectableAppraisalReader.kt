package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parser for a single appraisal object, passed to readObject for each list element.
 */
object CollectableAppraisalReader : Function1<ResponseReader, GetCollectableFinanceInfoChartQuery.Appraisal> {
  override fun invoke(reader: ResponseReader): GetCollectableFinanceInfoChartQuery.Appraisal =
      GetCollectableFinanceInfoChartQuery.Appraisal.invoke(reader)
}
