package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field parsing is left entirely to the ManualEstimate constructor taking the reader.
 */
internal object ManualEstimateReader : (ResponseReader) -> UpdateCollectableMutation.ManualEstimate {
  override fun invoke(reader: ResponseReader): UpdateCollectableMutation.ManualEstimate =
      UpdateCollectableMutation.ManualEstimate(reader)
}
