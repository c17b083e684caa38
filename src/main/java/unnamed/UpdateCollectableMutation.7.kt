/*
 * Models a GraphQL mutation that updates a collectable and takes an image file upload as its only
 * constructor input. The outer class keeps the upload and declares itself an Apollo Mutation whose
 * data and wrapped-data types are both its nested Data type. The nested UpdateCollectable holds
 * the fields of one returned collectable record. Every field except __typename is nullable, so
 * code that reads these fields has to handle null for each of them.
 */
package unnamed

import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import type.ConditionEnum
import type.EditionTypeEnum
import type.SelectedPriceTypeEnum
import type.SignatureEnum
import type.UnitsEnum

/**
 * The image is wrapped in Apollo's Input, which tells an absent value apart from one given
 * explicitly. The variables type is the plain Operation.Variables interface, not a class specific
 * to this mutation.
 */
class UpdateCollectableMutation(
  private val image: Input<FileUpload>
) : Mutation<UpdateCollectableMutation.Data, UpdateCollectableMutation.Data, Operation.Variables> {
  /**
   * __typename defaults to "Collectable", so callers can build an instance without passing it.
   * Every other parameter has no default and must be given, even when the value is null. List
   * fields such as appraisals or sales allow both the list and each element to be null. Sizes are
   * kept in cm, mm and inch next to measurementsUnit and sheetUnit. This class stores each value
   * on its own and does no conversion between them.
   */
  data class UpdateCollectable(
    val __typename: String = "Collectable",
    val id: Int?,
    val artist: Artist?,
    val appraisals: List<Appraisal?>?,
    val certificateOfAuthentity: String?,
    val category: Category?,
    val currentEstimatedPriceHigh: Double?,
    val currentEstimatedPriceLow: Double?,
    val cognitoUserId: String?,
    val conceptionYear: Int?,
    val condition: ConditionEnum?,
    val damages: List<Damage?>?,
    val descriptionId: Int?,
    val editionCurrent: Int?,
    val editionSize: Int?,
    val editionUniqueType: String?,
    val editionType: EditionTypeEnum?,
    val estate: Boolean?,
    val exhibitions: String?,
    val foundry: String?,
    val framed: Boolean?,
    val hasEditions: Boolean?,
    val image: Image?,
    val inscription: String?,
    val letterOfAuthenticity: String?,
    val literature: String?,
    val markings: String?,
    val notes: String?,
    val plate: String?,
    val priceChange12mo: Double?,
    val priceChange24mo: Double?,
    val priceMomentum12mo: Double?,
    val priceMomentum24mo: Double?,
    val priceMomentum60mo: Double?,
    val printer: String?,
    val provenances: List<Provenance?>?,
    val publisher: String?,
    val sales: List<Sale?>?,
    val signatures: List<SignatureEnum?>?,
    val signature: Boolean?,
    val isUnsigned: Boolean?,
    val studio2d: Boolean?,
    val studio3d: String?,
    val materials: List<Material?>?,
    val title: String?,
    val isTitleUnknown: Boolean?,
    val yearCreated: Int?,
    val isYearCreatedUnknown: Boolean?,
    val artistId: Int?,
    val imageId: Int?,
    val acquired: Acquired?,
    val selectedPriceType: SelectedPriceTypeEnum?,
    val machineEstimatedPrice: Double?,
    val manualPriceValue: Double?,
    val manualPriceCurrencyObject: ManualPriceCurrencyObject?,
    val manualEstimate: ManualEstimate?,
    val indexToMarket: Boolean?,
    val manualPriceCurrency: String?,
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
    val sheetHeightInch: Double?
  ) {

  }

}
