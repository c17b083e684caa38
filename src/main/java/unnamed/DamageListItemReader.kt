package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each list element is read as a nested object, then parsed by DamageReader.
 */
internal object DamageListItemReader : (ResponseReader.ListItemReader) -> UpdateCollectableMutation.Damage {
  override fun invoke(reader: ResponseReader.ListItemReader): UpdateCollectableMutation.Damage = reader.readObject { reader ->
    DamageReader(reader)
  }
}
