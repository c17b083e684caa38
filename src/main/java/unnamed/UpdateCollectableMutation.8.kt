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

  /**
   * Holds the updateCollectable result. Every field is nullable, so a missing value stays null
   * rather than falling back to a default, and the marshaller writes that null as it is.
   */
  public class UpdateCollectable(
    public val __typename: String?,
    public val id: Int?,
    public val artist: Artist?,
    public val appraisals: List<Appraisal>?,
    public val certificateOfAuthentity: String?,
    public val category: Category?,
    public val currentEstimatedPriceHigh: Double?,
    public val currentEstimatedPriceLow: Double?,
    public val cognitoUserId: String?,
    public val conceptionYear: Int?,
    public val condition: ConditionEnum?,
    public val damages: List<Damage>?,
    public val descriptionId: Int?,
    public val editionCurrent: Int?,
    public val editionSize: Int?,
    public val editionUniqueType: String?,
    public val editionType: EditionTypeEnum?,
    public val estate: Boolean?,
    public val exhibitions: String?,
    public val foundry: String?,
    public val framed: Boolean?,
    public val hasEditions: Boolean?,
    public val image: Image?,
    public val inscription: String?,
    public val letterOfAuthenticity: String?,
    public val literature: String?,
    public val markings: String?,
    public val notes: String?,
    public val plate: String?,
    public val priceChange12mo: Double?,
    public val priceChange24mo: Double?,
    public val priceMomentum12mo: Double?,
    public val priceMomentum24mo: Double?,
    public val priceMomentum60mo: Double?,
    public val printer: String?,
    public val provenances: List<Provenance>?,
    public val publisher: String?,
    public val sales: List<Sale>?,
    public val signatures: List<SignatureEnum>?,
    public val signature: Boolean?,
    public val isUnsigned: Boolean?,
    public val studio2d: Boolean?,
    public val studio3d: String?,
    public val materials: List<Material>?,
    public val title: String?,
    public val isTitleUnknown: Boolean?,
    public val yearCreated: Int?,
    public val isYearCreatedUnknown: Boolean?,
    public val artistId: Int?,
    public val imageId: Int?,
    public val acquired: Acquired?,
    public val selectedPriceType: SelectedPriceTypeEnum?,
    public val machineEstimatedPrice: Double?,
    public val manualPriceValue: Double?,
    public val manualPriceCurrencyObject: ManualPriceCurrencyObject?,
    public val manualEstimate: ManualEstimate?,
    public val indexToMarket: Boolean?,
    public val manualPriceCurrency: String?,
    public val measurementsIncludeFrame: Boolean?,
    public val measurementsUnit: UnitsEnum?,
    public val measurementsWidthCm: Double?,
    public val measurementsHeightCm: Double?,
    public val measurementsDepthCm: Double?,
    public val measurementsWidthMm: Double?,
    public val measurementsHeightMm: Double?,
    public val measurementsDepthMm: Double?,
    public val measurementsWidthInch: Double?,
    public val measurementsHeightInch: Double?,
    private val measurementsDepthInch: Double?,
    private val sheetUnit: UnitsEnum?,
    private val sheetWidth: Double?,
    private val sheetHeight: Double?,
    private val sheetHeightCm: Double?,
    private val sheetWidthCm: Double?,
    private val sheetWidthMm: Double?,
    private val sheetHeightMm: Double?,
    private val sheetWidthInch: Double?,
    private val sheetHeightInch: Double?
  ) {
    // These properties are private and read through explicit getters. Making any of them a public
    // val would generate a JVM getter with the same name and signature, which clashes with these
    // functions, so change one side only together with the other.
    public fun getMeasurementsDepthInch(): Double? = measurementsDepthInch

    public fun getSheetUnit(): UnitsEnum? = sheetUnit

    public fun getSheetWidth(): Double? = sheetWidth

    public fun getSheetHeight(): Double? = sheetHeight

    public fun getSheetHeightCm(): Double? = sheetHeightCm

    public fun getSheetWidthCm(): Double? = sheetWidthCm

    public fun getSheetWidthMm(): Double? = sheetWidthMm

    public fun getSheetHeightMm(): Double? = sheetHeightMm

    public fun getSheetWidthInch(): Double? = sheetWidthInch

    public fun getSheetHeightInch(): Double? = sheetHeightInch

    // Writes every field at a fixed RESPONSE_FIELDS index, 0 through 77, in declaration order.
    // Each index must point at the entry describing that same field and type. Moving a field or
    // inserting one without shifting the later indices writes values under the wrong key.
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      // A null nested object reaches writeObject as null, so the field is written empty instead of
      // throwing.
      it.writeObject(RESPONSE_FIELDS[2], artist?.marshaller())
      // A null list reaches the lambda as null, and the safe call then writes no items. An empty
      // list also writes no items. Each element is written through its own marshaller, so element
      // order is kept.
      it.writeList(RESPONSE_FIELDS[3], appraisals) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      it.writeString(RESPONSE_FIELDS[4], certificateOfAuthentity)
      it.writeObject(RESPONSE_FIELDS[5], category?.marshaller())
      it.writeDouble(RESPONSE_FIELDS[6], currentEstimatedPriceHigh)
      it.writeDouble(RESPONSE_FIELDS[7], currentEstimatedPriceLow)
      it.writeString(RESPONSE_FIELDS[8], cognitoUserId)
      it.writeInt(RESPONSE_FIELDS[9], conceptionYear)
      // Enum fields are sent as their rawValue string. A null enum writes a null string rather
      // than a default constant.
      it.writeString(RESPONSE_FIELDS[10], condition?.rawValue)
      it.writeList(RESPONSE_FIELDS[11], damages) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      it.writeInt(RESPONSE_FIELDS[12], descriptionId)
      it.writeInt(RESPONSE_FIELDS[13], editionCurrent)
      it.writeInt(RESPONSE_FIELDS[14], editionSize)
      it.writeString(RESPONSE_FIELDS[15], editionUniqueType)
      it.writeString(RESPONSE_FIELDS[16], editionType?.rawValue)
      it.writeBoolean(RESPONSE_FIELDS[17], estate)
      it.writeString(RESPONSE_FIELDS[18], exhibitions)
      it.writeString(RESPONSE_FIELDS[19], foundry)
      it.writeBoolean(RESPONSE_FIELDS[20], framed)
      it.writeBoolean(RESPONSE_FIELDS[21], hasEditions)
      it.writeObject(RESPONSE_FIELDS[22], image?.marshaller())
      it.writeString(RESPONSE_FIELDS[23], inscription)
      it.writeString(RESPONSE_FIELDS[24], letterOfAuthenticity)
      it.writeString(RESPONSE_FIELDS[25], literature)
      it.writeString(RESPONSE_FIELDS[26], markings)
      it.writeString(RESPONSE_FIELDS[27], notes)
      it.writeString(RESPONSE_FIELDS[28], plate)
      it.writeDouble(RESPONSE_FIELDS[29], priceChange12mo)
      it.writeDouble(RESPONSE_FIELDS[30], priceChange24mo)
      it.writeDouble(RESPONSE_FIELDS[31], priceMomentum12mo)
      it.writeDouble(RESPONSE_FIELDS[32], priceMomentum24mo)
      it.writeDouble(RESPONSE_FIELDS[33], priceMomentum60mo)
      it.writeString(RESPONSE_FIELDS[34], printer)
      it.writeList(RESPONSE_FIELDS[35], provenances) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      it.writeString(RESPONSE_FIELDS[36], publisher)
      it.writeList(RESPONSE_FIELDS[37], sales) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      // Unlike the other lists, signatures are written as plain strings taken from each enum's
      // rawValue rather than as nested objects.
      it.writeList(RESPONSE_FIELDS[38], signatures) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it.rawValue) }
      }
      it.writeBoolean(RESPONSE_FIELDS[39], signature)
      it.writeBoolean(RESPONSE_FIELDS[40], isUnsigned)
      it.writeBoolean(RESPONSE_FIELDS[41], studio2d)
      it.writeString(RESPONSE_FIELDS[42], studio3d)
      it.writeList(RESPONSE_FIELDS[43], materials) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      it.writeString(RESPONSE_FIELDS[44], title)
      it.writeBoolean(RESPONSE_FIELDS[45], isTitleUnknown)
      it.writeInt(RESPONSE_FIELDS[46], yearCreated)
      it.writeBoolean(RESPONSE_FIELDS[47], isYearCreatedUnknown)
      it.writeInt(RESPONSE_FIELDS[48], artistId)
      it.writeInt(RESPONSE_FIELDS[49], imageId)
      it.writeObject(RESPONSE_FIELDS[50], acquired?.marshaller())
      it.writeString(RESPONSE_FIELDS[51], selectedPriceType?.rawValue)
      it.writeDouble(RESPONSE_FIELDS[52], machineEstimatedPrice)
      it.writeDouble(RESPONSE_FIELDS[53], manualPriceValue)
      it.writeObject(RESPONSE_FIELDS[54], manualPriceCurrencyObject?.marshaller())
      it.writeObject(RESPONSE_FIELDS[55], manualEstimate?.marshaller())
      it.writeBoolean(RESPONSE_FIELDS[56], indexToMarket)
      it.writeString(RESPONSE_FIELDS[57], manualPriceCurrency)
      it.writeBoolean(RESPONSE_FIELDS[58], measurementsIncludeFrame)
      it.writeString(RESPONSE_FIELDS[59], measurementsUnit?.rawValue)
      // The cm, mm and inch values are separate fields written exactly as held. None is derived
      // from another here, so a width of 10.0 cm does not fill in 100.0 mm or any inch value.
      it.writeDouble(RESPONSE_FIELDS[60], measurementsWidthCm)
      it.writeDouble(RESPONSE_FIELDS[61], measurementsHeightCm)
      it.writeDouble(RESPONSE_FIELDS[62], measurementsDepthCm)
      it.writeDouble(RESPONSE_FIELDS[63], measurementsWidthMm)
      it.writeDouble(RESPONSE_FIELDS[64], measurementsHeightMm)
      it.writeDouble(RESPONSE_FIELDS[65], measurementsDepthMm)
      it.writeDouble(RESPONSE_FIELDS[66], measurementsWidthInch)
      it.writeDouble(RESPONSE_FIELDS[67], measurementsHeightInch)
      it.writeDouble(RESPONSE_FIELDS[68], measurementsDepthInch)
      // The sheet unit follows the same enum rule. Only sheetUnit accompanies the sheet sizes,
      // while the measurements use measurementsUnit.
      it.writeString(RESPONSE_FIELDS[69], sheetUnit?.rawValue ?: null)
      it.writeDouble(RESPONSE_FIELDS[70], sheetWidth)
      it.writeDouble(RESPONSE_FIELDS[71], sheetHeight)
      it.writeDouble(RESPONSE_FIELDS[72], sheetHeightCm)
      it.writeDouble(RESPONSE_FIELDS[73], sheetWidthCm)
      it.writeDouble(RESPONSE_FIELDS[74], sheetWidthMm)
      it.writeDouble(RESPONSE_FIELDS[75], sheetHeightMm)
      it.writeDouble(RESPONSE_FIELDS[76], sheetWidthInch)
      it.writeDouble(RESPONSE_FIELDS[77], sheetHeightInch)
    }

  }

}
