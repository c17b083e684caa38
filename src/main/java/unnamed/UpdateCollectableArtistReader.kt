package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.Artist

/**
 * Wraps Artist.invoke as a function value over a response reader.
 */
internal object UpdateCollectableArtistReader : Function1<ResponseReader, Artist?> {
  public override fun invoke(reader: ResponseReader): Artist? = Artist.invoke(reader)
}
