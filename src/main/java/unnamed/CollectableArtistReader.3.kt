package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetUserCollectablesQuery.Artist

/**
 * Function object wrapping Artist.invoke so it can be passed as a nested-object reader.
 */
internal object CollectableArtistReader : Function1<ResponseReader, Artist> {
    override fun invoke(reader: ResponseReader): Artist = Artist.invoke(reader)
}
