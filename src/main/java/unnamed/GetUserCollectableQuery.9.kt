package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import type.ConditionEnum
import type.EditionTypeEnum
import type.SelectedPriceTypeEnum
import type.UnitsEnum

/**
 * The first two type arguments are both Data, and the variables are the plain Operation.Variables
 * type.
 */
class GetUserCollectableQuery : Query<GetUserCollectableQuery.Data, GetUserCollectableQuery.Data, Operation.Variables> {
  /**
   * This named companion gives a receiver that extension members can attach to.
   */
  companion object Companion
  
  /**
   * As a data class, equality, hashCode and copy cover only the constructor properties listed
   * here.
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
    // Writes every field of this collectable in the order of RESPONSE_FIELDS.
    fun marshaller(): ResponseFieldMarshaller {
      // Each write pairs a RESPONSE_FIELDS index with one property, from 0 through 78. Inserting
      // or removing an entry in RESPONSE_FIELDS shifts every later index, so this list must be
      // updated in step or values land under the wrong field names.
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this@Collectable.__typename)
        it.writeInt(RESPONSE_FIELDS[1], this@Collectable.id)
        // A null nested object makes marshaller() unreachable through ?., so null is written for
        // this field instead.
        it.writeObject(RESPONSE_FIELDS[2], this@Collectable.artist?.marshaller())
        // A null list skips forEach through listItem?, so nothing is written for its items; an
        // empty list also writes no items.
        it.writeList(RESPONSE_FIELDS[3], this@Collectable.appraisals, { listItem, listItemWriter ->
          listItem?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } })
        it.writeString(RESPONSE_FIELDS[4], this@Collectable.certificateOfAuthentity)
        it.writeObject(RESPONSE_FIELDS[5], this@Collectable.category?.marshaller())
        // The high and low estimates are written as two independent doubles, and nothing here
        // checks that low is at most high.
        it.writeDouble(RESPONSE_FIELDS[6], this@Collectable.currentEstimatedPriceHigh)
        it.writeDouble(RESPONSE_FIELDS[7], this@Collectable.currentEstimatedPriceLow)
        it.writeString(RESPONSE_FIELDS[8], this@Collectable.cognitoUserId)
        it.writeInt(RESPONSE_FIELDS[9], this@Collectable.conceptionYear)
        // Enum fields are written as their rawValue string; a null condition writes null.
        it.writeString(RESPONSE_FIELDS[10], this@Collectable.condition?.rawValue)
        it.writeList(RESPONSE_FIELDS[11], this@Collectable.damages, { listItem, listItemWriter ->
          listItem?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } })
        it.writeInt(RESPONSE_FIELDS[12], this@Collectable.descriptionId)
        it.writeInt(RESPONSE_FIELDS[13], this@Collectable.editionCurrent)
        it.writeInt(RESPONSE_FIELDS[14], this@Collectable.editionSize)
        it.writeString(RESPONSE_FIELDS[15], this@Collectable.editionUniqueType)
        it.writeString(RESPONSE_FIELDS[16], this@Collectable.editionType?.rawValue)
        it.writeBoolean(RESPONSE_FIELDS[17], this@Collectable.estate)
        it.writeString(RESPONSE_FIELDS[18], this@Collectable.exhibitions)
        it.writeString(RESPONSE_FIELDS[19], this@Collectable.foundry)
        it.writeBoolean(RESPONSE_FIELDS[20], this@Collectable.framed)
        it.writeBoolean(RESPONSE_FIELDS[21], this@Collectable.hasEditions)
        it.writeObject(RESPONSE_FIELDS[22], this@Collectable.image?.marshaller())
        it.writeString(RESPONSE_FIELDS[23], this@Collectable.inscription)
        it.writeString(RESPONSE_FIELDS[24], this@Collectable.letterOfAuthenticity)
        it.writeString(RESPONSE_FIELDS[25], this@Collectable.literature)
        it.writeString(RESPONSE_FIELDS[26], this@Collectable.markings)
        it.writeString(RESPONSE_FIELDS[27], this@Collectable.notes)
        it.writeString(RESPONSE_FIELDS[28], this@Collectable.plate)
        it.writeDouble(RESPONSE_FIELDS[29], this@Collectable.priceChange12mo)
        it.writeDouble(RESPONSE_FIELDS[30], this@Collectable.priceChange24mo)
        it.writeDouble(RESPONSE_FIELDS[31], this@Collectable.priceMomentum12mo)
        it.writeDouble(RESPONSE_FIELDS[32], this@Collectable.priceMomentum24mo)
        it.writeDouble(RESPONSE_FIELDS[33], this@Collectable.priceMomentum60mo)
        it.writeString(RESPONSE_FIELDS[34], this@Collectable.printer)
        it.writeList(RESPONSE_FIELDS[35], this@Collectable.provenances, { listItem, listItemWriter
            -> listItem?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } })
        it.writeString(RESPONSE_FIELDS[36], this@Collectable.publisher)
        it.writeList(RESPONSE_FIELDS[37], this@Collectable.sales, { listItem, listItemWriter ->
            listItem?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } })
        // Signatures are enums, so each item goes out as its rawValue string rather than as a
        // nested object.
        it.writeList(RESPONSE_FIELDS[38], this@Collectable.signatures, { listItem, listItemWriter
            -> listItem?.forEach { item -> listItemWriter.writeString(item.rawValue) } })
        it.writeBoolean(RESPONSE_FIELDS[39], this@Collectable.signature)
        it.writeBoolean(RESPONSE_FIELDS[40], this@Collectable.isUnsigned)
        it.writeBoolean(RESPONSE_FIELDS[41], this@Collectable.studio2d)
        it.writeString(RESPONSE_FIELDS[42], this@Collectable.studio3d)
        it.writeList(RESPONSE_FIELDS[43], this@Collectable.materials, { listItem, listItemWriter ->
            listItem?.forEach { item -> listItemWriter.writeObject(item.marshaller()) } })
        it.writeString(RESPONSE_FIELDS[44], this@Collectable.title)
        it.writeBoolean(RESPONSE_FIELDS[45], this@Collectable.isTitleUnknown)
        it.writeInt(RESPONSE_FIELDS[46], this@Collectable.yearCreated)
        it.writeBoolean(RESPONSE_FIELDS[47], this@Collectable.isYearCreatedUnknown)
        it.writeInt(RESPONSE_FIELDS[48], this@Collectable.artistId)
        it.writeInt(RESPONSE_FIELDS[49], this@Collectable.imageId)
        it.writeObject(RESPONSE_FIELDS[50], this@Collectable.acquired?.marshaller())
        it.writeString(RESPONSE_FIELDS[51], this@Collectable.selectedPriceType?.rawValue)
        it.writeDouble(RESPONSE_FIELDS[52], this@Collectable.machineEstimatedPrice)
        it.writeDouble(RESPONSE_FIELDS[53], this@Collectable.manualPriceValue)
        it.writeObject(RESPONSE_FIELDS[54], this@Collectable.manualPriceCurrencyObject?.marshaller())
        it.writeObject(RESPONSE_FIELDS[55], this@Collectable.manualEstimate?.marshaller())
        it.writeBoolean(RESPONSE_FIELDS[56], this@Collectable.indexToMarket)
        it.writeDouble(RESPONSE_FIELDS[57], this@Collectable.currentEstimatedPrice)
        it.writeBoolean(RESPONSE_FIELDS[58], this@Collectable.measurementsIncludeFrame)
        it.writeString(RESPONSE_FIELDS[59], this@Collectable.measurementsUnit?.rawValue)
        // Each unit's value is written exactly as held, and nothing here converts between cm, mm
        // and inch. Setting measurementsWidthCm to 10.0 does not make measurementsWidthMm 100.0;
        // every unit field carries whatever was set for it.
        it.writeDouble(RESPONSE_FIELDS[60], this@Collectable.measurementsWidthCm)
        it.writeDouble(RESPONSE_FIELDS[61], this@Collectable.measurementsHeightCm)
        it.writeDouble(RESPONSE_FIELDS[62], this@Collectable.measurementsDepthCm)
        it.writeDouble(RESPONSE_FIELDS[63], this@Collectable.measurementsWidthMm)
        it.writeDouble(RESPONSE_FIELDS[64], this@Collectable.measurementsHeightMm)
        it.writeDouble(RESPONSE_FIELDS[65], this@Collectable.measurementsDepthMm)
        it.writeDouble(RESPONSE_FIELDS[66], this@Collectable.measurementsWidthInch)
        it.writeDouble(RESPONSE_FIELDS[67], this@Collectable.measurementsHeightInch)
        it.writeDouble(RESPONSE_FIELDS[68], this@Collectable.measurementsDepthInch)
        // A null sheetUnit writes null, the same as the other enum fields.
        it.writeString(RESPONSE_FIELDS[69], this@Collectable.sheetUnit?.rawValue ?: null)
        it.writeDouble(RESPONSE_FIELDS[70], this@Collectable.sheetWidth)
        it.writeDouble(RESPONSE_FIELDS[71], this@Collectable.sheetHeight)
        it.writeDouble(RESPONSE_FIELDS[72], this@Collectable.sheetHeightCm)
        it.writeDouble(RESPONSE_FIELDS[73], this@Collectable.sheetWidthCm)
        it.writeDouble(RESPONSE_FIELDS[74], this@Collectable.sheetWidthMm)
        it.writeDouble(RESPONSE_FIELDS[75], this@Collectable.sheetHeightMm)
        it.writeDouble(RESPONSE_FIELDS[76], this@Collectable.sheetWidthInch)
        it.writeDouble(RESPONSE_FIELDS[77], this@Collectable.sheetHeightInch)
        // The ids are held and written as Double values, one writeDouble per item; a null list
        // writes no items.
        it.writeList(RESPONSE_FIELDS[78], this@Collectable.shopifyIds, { listItem, listItemWriter
            -> listItem?.forEach { item -> listItemWriter.writeDouble(item) } })
      }
    }

    companion object
  }

}
