package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectablesQuery.Artist

/**
 * Exposes the Artist parser as an untyped mapper; callers must cast the result.
 */
class ArtistMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = Artist.invoke(responseReader)
}
