package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.Damage

/**
 * Runs once per list element and reads that element as a Damage object.
 */
internal object CollectableDamagesReader : Function1<ResponseReader.ListItemReader, Damage> {
    override fun invoke(reader: ResponseReader.ListItemReader): Damage {
        return reader.readObject(CollectableDamageReader)
    }
}
