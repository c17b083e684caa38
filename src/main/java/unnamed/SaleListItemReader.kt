package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Each list element is read as a nested object, then parsed by SaleReader.
 */
internal object SaleListItemReader : (ResponseReader.ListItemReader) -> UpdateCollectableMutation.Sale {
  override fun invoke(reader: ResponseReader.ListItemReader): UpdateCollectableMutation.Sale = reader.readObject { reader ->
    SaleReader(reader)
  }
}
