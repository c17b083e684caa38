package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectableQuery.Artist

/**
 * Holds no fields, so one shared instance is safe to reuse everywhere.
 */
internal object CollectableArtistReader : Function1<ResponseReader, Artist> {
    override fun invoke(reader: ResponseReader): Artist {
        return Artist.invoke(reader)
    }
}
