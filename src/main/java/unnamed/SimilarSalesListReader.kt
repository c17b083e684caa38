package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetCollectableValueFinanceInfoChartQuery.SimilarSale

/**
 * Reads each list item as a SimilarSale object through SimilarSaleReader.
 */
internal object SimilarSalesListReader : (ResponseReader.ListItemReader) -> SimilarSale {
  public override fun invoke(reader: ResponseReader.ListItemReader): SimilarSale =
      reader.readObject<SimilarSale>(SimilarSaleReader)
}
