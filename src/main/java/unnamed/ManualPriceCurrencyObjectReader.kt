package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field parsing is left entirely to the ManualPriceCurrencyObject constructor taking the reader.
 */
internal object ManualPriceCurrencyObjectReader : (ResponseReader) -> UpdateCollectableMutation.ManualPriceCurrencyObject {
  override fun invoke(reader: ResponseReader): UpdateCollectableMutation.ManualPriceCurrencyObject =
      UpdateCollectableMutation.ManualPriceCurrencyObject(reader)
}
