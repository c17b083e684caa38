package unnamed

import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

/**
 * Reads each list item as a nested object and builds it with ProvenanceReader.
 */
internal object ProvenancesReader : Function1<ListItemReader,
    GetUserCollectableQuery.Provenance> {
  override fun invoke(reader: ListItemReader): GetUserCollectableQuery.Provenance =
      reader.readObject<GetUserCollectableQuery.Provenance> {
        ProvenanceReader(it)
      }
}
