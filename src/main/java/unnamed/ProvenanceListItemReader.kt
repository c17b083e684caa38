package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each list element is read as a nested object, then parsed by ProvenanceReader.
 */
internal object ProvenanceListItemReader : (ResponseReader.ListItemReader) -> UpdateCollectableMutation.Provenance {
  override fun invoke(reader: ResponseReader.ListItemReader): UpdateCollectableMutation.Provenance =
      reader.readObject { reader ->
        ProvenanceReader(reader)
      }
}
