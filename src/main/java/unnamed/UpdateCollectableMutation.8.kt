package unnamed

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import type.ConditionEnum
import type.EditionTypeEnum
import type.SelectedPriceTypeEnum
import type.UnitsEnum

// Declared elsewhere in this class:
//   private val QUERY_DOCUMENT: String
//   private val OPERATION_NAME: OperationName
//   class Artist
//   class Category
//   class Image
//   class Acquired
//   class ManualPriceCurrencyObject
//   class ManualEstimate
//   private val RESPONSE_FIELDS: Array<ResponseField>
public class UpdateCollectableMutation : Mutation<UpdateCollectableMutation.Data, UpdateCollectableMutation.Data,
    Operation.Variables> {
  /**
   * Exposes the private query document and operation name through functions, so callers outside
   * this class can read them.
   */
  public companion object {
    public fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

    public fun getOPERATION_NAME(): OperationName = OPERATION_NAME
  }


}
