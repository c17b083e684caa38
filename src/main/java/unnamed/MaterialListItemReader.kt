package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each list element is read as a nested object, then parsed by MaterialReader.
 */
internal object MaterialListItemReader : (ResponseReader.ListItemReader) -> UpdateCollectableMutation.Material {
  override fun invoke(reader: ResponseReader.ListItemReader): UpdateCollectableMutation.Material = reader.readObject { reader ->
    MaterialReader(reader)
  }
}
