package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field parsing is left entirely to the Provenance constructor taking the reader.
 */
internal object ProvenanceReader : (ResponseReader) -> UpdateCollectableMutation.Provenance {
  override fun invoke(reader: ResponseReader): UpdateCollectableMutation.Provenance =
      UpdateCollectableMutation.Provenance(reader)
}
