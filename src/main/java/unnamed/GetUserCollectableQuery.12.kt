/*
 * Models a GraphQL query on Apollo's Query interface that carries a single integer id and
 * describes the shape of one user collectable in its result. The id is private constructor state,
 * set once and never reassigned. The nested Collectable data class holds each result field as a
 * nullable property, so an instance can be built with any subset of values present. Condition,
 * edition type, signatures, selected price type and units use enums imported from the type
 * package, while artist, images, sales, provenances and similar groups are nested types or lists
 * of them.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import type.ConditionEnum
import type.EditionTypeEnum
import type.SelectedPriceTypeEnum
import type.SignatureEnum
import type.UnitsEnum

/**
 * Both data type arguments are the same Data type, so the parsed result and the value handed to
 * callers share one shape. Because id is a private val, each instance is bound to one id, and
 * looking up a different collectable needs a new instance. Within Collectable, width, height and
 * depth appear in centimetres, millimetres and inches side by side, with a separate UnitsEnum for
 * the measurements and for the sheet.
 */
class GetUserCollectableQuery(private val id: Int) :
    Query<GetUserCollectableQuery.Data, GetUserCollectableQuery.Data, Operation.Variables> {

    // Holds the fields of one collectable item returned by the query.
    data class Collectable(
        val __typename: String?,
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
    )
}
