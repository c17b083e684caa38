package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectablesQuery.Image

/**
 * Function object wrapping Image.invoke so it can be passed as a nested-object reader.
 */
internal object CollectableImageReader : Function1<ResponseReader, Image> {
    override fun invoke(reader: ResponseReader): Image = Image.invoke(reader)
}
