package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.Appraisal

/**
 * CollectableAppraisalsReader passes this to readObject once for each appraisals list item.
 */
internal object CollectableAppraisalReader : Function1<ResponseReader, Appraisal> {
    override fun invoke(reader: ResponseReader): Appraisal {
        return Appraisal.invoke(reader)
    }
}
