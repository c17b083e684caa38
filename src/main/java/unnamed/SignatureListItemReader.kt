/*
 * Turns each string item of a response list into a SignatureEnum.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import type.SignatureEnum

internal object SignatureListItemReader : (ResponseReader.ListItemReader) -> SignatureEnum {
  /**
   * The string read is passed as is to safeValueOf, which decides the result.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): SignatureEnum =
      SignatureEnum.safeValueOf(reader.readString())
}
