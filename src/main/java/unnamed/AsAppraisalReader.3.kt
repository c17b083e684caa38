package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectablesQuery.AsAppraisal

/**
 * Function object wrapping AsAppraisal.invoke so it can be passed as a reader.
 */
internal object AsAppraisalReader : Function1<ResponseReader, AsAppraisal> {
    override fun invoke(reader: ResponseReader): AsAppraisal = AsAppraisal.invoke(reader)
}
