/*
 * Declares a GraphQL query type, keyed by an integer id, whose nested Collectable record holds one
 * collectable item as the response describes it: artist, category, image, appraisals, sales,
 * pricing figures, edition details and measurements in several units. Collectable is a data class
 * but spells out its own equals and hashCode, and the two must stay in step. Every constructor
 * property appears once in the comparison and once in the hash, in the same order. Adding,
 * removing or renaming a property therefore means editing both methods as well as the constructor.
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
 * The id is the only input the query carries. The class implements the Apollo Query interface with
 * its nested Data type as both response data and result type, and the generic Operation.Variables
 * as variable type.
 */
class GetUserCollectableQuery(
  val id: Int
) : Query<GetUserCollectableQuery.Data, GetUserCollectableQuery.Data, Operation.Variables> {
  /**
   * Immutable value holding one collectable. Non-null properties such as artist, category, image,
   * title, cognitoUserId, selectedPriceType and every list must be present to build it, while
   * nullable ones stand for fields the response may leave empty. Sizes are kept as separate
   * per-unit fields (Cm, Mm, Inch) next to a unit enum, and nothing here converts between them or
   * checks that they agree. __typename defaults to the literal type name, so code building a
   * record by hand need not pass it.
   */
  data class Collectable(
    /**
     * The name of the current Object type at runtime
     */
    val __typename: String = "Collectable",
    val id: Int?,
    val artist: Artist,
    val appraisals: List<Appraisal>,
    val certificateOfAuthentity: String?,
    val category: Category,
    val currentEstimatedPriceHigh: Double?,
    val currentEstimatedPriceLow: Double?,
    val cognitoUserId: String,
    val conceptionYear: Int?,
    val condition: ConditionEnum?,
    val damages: List<Damage>,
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
    val image: Image,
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
    val provenances: List<Provenance>,
    val publisher: String?,
    val sales: List<Sale>,
    val signatures: List<SignatureEnum>,
    val signature: Boolean?,
    val isUnsigned: Boolean?,
    val studio2d: Boolean?,
    val studio3d: String?,
    val materials: List<Material>,
    val title: String,
    val isTitleUnknown: Boolean?,
    val yearCreated: Int?,
    val isYearCreatedUnknown: Boolean?,
    val artistId: Int?,
    val imageId: Int?,
    val acquired: Acquired?,
    val selectedPriceType: SelectedPriceTypeEnum,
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
    val shopifyIds: List<Double>
  ) {
    // Structural equality over every constructor property, __typename included, so two records are
    // equal only when all listed fields match.
    override fun equals(other: Any?): Boolean {
      // Same-reference shortcut returns true without walking the long chain of comparisons.
      if (this === other) {
        return true
      }
      // The is check rejects null and any other type, and since a data class is final, only
      // Collectable instances pass. The && chain stops at the first mismatch, so reordering it
      // changes speed but not the result. Nullable fields compare with ==, which treats two nulls
      // as equal and null against a value as unequal. Lists such as appraisals, sales and
      // shopifyIds compare element by element in order, so the same items in a different order
      // make the records unequal.
      return (other is GetUserCollectableQuery.Collectable && (__typename == other.__typename &&
          id == other.id && artist == other.artist && appraisals == other.appraisals &&
          certificateOfAuthentity == other.certificateOfAuthentity && category == other.category &&
          currentEstimatedPriceHigh == other.currentEstimatedPriceHigh &&
          currentEstimatedPriceLow == other.currentEstimatedPriceLow && cognitoUserId ==
          other.cognitoUserId && conceptionYear == other.conceptionYear && condition ==
          other.condition && damages == other.damages && descriptionId == other.descriptionId &&
          editionCurrent == other.editionCurrent && editionSize == other.editionSize &&
          editionUniqueType == other.editionUniqueType && editionType == other.editionType &&
          estate == other.estate && exhibitions == other.exhibitions && foundry == other.foundry &&
          framed == other.framed && hasEditions == other.hasEditions && image == other.image &&
          inscription == other.inscription && letterOfAuthenticity == other.letterOfAuthenticity &&
          literature == other.literature && markings == other.markings && notes == other.notes &&
          plate == other.plate && priceChange12mo == other.priceChange12mo &&
          priceChange24mo == other.priceChange24mo && priceMomentum12mo == other.priceMomentum12mo
          && priceMomentum24mo == other.priceMomentum24mo && priceMomentum60mo ==
          other.priceMomentum60mo && printer == other.printer && provenances ==
          other.provenances && publisher == other.publisher && sales == other.sales && signatures ==
          other.signatures && signature == other.signature && isUnsigned == other.isUnsigned &&
          studio2d == other.studio2d && studio3d == other.studio3d && materials == other.materials
          && title == other.title && isTitleUnknown == other.isTitleUnknown && yearCreated ==
          other.yearCreated && isYearCreatedUnknown == other.isYearCreatedUnknown && artistId ==
          other.artistId && imageId == other.imageId && acquired == other.acquired &&
          selectedPriceType == other.selectedPriceType && machineEstimatedPrice ==
          other.machineEstimatedPrice && manualPriceValue == other.manualPriceValue &&
          manualPriceCurrencyObject == other.manualPriceCurrencyObject && manualEstimate ==
          other.manualEstimate && indexToMarket == other.indexToMarket &&
          currentEstimatedPrice == other.currentEstimatedPrice && measurementsIncludeFrame ==
          other.measurementsIncludeFrame && measurementsUnit == other.measurementsUnit &&
          measurementsWidthCm == other.measurementsWidthCm && measurementsHeightCm ==
          other.measurementsHeightCm && measurementsDepthCm == other.measurementsDepthCm &&
          measurementsWidthMm == other.measurementsWidthMm && measurementsHeightMm ==
          other.measurementsHeightMm && measurementsDepthMm == other.measurementsDepthMm &&
          measurementsWidthInch == other.measurementsWidthInch && measurementsHeightInch ==
          other.measurementsHeightInch && measurementsDepthInch == other.measurementsDepthInch &&
          sheetUnit == other.sheetUnit && sheetWidth == other.sheetWidth && sheetHeight ==
          other.sheetHeight && sheetHeightCm == other.sheetHeightCm && sheetWidthCm ==
          other.sheetWidthCm && sheetWidthMm == other.sheetWidthMm && sheetHeightMm ==
          other.sheetHeightMm && sheetWidthInch == other.sheetWidthInch && sheetHeightInch ==
          other.sheetHeightInch && shopifyIds == other.shopifyIds))
    }

    // Folds the hash of every property in the same order that equals checks them, so records that
    // compare equal field by field produce the same number.
    override fun hashCode(): Int {
      // Seeds with the type name's hash. Each later step multiplies the running value by 31 and
      // adds the next field's hash, so swapping two fields changes the result even when their
      // values are unchanged.
      var result = __typename.hashCode()
      // Nullable fields use Kotlin's hashCode extension on Any?, which gives 0 for null. Worked
      // example: if the seed were 5 and id were 7, an Int that hashes to itself, this step yields
      // 31 * 5 + 7 = 162; with id null it yields 155.
      result = 31 * result + id.hashCode()
      result = 31 * result + artist.hashCode()
      // A list hash depends on each element and its position, which matches the ordered list
      // comparison in equals.
      result = 31 * result + appraisals.hashCode()
      result = 31 * result + certificateOfAuthentity.hashCode()
      result = 31 * result + category.hashCode()
      result = 31 * result + currentEstimatedPriceHigh.hashCode()
      result = 31 * result + currentEstimatedPriceLow.hashCode()
      result = 31 * result + cognitoUserId.hashCode()
      result = 31 * result + conceptionYear.hashCode()
      // Enum hashes come from object identity and can differ between runs of the program, so the
      // combined value only has meaning within one process.
      result = 31 * result + condition.hashCode()
      result = 31 * result + damages.hashCode()
      result = 31 * result + descriptionId.hashCode()
      result = 31 * result + editionCurrent.hashCode()
      result = 31 * result + editionSize.hashCode()
      result = 31 * result + editionUniqueType.hashCode()
      result = 31 * result + editionType.hashCode()
      result = 31 * result + estate.hashCode()
      result = 31 * result + exhibitions.hashCode()
      result = 31 * result + foundry.hashCode()
      result = 31 * result + framed.hashCode()
      result = 31 * result + hasEditions.hashCode()
      // Nested records such as image contribute whatever hash their own type defines, so a change
      // to that type's hashing also shifts this one.
      result = 31 * result + image.hashCode()
      result = 31 * result + inscription.hashCode()
      result = 31 * result + letterOfAuthenticity.hashCode()
      result = 31 * result + literature.hashCode()
      result = 31 * result + markings.hashCode()
      result = 31 * result + notes.hashCode()
      result = 31 * result + plate.hashCode()
      // Each Double? field hashes through the boxed Double, whose hash is derived from the
      // number's bit pattern rather than its rounded value.
      result = 31 * result + priceChange12mo.hashCode()
      result = 31 * result + priceChange24mo.hashCode()
      result = 31 * result + priceMomentum12mo.hashCode()
      result = 31 * result + priceMomentum24mo.hashCode()
      result = 31 * result + priceMomentum60mo.hashCode()
      result = 31 * result + printer.hashCode()
      result = 31 * result + provenances.hashCode()
      result = 31 * result + publisher.hashCode()
      result = 31 * result + sales.hashCode()
      result = 31 * result + signatures.hashCode()
      result = 31 * result + signature.hashCode()
      result = 31 * result + isUnsigned.hashCode()
      result = 31 * result + studio2d.hashCode()
      result = 31 * result + studio3d.hashCode()
      result = 31 * result + materials.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + isTitleUnknown.hashCode()
      result = 31 * result + yearCreated.hashCode()
      result = 31 * result + isYearCreatedUnknown.hashCode()
      result = 31 * result + artistId.hashCode()
      result = 31 * result + imageId.hashCode()
      result = 31 * result + acquired.hashCode()
      // selectedPriceType is non-null, so it always contributes its own hash and never the 0 used
      // for null.
      result = 31 * result + selectedPriceType.hashCode()
      result = 31 * result + machineEstimatedPrice.hashCode()
      result = 31 * result + manualPriceValue.hashCode()
      // manualPriceCurrencyObject and manualEstimate are nullable nested records, so either one
      // contributes 0 when absent.
      result = 31 * result + manualPriceCurrencyObject.hashCode()
      result = 31 * result + manualEstimate.hashCode()
      result = 31 * result + indexToMarket.hashCode()
      result = 31 * result + currentEstimatedPrice.hashCode()
      result = 31 * result + measurementsIncludeFrame.hashCode()
      result = 31 * result + measurementsUnit.hashCode()
      result = 31 * result + measurementsWidthCm.hashCode()
      result = 31 * result + measurementsHeightCm.hashCode()
      result = 31 * result + measurementsDepthCm.hashCode()
      result = 31 * result + measurementsWidthMm.hashCode()
      result = 31 * result + measurementsHeightMm.hashCode()
      result = 31 * result + measurementsDepthMm.hashCode()
      result = 31 * result + measurementsWidthInch.hashCode()
      result = 31 * result + measurementsHeightInch.hashCode()
      result = 31 * result + measurementsDepthInch.hashCode()
      result = 31 * result + sheetUnit.hashCode()
      result = 31 * result + sheetWidth.hashCode()
      result = 31 * result + sheetHeight.hashCode()
      result = 31 * result + sheetHeightCm.hashCode()
      result = 31 * result + sheetWidthCm.hashCode()
      result = 31 * result + sheetWidthMm.hashCode()
      result = 31 * result + sheetHeightMm.hashCode()
      result = 31 * result + sheetWidthInch.hashCode()
      result = 31 * result + sheetHeightInch.hashCode()
      // Int arithmetic wraps on overflow without error, which happens routinely after this many
      // multiplications by 31. Only consistency between equal records matters here, not the size
      // of the value.
      result = 31 * result + shopifyIds.hashCode()
      // shopifyIds is the last constructor property and the last field folded in. A new property
      // only takes part in equality and hashing once it is added both here and in equals.
      return result
    }
  }

}
