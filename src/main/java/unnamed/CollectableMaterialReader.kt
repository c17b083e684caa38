package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.Material

/**
 * CollectableMaterialsReader passes this to readObject once for each materials list item.
 */
internal object CollectableMaterialReader : Function1<ResponseReader, Material> {
    override fun invoke(reader: ResponseReader): Material {
        return Material.invoke(reader)
    }
}
