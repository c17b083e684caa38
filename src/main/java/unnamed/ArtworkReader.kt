package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless adapter exposing Artwork parsing as a plain Kotlin function value.
 */
internal object ArtworkReader : Function1<ResponseReader, GetCollectableValueFinanceInfoChartQuery.Artwork> {
    override fun invoke(reader: ResponseReader): GetCollectableValueFinanceInfoChartQuery.Artwork =
        GetCollectableValueFinanceInfoChartQuery.Artwork.invoke(reader)
}
