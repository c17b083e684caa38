/*
 * Reads one response list element as a string and converts it to a SignatureEnum through its
 * safeValueOf lookup.
 */
package unnamed

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

import type.SignatureEnum

internal object SignaturesReader : Function1<ListItemReader,
    SignatureEnum> {
  override fun invoke(reader: ListItemReader): SignatureEnum =
      SignatureEnum.safeValueOf(reader.readString())
}
