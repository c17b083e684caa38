/*
 * Reads one list item as an Int.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

internal object Artwork1LaaIdsReader : Function1<ResponseReader.ListItemReader, Int> {
  /**
   * Throws NullPointerException if the reader returns null.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader): Int = reader.readInt()!!
}
