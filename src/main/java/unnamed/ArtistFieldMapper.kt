package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.Artist

/**
 * The declared return type is Any?, so Artist's type is lost until callers cast.
 */
class ArtistFieldMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? {
        return Artist.invoke(responseReader)
    }
}
