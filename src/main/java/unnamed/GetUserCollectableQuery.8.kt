package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import type.ConditionEnum
import type.EditionTypeEnum
import type.SelectedPriceTypeEnum
import type.SignatureEnum
import type.UnitsEnum

/**
 * The id is the only input this query takes, and it is non-null, so a request cannot be built
 * without one. Data appears twice in the Query type arguments, once as the raw response data and
 * once as the wrapped result. This means the result handed back is the parsed Data itself, with no
 * extra conversion step. Variables are typed only as the general Operation.Variables.
 */
class GetUserCollectableQuery(
    val id: Int
) : Query<GetUserCollectableQuery.Data, GetUserCollectableQuery.Data, Operation.Variables> {
    /**
     * Every property except __typename is nullable, matching the optional flag set to true on each
     * entry in RESPONSE_FIELDS. So any of them may be absent from a response, and readers must
     * handle null. The __typename defaults to "Collectable", so code that builds an instance by
     * hand can leave it out. The three measurement unit sets (Cm, Mm, Inch) and the sheet sizes
     * are separate fields. Nothing here converts one into another, so a 10 cm width does not fill
     * in 100 mm. Each value is only what was received for that field. In shopifyIds both the list
     * and each element may be null.
     */
    class Collectable(
        val __typename: String = "Collectable",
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
        val shopifyIds: List<Double?>?
    ) {
        // The entries in RESPONSE_FIELDS sit in the same order as the constructor parameters of
        // Collectable. When a property is added, removed or moved, make the same change at the
        // same position here, so that the Nth entry still pairs with the Nth property.
        companion object {
            /**
             * Each entry is built as (response name, field name, arguments, optional, conditions).
             * Both names are identical throughout because no field is aliased. Arguments are null
             * because no field takes any, and conditions are null because no field has an include
             * or skip directive. Only __typename has optional set to false, since it is the one
             * non-null property. List entries such as appraisals, signatures and shopifyIds do not
             * state their element type. That type comes from the matching Kotlin property: an
             * object class, an enum, or Double. Object entries such as artist and image likewise
             * rely on the nested classes of the same names.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forObject("artist", "artist", null, true, null),
                ResponseField.forList("appraisals", "appraisals", null, true, null),
                ResponseField.forString("certificateOfAuthentity", "certificateOfAuthentity", null, true,
                    null),
                ResponseField.forObject("category", "category", null, true, null),
                ResponseField.forDouble("currentEstimatedPriceHigh", "currentEstimatedPriceHigh", null, true, null),
                ResponseField.forDouble("currentEstimatedPriceLow", "currentEstimatedPriceLow", null, true, null),
                ResponseField.forString("cognitoUserId", "cognitoUserId", null, true, null),
                ResponseField.forInt("conceptionYear", "conceptionYear", null, true, null),
                ResponseField.forEnum("condition", "condition", null, true, null),
                ResponseField.forList("damages", "damages", null, true, null),
                ResponseField.forInt("descriptionId", "descriptionId", null, true, null),
                ResponseField.forInt("editionCurrent", "editionCurrent", null, true, null),
                ResponseField.forInt("editionSize", "editionSize", null, true, null),
                ResponseField.forString("editionUniqueType", "editionUniqueType", null, true, null),
                ResponseField.forEnum("editionType", "editionType", null, true, null),
                ResponseField.forBoolean("estate", "estate", null, true, null),
                ResponseField.forString("exhibitions", "exhibitions", null, true, null),
                ResponseField.forString("foundry", "foundry", null, true, null),
                ResponseField.forBoolean("framed", "framed", null, true, null),
                ResponseField.forBoolean("hasEditions", "hasEditions", null, true, null),
                ResponseField.forObject("image", "image", null, true, null),
                ResponseField.forString("inscription", "inscription", null, true, null),
                ResponseField.forString("letterOfAuthenticity", "letterOfAuthenticity", null, true, null),
                ResponseField.forString("literature", "literature", null, true, null),
                ResponseField.forString("markings", "markings", null, true, null),
                ResponseField.forString("notes", "notes", null, true, null),
                ResponseField.forString("plate", "plate", null, true, null),
                ResponseField.forDouble("priceChange12mo", "priceChange12mo", null, true, null),
                ResponseField.forDouble("priceChange24mo", "priceChange24mo", null, true, null),
                ResponseField.forDouble("priceMomentum12mo", "priceMomentum12mo", null, true, null),
                ResponseField.forDouble("priceMomentum24mo", "priceMomentum24mo", null, true, null),
                ResponseField.forDouble("priceMomentum60mo", "priceMomentum60mo", null, true, null),
                ResponseField.forString("printer", "printer", null, true, null),
                ResponseField.forList("provenances", "provenances", null, true, null),
                ResponseField.forString("publisher", "publisher", null, true, null),
                ResponseField.forList("sales", "sales", null, true, null),
                ResponseField.forList("signatures", "signatures", null, true, null),
                ResponseField.forBoolean("signature", "signature", null, true, null),
                ResponseField.forBoolean("isUnsigned", "isUnsigned", null, true, null),
                ResponseField.forBoolean("studio2d", "studio2d", null, true, null),
                ResponseField.forString("studio3d", "studio3d", null, true, null),
                ResponseField.forList("materials", "materials", null, true, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forBoolean("isTitleUnknown", "isTitleUnknown", null, true, null),
                ResponseField.forInt("yearCreated", "yearCreated", null, true, null),
                ResponseField.forBoolean("isYearCreatedUnknown", "isYearCreatedUnknown", null, true, null),
                ResponseField.forInt("artistId", "artistId", null, true, null),
                ResponseField.forInt("imageId", "imageId", null, true, null),
                ResponseField.forObject("acquired", "acquired", null, true, null),
                ResponseField.forEnum("selectedPriceType", "selectedPriceType", null, true, null),
                ResponseField.forDouble("machineEstimatedPrice", "machineEstimatedPrice", null, true, null),
                ResponseField.forDouble("manualPriceValue", "manualPriceValue", null, true, null),
                ResponseField.forObject("manualPriceCurrencyObject", "manualPriceCurrencyObject", null, true, null),
                ResponseField.forObject("manualEstimate", "manualEstimate", null, true, null),
                ResponseField.forBoolean("indexToMarket", "indexToMarket", null, true, null),
                ResponseField.forDouble("currentEstimatedPrice", "currentEstimatedPrice", null, true, null),
                ResponseField.forBoolean("measurementsIncludeFrame", "measurementsIncludeFrame", null, true,
                    null),
                ResponseField.forEnum("measurementsUnit", "measurementsUnit", null, true, null),
                ResponseField.forDouble("measurementsWidthCm", "measurementsWidthCm", null, true, null),
                ResponseField.forDouble("measurementsHeightCm", "measurementsHeightCm", null, true, null),
                ResponseField.forDouble("measurementsDepthCm", "measurementsDepthCm", null, true, null),
                ResponseField.forDouble("measurementsWidthMm", "measurementsWidthMm", null, true, null),
                ResponseField.forDouble("measurementsHeightMm", "measurementsHeightMm", null, true, null),
                ResponseField.forDouble("measurementsDepthMm", "measurementsDepthMm", null, true, null),
                ResponseField.forDouble("measurementsWidthInch", "measurementsWidthInch", null, true, null),
                ResponseField.forDouble("measurementsHeightInch", "measurementsHeightInch", null, true, null),
                ResponseField.forDouble("measurementsDepthInch", "measurementsDepthInch", null, true, null),
                ResponseField.forEnum("sheetUnit", "sheetUnit", null, true, null),
                ResponseField.forDouble("sheetWidth", "sheetWidth", null, true, null),
                ResponseField.forDouble("sheetHeight", "sheetHeight", null, true, null),
                ResponseField.forDouble("sheetHeightCm", "sheetHeightCm", null, true, null),
                ResponseField.forDouble("sheetWidthCm", "sheetWidthCm", null, true, null),
                ResponseField.forDouble("sheetWidthMm", "sheetWidthMm", null, true, null),
                ResponseField.forDouble("sheetHeightMm", "sheetHeightMm", null, true, null),
                ResponseField.forDouble("sheetWidthInch", "sheetWidthInch", null, true, null),
                ResponseField.forDouble("sheetHeightInch", "sheetHeightInch", null, true, null),
                ResponseField.forList("shopifyIds", "shopifyIds", null, true, null)
            )
        }
    }
}
