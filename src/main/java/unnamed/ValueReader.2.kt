package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of Value.invoke, so it can be handed to readObject.
 */
internal object ValueReader : Function1<ResponseReader, GetLaaValueChartDataQuery.Value> {
  override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.Value = GetLaaValueChartDataQuery.Value.invoke(reader)
}
