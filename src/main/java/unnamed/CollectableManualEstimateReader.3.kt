package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectablesQuery.ManualEstimate

/**
 * Function object wrapping ManualEstimate.invoke so it can be passed as a nested-object reader.
 */
internal object CollectableManualEstimateReader : Function1<ResponseReader, ManualEstimate> {
    override fun invoke(reader: ResponseReader): ManualEstimate = ManualEstimate.invoke(reader)
}
