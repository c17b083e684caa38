/*
 * Serializes one collectable artwork into GraphQL input fields through Apollo's
 * InputFieldMarshaller. The only required member is the integer id; every other member is an
 * Apollo Input that defaults to absent. When Apollo asks for the fields, the marshaller goes
 * through them in declaration order and hands each defined one to the writer. Absent members are
 * skipped. Enums are sent as their raw strings, and nested objects and list elements are written
 * through their own marshaller() calls, so their output is part of this object's output.
 */
package type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * The input object sent when passing a collectable artwork
 */
data class CollectableInput(
    val id: Int,
    val artist: Input<InputIdOnly> = Input.absent(),
    val category: Input<InputIdOnly> = Input.absent(),
    val certificateOfAuthentity: Input<String> = Input.absent(),
    val conceptionYear: Input<Int> = Input.absent(),
    val condition: Input<ConditionEnum> = Input.absent(),
    val editionType: Input<EditionTypeEnum> = Input.absent(),
    val editionCurrent: Input<Int> = Input.absent(),
    val editionSize: Input<Int> = Input.absent(),
    val estate: Input<Boolean> = Input.absent(),
    val exhibitions: Input<String> = Input.absent(),
    val framed: Input<Boolean> = Input.absent(),
    val foundry: Input<String> = Input.absent(),
    val inscription: Input<String> = Input.absent(),
    val indexToMarket: Input<Boolean> = Input.absent(),
    val notes: Input<String> = Input.absent(),
    val manualPriceCurrency: Input<String> = Input.absent(),
    val manualPriceValue: Input<Double> = Input.absent(),
    val measurementsWidth: Input<Double> = Input.absent(),
    val measurementsHeight: Input<Double> = Input.absent(),
    val measurementsDepth: Input<Double> = Input.absent(),
    val measurementsUnit: Input<UnitsEnum> = Input.absent(),
    val measurementsIncludeFrame: Input<Boolean> = Input.absent(),
    val literature: Input<String> = Input.absent(),
    val printer: Input<String> = Input.absent(),
    val publisher: Input<String> = Input.absent(),
    val selectedPriceType: Input<SelectedPriceTypeEnum> = Input.absent(),
    val sheetHeight: Input<Double> = Input.absent(),
    val sheetWidth: Input<Double> = Input.absent(),
    val sheetUnit: Input<UnitsEnum> = Input.absent(),
    val signature: Input<Boolean> = Input.absent(),
    val isUnsigned: Input<Boolean> = Input.absent(),
    val studio2d: Input<Boolean> = Input.absent(),
    val studio3d: Input<String> = Input.absent(),
    val title: Input<String> = Input.absent(),
    val isTitleUnknown: Input<Boolean> = Input.absent(),
    val yearCreated: Input<Int> = Input.absent(),
    val isYearCreatedUnknown: Input<Boolean> = Input.absent(),
    val damages: Input<List<InputIdOnly?>> = Input.absent(),
    val materials: Input<List<InputIdOnly?>> = Input.absent(),
    val signatures: Input<List<SignatureEnum?>> = Input.absent(),
    val substrates: Input<List<InputIdOnly?>> = Input.absent(),
    val surfaces: Input<List<InputIdOnly?>> = Input.absent(),
    val acquired: Input<InputAcquired> = Input.absent(),
    val manualEstimate: Input<ManualEstimateInput> = Input.absent()
) : InputType {
  // The returned lambda reads this instance's properties only when Apollo invokes it with a
  // writer, not when marshaller() is called. The instance is a data class of vals, so the output
  // matches the values it was built with. For example, with id = 7 and only title built from
  // "Untitled", the writer receives exactly two calls: writeInt("id", 7) and then
  // writeString("title", "Untitled"). No other key is emitted.
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeInt("id", this.id)
    // The defined check separates an omitted field from one set on purpose. A defined Input whose
    // value is null still reaches writeObject, because the safe call gives null instead of a
    // nested marshaller.
    if (this.artist.defined) {
      writer.writeObject("artist", this.artist.value?.marshaller())
    }
    if (this.category.defined) {
      writer.writeObject("category", this.category.value?.marshaller())
    }
    if (this.certificateOfAuthentity.defined) {
      writer.writeString("certificateOfAuthentity", this.certificateOfAuthentity.value)
    }
    if (this.conceptionYear.defined) {
      writer.writeInt("conceptionYear", this.conceptionYear.value)
    }
    // Enum fields are not written as Kotlin enum names. The enum's rawValue string is written
    // instead, and a defined null enum becomes a null string argument.
    if (this.condition.defined) {
      writer.writeString("condition", this.condition.value?.rawValue)
    }
    if (this.editionType.defined) {
      writer.writeString("editionType", this.editionType.value?.rawValue)
    }
    if (this.editionCurrent.defined) {
      writer.writeInt("editionCurrent", this.editionCurrent.value)
    }
    if (this.editionSize.defined) {
      writer.writeInt("editionSize", this.editionSize.value)
    }
    // Boolean fields follow the same rule as the others. A defined false is written, so false and
    // absent stay different on the wire.
    if (this.estate.defined) {
      writer.writeBoolean("estate", this.estate.value)
    }
    if (this.exhibitions.defined) {
      writer.writeString("exhibitions", this.exhibitions.value)
    }
    if (this.framed.defined) {
      writer.writeBoolean("framed", this.framed.value)
    }
    if (this.foundry.defined) {
      writer.writeString("foundry", this.foundry.value)
    }
    if (this.inscription.defined) {
      writer.writeString("inscription", this.inscription.value)
    }
    if (this.indexToMarket.defined) {
      writer.writeBoolean("indexToMarket", this.indexToMarket.value)
    }
    if (this.notes.defined) {
      writer.writeString("notes", this.notes.value)
    }
    if (this.manualPriceCurrency.defined) {
      writer.writeString("manualPriceCurrency", this.manualPriceCurrency.value)
    }
    // Prices and all measurement and sheet sizes are written as doubles. No currency or unit
    // conversion happens here; the currency and unit travel as their own separate fields.
    if (this.manualPriceValue.defined) {
      writer.writeDouble("manualPriceValue", this.manualPriceValue.value)
    }
    if (this.measurementsWidth.defined) {
      writer.writeDouble("measurementsWidth", this.measurementsWidth.value)
    }
    if (this.measurementsHeight.defined) {
      writer.writeDouble("measurementsHeight", this.measurementsHeight.value)
    }
    if (this.measurementsDepth.defined) {
      writer.writeDouble("measurementsDepth", this.measurementsDepth.value)
    }
    if (this.measurementsUnit.defined) {
      writer.writeString("measurementsUnit", this.measurementsUnit.value?.rawValue)
    }
    if (this.measurementsIncludeFrame.defined) {
      writer.writeBoolean("measurementsIncludeFrame", this.measurementsIncludeFrame.value)
    }
    if (this.literature.defined) {
      writer.writeString("literature", this.literature.value)
    }
    if (this.printer.defined) {
      writer.writeString("printer", this.printer.value)
    }
    if (this.publisher.defined) {
      writer.writeString("publisher", this.publisher.value)
    }
    // selectedPriceType is an enum, so like condition, editionType and the unit fields it is sent
    // as its rawValue.
    if (this.selectedPriceType.defined) {
      writer.writeString("selectedPriceType", this.selectedPriceType.value?.rawValue)
    }
    if (this.sheetHeight.defined) {
      writer.writeDouble("sheetHeight", this.sheetHeight.value)
    }
    if (this.sheetWidth.defined) {
      writer.writeDouble("sheetWidth", this.sheetWidth.value)
    }
    if (this.sheetUnit.defined) {
      writer.writeString("sheetUnit", this.sheetUnit.value?.rawValue)
    }
    if (this.signature.defined) {
      writer.writeBoolean("signature", this.signature.value)
    }
    if (this.isUnsigned.defined) {
      writer.writeBoolean("isUnsigned", this.isUnsigned.value)
    }
    if (this.studio2d.defined) {
      writer.writeBoolean("studio2d", this.studio2d.value)
    }
    if (this.studio3d.defined) {
      writer.writeString("studio3d", this.studio3d.value)
    }
    if (this.title.defined) {
      writer.writeString("title", this.title.value)
    }
    if (this.isTitleUnknown.defined) {
      writer.writeBoolean("isTitleUnknown", this.isTitleUnknown.value)
    }
    if (this.yearCreated.defined) {
      writer.writeInt("yearCreated", this.yearCreated.value)
    }
    if (this.isYearCreatedUnknown.defined) {
      writer.writeBoolean("isYearCreatedUnknown", this.isYearCreatedUnknown.value)
    }
    // For lists, the let block builds a ListWriter only when the list itself is non-null. A
    // defined null list passes null to writeList. Each element is written in list order, and a
    // null element goes through writeObject as null rather than being dropped. For example, [a,
    // null, b] produces three entries, with the middle one null.
    if (this.damages.defined) {
      writer.writeList("damages", this.damages.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      })
    }
    if (this.materials.defined) {
      writer.writeList("materials", this.materials.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      })
    }
    // signatures holds enums rather than objects, so each element is written with writeString of
    // its rawValue. A null element produces a null string entry.
    if (this.signatures.defined) {
      writer.writeList("signatures", this.signatures.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { item ->
            listItemWriter.writeString(item?.rawValue)
          }
        }
      })
    }
    if (this.substrates.defined) {
      writer.writeList("substrates", this.substrates.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      })
    }
    if (this.surfaces.defined) {
      writer.writeList("surfaces", this.surfaces.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      })
    }
    // acquired and manualEstimate are written as nested objects through their own marshallers,
    // just like artist and category.
    if (this.acquired.defined) {
      writer.writeObject("acquired", this.acquired.value?.marshaller())
    }
    // This is the last field written, so any field added to the constructor also needs its own
    // defined check in this block, or it is never sent.
    if (this.manualEstimate.defined) {
      writer.writeObject("manualEstimate", this.manualEstimate.value?.marshaller())
    }
  }

}
