package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.Material

/**
 * Invoked once per list element, and each element is read as a Material object.
 */
internal object CollectableMaterialsReader : Function1<ResponseReader.ListItemReader, Material> {
    override fun invoke(reader: ResponseReader.ListItemReader): Material {
        return reader.readObject(CollectableMaterialReader)
    }
}
