package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Collectable images use Image, not the Image1 type read for artworks.
 */
internal object CollectableImageReader :
    (ResponseReader) -> GetCollectableValueFinanceInfoChartQuery.Image {
  public override fun invoke(reader: ResponseReader):
      GetCollectableValueFinanceInfoChartQuery.Image =
      GetCollectableValueFinanceInfoChartQuery.Image.invoke(reader)
}
