package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field parsing is left entirely to the Image constructor taking the reader.
 */
internal object ImageReader : (ResponseReader) -> UpdateCollectableMutation.Image {
  override fun invoke(reader: ResponseReader): UpdateCollectableMutation.Image = UpdateCollectableMutation.Image(reader)
}
