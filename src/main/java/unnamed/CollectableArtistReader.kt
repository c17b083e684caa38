package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Collectable artists use Artist, not the Artist1 type read for artworks.
 */
internal object CollectableArtistReader :
    (ResponseReader) -> GetCollectableValueFinanceInfoChartQuery.Artist {
  public override fun invoke(reader: ResponseReader):
      GetCollectableValueFinanceInfoChartQuery.Artist =
      GetCollectableValueFinanceInfoChartQuery.Artist.invoke(reader)
}
