package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetCollectableValueFinanceInfoChartQuery.RecordedPrice

/**
 * Adapts RecordedPrice.invoke to a function type that readObject accepts.
 */
internal object RecordedPriceReader : (ResponseReader) -> RecordedPrice {
  public override fun invoke(reader: ResponseReader): RecordedPrice = RecordedPrice.invoke(reader)
}
