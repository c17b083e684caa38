package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field parsing is left entirely to the Material constructor taking the reader.
 */
internal object MaterialReader : (ResponseReader) -> UpdateCollectableMutation.Material {
  override fun invoke(reader: ResponseReader): UpdateCollectableMutation.Material = UpdateCollectableMutation.Material(reader)
}
