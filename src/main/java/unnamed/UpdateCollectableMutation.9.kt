/*
 * Declares an Apollo GraphQL mutation that updates a collectable record and carries an optional
 * image file upload as its input. Both the response-data and result type parameters are Data, so
 * the parsed response is exposed directly as the operation's result, with Operation.Variables as
 * the variables type. The nested UpdateCollectable class models the updated record the server
 * returns, with enum fields typed by the generated types from the type package.
 */
package unnamed

import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import type.ConditionEnum
import type.EditionTypeEnum
import type.SelectedPriceTypeEnum
import type.SignatureEnum
import type.UnitsEnum

/**
 * The image is wrapped in Apollo's Input, which separates a value that was never set from one that
 * was set, so callers can leave the upload out entirely. The class takes no other constructor
 * arguments, so image is the only value a caller supplies.
 */
class UpdateCollectableMutation(val image: Input<FileUpload>) :
    Mutation<UpdateCollectableMutation.Data, UpdateCollectableMutation.Data, Operation.Variables> {
    /**
     * Only __typename is non-null, so any other field the server omits or returns as null simply
     * becomes null here. Width, height and depth are kept as separate fields in cm, mm and inch
     * next to a UnitsEnum, and sheet sizes also have unsuffixed fields, so no unit conversion
     * happens in this class.
     */
    data class UpdateCollectable(
        val __typename: String,
        val id: Int?,
        val artist: Artist?,
        val appraisals: List<Appraisal>?,
        val certificateOfAuthentity: String?,
        val category: Category?,
        val currentEstimatedPriceHigh: Double?,
        val currentEstimatedPriceLow: Double?,
        val cognitoUserId: String?,
        val conceptionYear: Int?,
        val condition: ConditionEnum?,
        val damages: List<Damage>?,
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
        val provenances: List<Provenance>?,
        val publisher: String?,
        val sales: List<Sale>?,
        val signatures: List<SignatureEnum>?,
        val signature: Boolean?,
        val isUnsigned: Boolean?,
        val studio2d: Boolean?,
        val studio3d: String?,
        val materials: List<Material>?,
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
    )

}
