package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.ManualEstimate

/**
 * Holds no state, so a single shared instance serves every ManualEstimate read.
 */
internal object CollectableManualEstimateReader : Function1<ResponseReader, ManualEstimate> {
    override fun invoke(reader: ResponseReader): ManualEstimate {
        return ManualEstimate.invoke(reader)
    }
}
