/*
 * Writes each Int of a list to a list item writer, in list order.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseWriter

internal object Artwork2IdsWriter : Function2<List<Int>?, ResponseWriter.ListItemWriter, kotlin.Unit> {
  public override fun invoke(value: List<Int>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing.
    value?.forEach { value_ ->
      listItemWriter.writeInt(value_)
    }
  }
}
