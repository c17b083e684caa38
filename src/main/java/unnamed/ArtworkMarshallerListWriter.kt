/*
 * Writes each Int of a list to a response list writer, in list order.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ArtworkMarshallerListWriter : (List<Int>?, ResponseWriter.ListItemWriter) -> Unit {
  public override fun invoke(list: List<Int>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    list?.forEach {
      listItemWriter.writeInt(it)
    }
  }
}
