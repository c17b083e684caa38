package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectablesQuery.Image

/**
 * Exposes the Image parser as an untyped mapper; callers must cast the result.
 */
class ImageMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = Image.invoke(responseReader)
}
