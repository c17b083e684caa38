package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Field parsing is left entirely to the Sale constructor taking the reader.
 */
internal object SaleReader : (ResponseReader) -> UpdateCollectableMutation.Sale {
  override fun invoke(reader: ResponseReader): UpdateCollectableMutation.Sale = UpdateCollectableMutation.Sale(reader)
}
