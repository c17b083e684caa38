package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

class GetLaaValueChartDataQuery : Query<Data, Data, Operation.Variables> {
  /**
   * __typename defaults to "Artwork", so hand-built instances marshal with the expected type name.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val id: Int?,
    val laaIds: List<Int?>?,
    val name: String?,
    val creationYear: Int?,
    val measurementsHeight: Double?,
    val measurementsWidth: Double?,
    val measurementsDepth: Double?,
    val measurementsUnit: String?,
    val priceMomentum12mo: Double?,
    val priceMomentum24mo: Double?,
    val priceMomentum60mo: Double?,
    val dateLastSold: Any?,
    val currentEstimatedPrice: Double?,
    val estimatedPriceMin: Double?,
    val estimatedPriceMax: Double?,
    val artist: Artist?,
    val image: Image?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        // A null list writes no items, and null items are passed through as they are.
        writer.writeList(RESPONSE_FIELDS[2], laaIds) { value, listItemWriter -> value?.forEach { listItemWriter.writeInt(it) } }
        writer.writeString(RESPONSE_FIELDS[3], name)
        writer.writeInt(RESPONSE_FIELDS[4], creationYear)
        writer.writeDouble(RESPONSE_FIELDS[5], measurementsHeight)
        writer.writeDouble(RESPONSE_FIELDS[6], measurementsWidth)
        writer.writeDouble(RESPONSE_FIELDS[7], measurementsDepth)
        writer.writeString(RESPONSE_FIELDS[8], measurementsUnit)
        writer.writeDouble(RESPONSE_FIELDS[9], priceMomentum12mo)
        writer.writeDouble(RESPONSE_FIELDS[10], priceMomentum24mo)
        writer.writeDouble(RESPONSE_FIELDS[11], priceMomentum60mo)
        // The cast holds only while index 12 is the forCustomType entry; reordering the array
        // turns this into a ClassCastException at write time.
        writer.writeCustom(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField, dateLastSold)
        writer.writeDouble(RESPONSE_FIELDS[13], currentEstimatedPrice)
        writer.writeDouble(RESPONSE_FIELDS[14], estimatedPriceMin)
        writer.writeDouble(RESPONSE_FIELDS[15], estimatedPriceMax)
        // A null artist or image is written as a null object, not skipped.
        writer.writeObject(RESPONSE_FIELDS[16], artist?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[17], image?.marshaller())
      }
    }

    companion object {
      /**
       * Indices here are shared by marshaller() and invoke(), so inserting or reordering an entry
       * shifts every later field in both. Only __typename is declared non-nullable (the false
       * flag); every other field may be absent or null.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forList("laaIds", "laaIds", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forInt("creationYear", "creationYear", null, true, null),
        ResponseField.forDouble("measurementsHeight", "measurementsHeight", null, true, null),
        ResponseField.forDouble("measurementsWidth", "measurementsWidth", null, true, null),
        ResponseField.forDouble("measurementsDepth", "measurementsDepth", null, true, null),
        ResponseField.forString("measurementsUnit", "measurementsUnit", null, true, null),
        ResponseField.forDouble("priceMomentum12mo", "priceMomentum12mo", null, true, null),
        ResponseField.forDouble("priceMomentum24mo", "priceMomentum24mo", null, true, null),
        ResponseField.forDouble("priceMomentum60mo", "priceMomentum60mo", null, true, null),
        ResponseField.forCustomType("dateLastSold", "dateLastSold", null, true, CustomType.DATE, null),
        ResponseField.forDouble("currentEstimatedPrice", "currentEstimatedPrice", null, true, null),
        ResponseField.forDouble("estimatedPriceMin", "estimatedPriceMin", null, true, null),
        ResponseField.forDouble("estimatedPriceMax", "estimatedPriceMax", null, true, null),
        ResponseField.forObject("artist", "artist", null, true, null),
        ResponseField.forObject("image", "image", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork {
        return reader.run {
          // The !! matches the non-nullable declaration of __typename; a response without it
          // throws here instead of building a partial Artwork.
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readInt(RESPONSE_FIELDS[1])
          // Items are read as nullable Ints, so the list may hold nulls as well as being null
          // itself.
          val laaIds = readList<Int>(RESPONSE_FIELDS[2]) { reader -> reader.readInt() }
          val name = readString(RESPONSE_FIELDS[3])
          val creationYear = readInt(RESPONSE_FIELDS[4])
          val measurementsHeight = readDouble(RESPONSE_FIELDS[5])
          val measurementsWidth = readDouble(RESPONSE_FIELDS[6])
          val measurementsDepth = readDouble(RESPONSE_FIELDS[7])
          val measurementsUnit = readString(RESPONSE_FIELDS[8])
          val priceMomentum12mo = readDouble(RESPONSE_FIELDS[9])
          val priceMomentum24mo = readDouble(RESPONSE_FIELDS[10])
          val priceMomentum60mo = readDouble(RESPONSE_FIELDS[11])
          // The value comes back as Any, typed by whatever adapter is registered for
          // CustomType.DATE, so callers must cast it themselves.
          val dateLastSold = readCustomType<Any>(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField)
          val currentEstimatedPrice = readDouble(RESPONSE_FIELDS[13])
          val estimatedPriceMin = readDouble(RESPONSE_FIELDS[14])
          val estimatedPriceMax = readDouble(RESPONSE_FIELDS[15])
          val artist = readObject<Artist>(RESPONSE_FIELDS[16]) { reader ->
            Artist(reader)
          }
          val image = readObject<Image>(RESPONSE_FIELDS[17]) { reader ->
            Image(reader)
          }
          Artwork(__typename, id, laaIds, name, creationYear, measurementsHeight, measurementsWidth,
              measurementsDepth, measurementsUnit, priceMomentum12mo, priceMomentum24mo, priceMomentum60mo,
              dateLastSold, currentEstimatedPrice, estimatedPriceMin, estimatedPriceMax, artist, image)
        }
      }

      /**
       * Wraps invoke() so the generated reader fits Apollo's ResponseFieldMapper interface.
       */
      fun Mapper(): ResponseFieldMapper<Artwork> {
        return ResponseFieldMapper { reader ->
          Artwork(reader)
        }
      }
    }
  }
}
