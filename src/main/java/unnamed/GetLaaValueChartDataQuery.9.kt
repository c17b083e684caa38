package unnamed

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

class GetLaaValueChartDataQuery(
  val artworkName: Input<String?>,
  val laaId: Input<Int?>
) : Query<GetLaaValueChartDataQuery.Data, GetLaaValueChartDataQuery.Data, Operation.Variables> {

  /**
   * The query pieces are joined with no newlines, so each piece starts with spaces to keep tokens
   * apart. The dollar signs are escaped so Kotlin does not treat them as string templates.
   */
  companion object {
    /**
     * The raw GraphQL document, as a String. This is the exact String that is sent to the API.
     */
    val QUERY_DOCUMENT: String = "query GetLaaValueChartData(\$artworkName: String, \$laaId: Int) {" +
        "  artwork(name: \$artworkName, laaId: \$laaId) {" +
        "    __typename" +
        "    id" +
        "    laaIds" +
        "    name" +
        "    creationYear" +
        "    measurementsHeight" +
        "    measurementsWidth" +
        "    measurementsDepth" +
        "    measurementsUnit" +
        "    dateLastSold" +
        "    currentEstimatedPrice" +
        "    estimatedPriceMin" +
        "    estimatedPriceMax" +
        "    artist {" +
        "      __typename" +
        "      id" +
        "      name" +
        "      gender" +
        "      nationality" +
        "      dobMin" +
        "      dobMax" +
        "      gender" +
        "    }" +
        "    image {" +
        "      __typename" +
        "      id" +
        "      iipImageNumber" +
        "      imageWidth" +
        "      imageHeight" +
        "    }" +
        "  }" +
        "}"

    /**
     * The GraphQL operation name
     */
    val OPERATION_NAME: OperationName = OperationName { "GetLaaValueChartData" }
  }

  /**
   * Mirrors the artwork selection in QUERY_DOCUMENT. A field added to the query needs a property
   * here plus matching entries in RESPONSE_FIELDS, marshaller() and invoke().
   */
  data class Artwork2(
    /**
     * Typename of GraphQL type
     */
    val __typename: String = "Artwork",
    val id: Int?,
    val laaIds: List<Int?>?,
    val name: String?,
    val creationYear: Int?,
    val measurementsHeight: Double?,
    val measurementsWidth: Double?,
    val measurementsDepth: Double?,
    val measurementsUnit: String?,
    val dateLastSold: Any?,
    val currentEstimatedPrice: Double?,
    val estimatedPriceMin: Double?,
    val estimatedPriceMax: Double?,
    val artist: Artist2?,
    val image: Image2?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this.id)
        // Both the list and its items may be null. A null item is written as an explicit null so
        // the list keeps its length and positions.
        writer.writeList(RESPONSE_FIELDS[2], this.laaIds) { items, listItemWriter ->
          items?.forEach { it -> if(it != null) { listItemWriter.writeInt(it) } else { listItemWriter.writeNull() } }
        }
        writer.writeString(RESPONSE_FIELDS[3], this.name)
        writer.writeInt(RESPONSE_FIELDS[4], this.creationYear)
        writer.writeDouble(RESPONSE_FIELDS[5], this.measurementsHeight)
        writer.writeDouble(RESPONSE_FIELDS[6], this.measurementsWidth)
        writer.writeDouble(RESPONSE_FIELDS[7], this.measurementsDepth)
        writer.writeString(RESPONSE_FIELDS[8], this.measurementsUnit)
        // The cast is needed because the array is typed as plain ResponseField. Index 9 must stay
        // a forCustomType entry, or the cast throws at runtime.
        writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, this.dateLastSold)
        writer.writeDouble(RESPONSE_FIELDS[10], this.currentEstimatedPrice)
        writer.writeDouble(RESPONSE_FIELDS[11], this.estimatedPriceMin)
        writer.writeDouble(RESPONSE_FIELDS[12], this.estimatedPriceMax)
        // A missing artist or image passes a null marshaller, which writes the field as null.
        writer.writeObject(RESPONSE_FIELDS[13], this.artist?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[14], this.image?.marshaller())
      }
    }

    companion object {
      /**
       * The order here is a contract: marshaller() and invoke() both address fields by index, so
       * inserting or reordering an entry shifts every later index and pairs values with the wrong
       * field names.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forList("laaIds", "laaIds", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forInt("creationYear", "creationYear", null, true, null),
        ResponseField.forDouble("measurementsHeight", "measurementsHeight", null, true, null),
        ResponseField.forDouble("measurementsWidth", "measurementsWidth", null, true, null),
        ResponseField.forDouble("measurementsDepth", "measurementsDepth", null, true, null),
        ResponseField.forString("measurementsUnit", "measurementsUnit", null, true, null),
        ResponseField.forCustomType("dateLastSold", "dateLastSold", null, true, CustomType.DATE, null),
        ResponseField.forDouble("currentEstimatedPrice", "currentEstimatedPrice", null, true, null),
        ResponseField.forDouble("estimatedPriceMin", "estimatedPriceMin", null, true, null),
        ResponseField.forDouble("estimatedPriceMax", "estimatedPriceMax", null, true, null),
        ResponseField.forObject("artist", "artist", null, true, null),
        ResponseField.forObject("image", "image", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork2 {
        // Only __typename is declared non-nullable, so a response without it fails on the !! here.
        // Every other field, including artist and image, may come back null.
        return Artwork2(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1]),
          laaIds = reader.readList(RESPONSE_FIELDS[2]) { reader -> reader.readInt() },
          name = reader.readString(RESPONSE_FIELDS[3]),
          creationYear = reader.readInt(RESPONSE_FIELDS[4]),
          measurementsHeight = reader.readDouble(RESPONSE_FIELDS[5]),
          measurementsWidth = reader.readDouble(RESPONSE_FIELDS[6]),
          measurementsDepth = reader.readDouble(RESPONSE_FIELDS[7]),
          measurementsUnit = reader.readString(RESPONSE_FIELDS[8]),
          dateLastSold = reader.readCustomType<Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
          currentEstimatedPrice = reader.readDouble(RESPONSE_FIELDS[10]),
          estimatedPriceMin = reader.readDouble(RESPONSE_FIELDS[11]),
          estimatedPriceMax = reader.readDouble(RESPONSE_FIELDS[12]),
          artist = reader.readObject<Artist2>(RESPONSE_FIELDS[13]) { reader ->
            Artist2(reader)
          },
          image = reader.readObject<Image2>(RESPONSE_FIELDS[14]) { reader ->
            Image2(reader)
          }
        )
      }

      /**
       * Adapts invoke() to the ResponseFieldMapper interface expected by readers.
       */
      fun Mapper(): ResponseFieldMapper<Artwork2> {
        return ResponseFieldMapper { reader ->
          Artwork2(reader)
        }
      }
    }
  }
}
