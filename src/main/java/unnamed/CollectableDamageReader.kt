package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.Damage

/**
 * CollectableDamagesReader hands this to readObject once for each damages list item.
 */
internal object CollectableDamageReader : Function1<ResponseReader, Damage> {
    override fun invoke(reader: ResponseReader): Damage {
        return Damage.invoke(reader)
    }
}
