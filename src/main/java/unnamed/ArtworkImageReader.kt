package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Nested-object callback for the artwork's image, parsed by Image's companion invoke.
 */
object ArtworkImageReader : Function1<ResponseReader, GetCollectableFinanceInfoChartQuery.Image> {
  override fun invoke(reader: ResponseReader): GetCollectableFinanceInfoChartQuery.Image =
      GetCollectableFinanceInfoChartQuery.Image.invoke(reader)
}
