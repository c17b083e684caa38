package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Artwork artists use Artist1, so this is not interchangeable with CollectableArtistReader.
 */
internal object ArtworkArtistReader : (ResponseReader) ->
    GetCollectableValueFinanceInfoChartQuery.Artist1 {
  public override fun invoke(reader: ResponseReader):
      GetCollectableValueFinanceInfoChartQuery.Artist1 =
      GetCollectableValueFinanceInfoChartQuery.Artist1.invoke(reader)
}
