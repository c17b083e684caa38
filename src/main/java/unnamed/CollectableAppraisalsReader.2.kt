package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.Appraisal

/**
 * Called once per list element, and each element is read as an Appraisal object.
 */
internal object CollectableAppraisalsReader : Function1<ResponseReader.ListItemReader, Appraisal> {
    override fun invoke(reader: ResponseReader.ListItemReader): Appraisal {
        return reader.readObject(CollectableAppraisalReader)
    }
}
