package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nested-object callback for the artwork's artist, parsed by Artist's companion invoke.
 */
object ArtworkArtistReader : Function1<ResponseReader, GetCollectableFinanceInfoChartQuery.Artist> {
  override fun invoke(reader: ResponseReader): GetCollectableFinanceInfoChartQuery.Artist =
      GetCollectableFinanceInfoChartQuery.Artist.invoke(reader)
}
