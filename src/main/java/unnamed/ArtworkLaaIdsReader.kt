/*
 * Turns one response list item into an Int by reading it as an integer.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object ArtworkLaaIdsReader : (ResponseReader.ListItemReader) -> Int {
  public override fun invoke(reader: ResponseReader.ListItemReader): Int = reader.readInt()
}
