package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Artwork images use Image1, unlike collectables, which use Image.
 */
internal object ArtworkImageReader :
    (ResponseReader) -> GetCollectableValueFinanceInfoChartQuery.Image1 {
  public override fun invoke(reader: ResponseReader):
      GetCollectableValueFinanceInfoChartQuery.Image1 =
      GetCollectableValueFinanceInfoChartQuery.Image1.invoke(reader)
}
