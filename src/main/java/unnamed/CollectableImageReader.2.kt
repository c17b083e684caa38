package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.Image

/**
 * Stateless singleton that can be passed directly as a (ResponseReader) -> Image function.
 */
internal object CollectableImageReader : Function1<ResponseReader, Image> {
    override fun invoke(reader: ResponseReader): Image {
        return Image.invoke(reader)
    }
}
