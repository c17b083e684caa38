package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetCollectableValueFinanceInfoChartQuery.RecordedPrice

/**
 * Reads each list item as a RecordedPrice object through RecordedPriceReader.
 */
internal object RecordedPricesListReader : (ResponseReader.ListItemReader) -> RecordedPrice {
  public override fun invoke(reader: ResponseReader.ListItemReader): RecordedPrice =
      reader.readObject<RecordedPrice>(RecordedPriceReader)
}
