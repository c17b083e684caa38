/*
 * Declares a query type for the Apollo client. Its response and result type are both its nested
 * Data, and its variables are the generic Operation.Variables. It also nests Collectable, a record
 * of a collectable's condition, edition, pricing, measurement and sheet-size fields.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import type.ConditionEnum
import type.EditionTypeEnum
import type.SelectedPriceTypeEnum
import type.UnitsEnum

class GetUserCollectableQuery : Query<GetUserCollectableQuery.Data, GetUserCollectableQuery.Data, Operation.Variables> {
  /**
   * The empty named companion gives callers a place to attach extension functions to the query
   * class.
   */
  companion object Companion
  
  /**
   * Every field is nullable, and nothing here keeps the cm, mm and inch measurements consistent
   * with each other or with measurementsUnit. The data class compares and copies using all fields.
   */
  data class Collectable(
    val condition: ConditionEnum?,
    val editionType: EditionTypeEnum?,
    val isUnsigned: Boolean?,
    val isTitleUnknown: Boolean?,
    val isYearCreatedUnknown: Boolean?,
    val selectedPriceType: SelectedPriceTypeEnum?,
    val indexToMarket: Boolean?,
    val currentEstimatedPrice: Double?,
    val measurementsIncludeFrame: Boolean?,
    val measurementsUnit: UnitsEnum?,
    val measurementsWidthCm: Double?,
    val measurementsHeightCm: Double?,
    val measurementsDepthCm: Double?,
    val measurementsWidthMm: Double?,
    val measurementsHeightMm: Double?,
    val measurementsDepthMm: Double?,
    val measurementsWidthInch: Double?,
    val measurementsHeightInch: Double?,
    val measurementsDepthInch: Double?,
    val sheetUnit: UnitsEnum?,
    val sheetWidth: Double?,
    val sheetHeight: Double?,
    val sheetHeightCm: Double?,
    val sheetWidthCm: Double?,
    val sheetWidthMm: Double?,
    val sheetHeightMm: Double?,
    val sheetWidthInch: Double?,
    val sheetHeightInch: Double?,
    val shopifyIds: List<Double>?
  ) {
    /**
     * The empty companion lets extensions be attached to Collectable.
     */
    companion object
  }

}
