/*
 * Defines a GraphQL mutation type on the Apollo Android API that takes one optional file-upload
 * input, plus a nested value class describing a collectable record with 78 nullable properties.
 * The nested class only holds data. Its hand-written equals checks the properties in declaration
 * order and stops at the first mismatch. Its hashCode folds the same properties, in the same
 * order, into one Int by multiplying by 31 at each step. Both methods read only val properties,
 * which cannot be reassigned, so no call order is needed and no state is shared between instances.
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
 * The image argument is wrapped in Apollo's Input, which tells a value left out of the request
 * apart from one that is explicitly set, and the inner FileUpload is nullable, so an explicit null
 * is expressible. The type arguments name Data for both the response data and the result, with
 * plain Operation.Variables.
 */
class UpdateCollectableMutation(
  private val image: Input<FileUpload?>,
) : Mutation<UpdateCollectableMutation.Data, UpdateCollectableMutation.Data, Operation.Variables> {

  /**
   * This is an ordinary class rather than a data class, so it gets no generated copy, toString or
   * component functions, and value equality comes only from the two overrides below. Both
   * overrides treat null as a normal value: two nulls match, and a null hashes to zero.
   */
  class UpdateCollectable(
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
    val sheetHeightInch: Double?,
  ) {
    // Returns true only if all 78 properties match the other object's, using Kotlin's null-safe ==
    // for each. The first differing property ends the check, so objects with different ids exit at
    // the second comparison without reaching the nested lists.
    override fun equals(other: Any?): Boolean {
      // Identity shortcut: an object equals itself here without any property being compared.
      if (this === other) return true
      // Kotlin classes are final by default, so this is-check accepts only UpdateCollectable
      // instances. A null argument fails here too, and the check smart-casts other so that its
      // properties can be read below.
      if (other !is UpdateCollectable) return false

      // Each != calls equals on the left value when it is non-null and otherwise checks that the
      // right value is null. For example, two null titles match, while a null title and "Untitled"
      // do not.
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      // Nested objects such as artist and category are compared with their own equals, so the
      // result depends on how those types define equality.
      if (artist != other.artist) return false
      // Lists such as appraisals compare element by element in order, as the List contract
      // requires, so the same items in a different order count as unequal. This holds for
      // signatures too.
      if (appraisals != other.appraisals) return false
      if (certificateOfAuthentity != other.certificateOfAuthentity) return false
      if (category != other.category) return false
      if (currentEstimatedPriceHigh != other.currentEstimatedPriceHigh) return false
      if (currentEstimatedPriceLow != other.currentEstimatedPriceLow) return false
      if (cognitoUserId != other.cognitoUserId) return false
      if (conceptionYear != other.conceptionYear) return false
      if (condition != other.condition) return false
      if (damages != other.damages) return false
      if (descriptionId != other.descriptionId) return false
      if (editionCurrent != other.editionCurrent) return false
      if (editionSize != other.editionSize) return false
      if (editionUniqueType != other.editionUniqueType) return false
      if (editionType != other.editionType) return false
      if (estate != other.estate) return false
      if (exhibitions != other.exhibitions) return false
      if (foundry != other.foundry) return false
      if (framed != other.framed) return false
      if (hasEditions != other.hasEditions) return false
      if (image != other.image) return false
      if (inscription != other.inscription) return false
      if (letterOfAuthenticity != other.letterOfAuthenticity) return false
      if (literature != other.literature) return false
      if (markings != other.markings) return false
      if (notes != other.notes) return false
      if (plate != other.plate) return false
      if (priceChange12mo != other.priceChange12mo) return false
      if (priceChange24mo != other.priceChange24mo) return false
      if (priceMomentum12mo != other.priceMomentum12mo) return false
      if (priceMomentum24mo != other.priceMomentum24mo) return false
      if (priceMomentum60mo != other.priceMomentum60mo) return false
      if (printer != other.printer) return false
      if (provenances != other.provenances) return false
      if (publisher != other.publisher) return false
      if (sales != other.sales) return false
      if (signatures != other.signatures) return false
      if (signature != other.signature) return false
      if (isUnsigned != other.isUnsigned) return false
      if (studio2d != other.studio2d) return false
      if (studio3d != other.studio3d) return false
      if (materials != other.materials) return false
      if (title != other.title) return false
      if (isTitleUnknown != other.isTitleUnknown) return false
      if (yearCreated != other.yearCreated) return false
      if (isYearCreatedUnknown != other.isYearCreatedUnknown) return false
      if (artistId != other.artistId) return false
      if (imageId != other.imageId) return false
      if (acquired != other.acquired) return false
      if (selectedPriceType != other.selectedPriceType) return false
      if (machineEstimatedPrice != other.machineEstimatedPrice) return false
      if (manualPriceValue != other.manualPriceValue) return false
      if (manualPriceCurrencyObject != other.manualPriceCurrencyObject) return false
      if (manualEstimate != other.manualEstimate) return false
      if (indexToMarket != other.indexToMarket) return false
      // The explicit this qualifier changes nothing; it reads the same property as the unqualified
      // names on the neighbouring lines.
      if (this.manualPriceCurrency != other.manualPriceCurrency) return false
      if (measurementsIncludeFrame != other.measurementsIncludeFrame) return false
      if (measurementsUnit != other.measurementsUnit) return false
      // Each unit's measurements are stored in separate properties and compared separately, with
      // no conversion between cm, mm and inch. Two objects that describe the same size in
      // different unit fields are therefore unequal.
      if (measurementsWidthCm != other.measurementsWidthCm) return false
      if (measurementsHeightCm != other.measurementsHeightCm) return false
      if (measurementsDepthCm != other.measurementsDepthCm) return false
      if (measurementsWidthMm != other.measurementsWidthMm) return false
      if (measurementsHeightMm != other.measurementsHeightMm) return false
      if (measurementsDepthMm != other.measurementsDepthMm) return false
      if (measurementsWidthInch != other.measurementsWidthInch) return false
      if (measurementsHeightInch != other.measurementsHeightInch) return false
      if (measurementsDepthInch != other.measurementsDepthInch) return false
      if (sheetUnit != other.sheetUnit) return false
      if (sheetWidth != other.sheetWidth) return false
      if (sheetHeight != other.sheetHeight) return false
      if (sheetHeightCm != other.sheetHeightCm) return false
      if (sheetWidthCm != other.sheetWidthCm) return false
      if (sheetWidthMm != other.sheetWidthMm) return false
      if (sheetHeightMm != other.sheetHeightMm) return false
      if (sheetWidthInch != other.sheetWidthInch) return false
      if (sheetHeightInch != other.sheetHeightInch) return false

      // Reached only when all 78 comparisons above have passed.
      return true
    }

    // Hashes the same 78 properties that equals compares, in the same order. A property added to
    // one method needs adding to the other at the matching position to keep the two consistent.
    override fun hashCode(): Int {
      // Seeds the accumulator with the first property's hash, or 0 when that property is null.
      var result = __typename?.hashCode() ?: 0
      // Each step multiplies the running value by 31 and adds the next property's hash, so
      // position matters. With __typename null and id 5, the result goes from 0 to 31*0+5 = 5, and
      // a following null artist gives 31*5+0 = 155. Int arithmetic wraps silently on overflow,
      // which is expected after a few dozen steps.
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + (artist?.hashCode() ?: 0)
      result = 31 * result + (appraisals?.hashCode() ?: 0)
      result = 31 * result + (certificateOfAuthentity?.hashCode() ?: 0)
      result = 31 * result + (category?.hashCode() ?: 0)
      result = 31 * result + (currentEstimatedPriceHigh?.hashCode() ?: 0)
      result = 31 * result + (currentEstimatedPriceLow?.hashCode() ?: 0)
      result = 31 * result + (cognitoUserId?.hashCode() ?: 0)
      result = 31 * result + (conceptionYear?.hashCode() ?: 0)
      result = 31 * result + (condition?.hashCode() ?: 0)
      result = 31 * result + (damages?.hashCode() ?: 0)
      result = 31 * result + (descriptionId?.hashCode() ?: 0)
      result = 31 * result + (editionCurrent?.hashCode() ?: 0)
      result = 31 * result + (editionSize?.hashCode() ?: 0)
      result = 31 * result + (editionUniqueType?.hashCode() ?: 0)
      result = 31 * result + (editionType?.hashCode() ?: 0)
      result = 31 * result + (estate?.hashCode() ?: 0)
      result = 31 * result + (exhibitions?.hashCode() ?: 0)
      result = 31 * result + (foundry?.hashCode() ?: 0)
      result = 31 * result + (framed?.hashCode() ?: 0)
      result = 31 * result + (hasEditions?.hashCode() ?: 0)
      result = 31 * result + (image?.hashCode() ?: 0)
      result = 31 * result + (inscription?.hashCode() ?: 0)
      result = 31 * result + (letterOfAuthenticity?.hashCode() ?: 0)
      result = 31 * result + (literature?.hashCode() ?: 0)
      result = 31 * result + (markings?.hashCode() ?: 0)
      result = 31 * result + (notes?.hashCode() ?: 0)
      result = 31 * result + (plate?.hashCode() ?: 0)
      result = 31 * result + (priceChange12mo?.hashCode() ?: 0)
      result = 31 * result + (priceChange24mo?.hashCode() ?: 0)
      result = 31 * result + (priceMomentum12mo?.hashCode() ?: 0)
      result = 31 * result + (priceMomentum24mo?.hashCode() ?: 0)
      result = 31 * result + (priceMomentum60mo?.hashCode() ?: 0)
      result = 31 * result + (printer?.hashCode() ?: 0)
      result = 31 * result + (provenances?.hashCode() ?: 0)
      result = 31 * result + (publisher?.hashCode() ?: 0)
      result = 31 * result + (sales?.hashCode() ?: 0)
      result = 31 * result + (signatures?.hashCode() ?: 0)
      // A non-null Boolean hashes to 1231 for true and 1237 for false, so signature and isUnsigned
      // add distinct nonzero amounts, while a null Boolean adds 0 like any other null.
      result = 31 * result + (signature?.hashCode() ?: 0)
      result = 31 * result + (isUnsigned?.hashCode() ?: 0)
      result = 31 * result + (studio2d?.hashCode() ?: 0)
      result = 31 * result + (studio3d?.hashCode() ?: 0)
      result = 31 * result + (materials?.hashCode() ?: 0)
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (isTitleUnknown?.hashCode() ?: 0)
      result = 31 * result + (yearCreated?.hashCode() ?: 0)
      result = 31 * result + (isYearCreatedUnknown?.hashCode() ?: 0)
      result = 31 * result + (artistId?.hashCode() ?: 0)
      result = 31 * result + (imageId?.hashCode() ?: 0)
      result = 31 * result + (acquired?.hashCode() ?: 0)
      result = 31 * result + (selectedPriceType?.hashCode() ?: 0)
      result = 31 * result + (machineEstimatedPrice?.hashCode() ?: 0)
      result = 31 * result + (manualPriceValue?.hashCode() ?: 0)
      result = 31 * result + (manualPriceCurrencyObject?.hashCode() ?: 0)
      result = 31 * result + (manualEstimate?.hashCode() ?: 0)
      result = 31 * result + (indexToMarket?.hashCode() ?: 0)
      result = 31 * result + (manualPriceCurrency?.hashCode() ?: 0)
      result = 31 * result + (measurementsIncludeFrame?.hashCode() ?: 0)
      result = 31 * result + (measurementsUnit?.hashCode() ?: 0)
      result = 31 * result + (measurementsWidthCm?.hashCode() ?: 0)
      result = 31 * result + (measurementsHeightCm?.hashCode() ?: 0)
      result = 31 * result + (measurementsDepthCm?.hashCode() ?: 0)
      result = 31 * result + (measurementsWidthMm?.hashCode() ?: 0)
      result = 31 * result + (measurementsHeightMm?.hashCode() ?: 0)
      result = 31 * result + (measurementsDepthMm?.hashCode() ?: 0)
      result = 31 * result + (measurementsWidthInch?.hashCode() ?: 0)
      result = 31 * result + (measurementsHeightInch?.hashCode() ?: 0)
      result = 31 * result + (measurementsDepthInch?.hashCode() ?: 0)
      result = 31 * result + (sheetUnit?.hashCode() ?: 0)
      result = 31 * result + (sheetWidth?.hashCode() ?: 0)
      result = 31 * result + (sheetHeight?.hashCode() ?: 0)
      result = 31 * result + (sheetHeightCm?.hashCode() ?: 0)
      result = 31 * result + (sheetWidthCm?.hashCode() ?: 0)
      result = 31 * result + (sheetWidthMm?.hashCode() ?: 0)
      result = 31 * result + (sheetHeightMm?.hashCode() ?: 0)
      result = 31 * result + (sheetWidthInch?.hashCode() ?: 0)
      result = 31 * result + (sheetHeightInch?.hashCode() ?: 0)
      // Because each position is weighted by a different power of 31, moving a value from one
      // property to its neighbour usually changes the final hash, even when the set of values
      // stays the same.
      return result
    }
  }
}
