package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.Category

/**
 * Usable wherever a (ResponseReader) -> Category function value is expected.
 */
internal object CollectableCategoryReader : Function1<ResponseReader, Category> {
    override fun invoke(reader: ResponseReader): Category {
        return Category.invoke(reader)
    }
}
