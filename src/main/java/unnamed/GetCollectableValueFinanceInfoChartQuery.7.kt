package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class GetCollectableValueFinanceInfoChartQuery(
  val id: Int
) : Query<GetCollectableValueFinanceInfoChartQuery.Data, GetCollectableValueFinanceInfoChartQuery.Data, Operation.Variables> {

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        // This must match the operation name inside QUERY_DOCUMENT.
        return "GetCollectableValueFinanceInfoChart"
      }
    }

    /**
     * Minified once when the companion is initialised, so every instance sends the same compact
     * document text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetCollectableValueFinanceInfoChart(${'$'}id: Int!) {
      |  collectableValueFinanceInfoChart(id: ${'$'}id) {
      |    __typename
      |  }
      |}
      """.trimMargin()
    )
  }

  data class Artwork(
    val __typename: String = "Artwork",
    val id: Int?,
    val laaIds: List<Int>?,
    val name: String?,
    val creationYear: Int?,
    val measurementsHeight: Double?,
    val measurementsWidth: Double?,
    val measurementsDepth: Double?,
    val measurementsUnit: String?,
    val artistId: Int?,
    val artist: Artist1?,
    val image: Image1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Artwork.id)
      // A null list is written as null; an empty list writes a list with no items.
      writer.writeList(RESPONSE_FIELDS[2], this@Artwork.laaIds) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeInt(value)
        }
      }
      writer.writeString(RESPONSE_FIELDS[3], this@Artwork.name)
      writer.writeInt(RESPONSE_FIELDS[4], this@Artwork.creationYear)
      writer.writeDouble(RESPONSE_FIELDS[5], this@Artwork.measurementsHeight)
      writer.writeDouble(RESPONSE_FIELDS[6], this@Artwork.measurementsWidth)
      writer.writeDouble(RESPONSE_FIELDS[7], this@Artwork.measurementsDepth)
      writer.writeString(RESPONSE_FIELDS[8], this@Artwork.measurementsUnit)
      writer.writeInt(RESPONSE_FIELDS[9], this@Artwork.artistId)
      // A null artist or image writes a null object, which the nullable field entries allow.
      writer.writeObject(RESPONSE_FIELDS[10], this@Artwork.artist?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[11], this@Artwork.image?.marshaller())
    }

    companion object {
      /**
       * Each index here is shared by marshaller() and invoke(), so reordering, inserting or
       * removing an entry shifts every field read and written after it.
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
          ResponseField.forInt("artistId", "artistId", null, true, null),
          ResponseField.forObject("artist", "artist", null, true, null),
          ResponseField.forObject("image", "image", null, true, null)
      )

      /**
       * The nested reader lambdas reuse the name reader on purpose, which would otherwise warn.
       */
      @Suppress("NAME_SHADOWING")
      operator fun invoke(reader: ResponseReader): Artwork {
        // __typename is declared non-nullable, so a missing value fails here with a
        // NullPointerException instead of producing an Artwork.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val laaIds = reader.readList<Int>(RESPONSE_FIELDS[2]) { reader ->
          reader.readInt()
        }
        val name = reader.readString(RESPONSE_FIELDS[3])
        val creationYear = reader.readInt(RESPONSE_FIELDS[4])
        val measurementsHeight = reader.readDouble(RESPONSE_FIELDS[5])
        val measurementsWidth = reader.readDouble(RESPONSE_FIELDS[6])
        val measurementsDepth = reader.readDouble(RESPONSE_FIELDS[7])
        val measurementsUnit = reader.readString(RESPONSE_FIELDS[8])
        val artistId = reader.readInt(RESPONSE_FIELDS[9])
        val artist = reader.readObject<Artist1>(RESPONSE_FIELDS[10]) { reader ->
          Artist1(reader)
        }

        val image = reader.readObject<Image1>(RESPONSE_FIELDS[11]) { reader ->
          Image1(reader)
        }

        return Artwork(
            __typename = __typename,
            id = id,
            laaIds = laaIds,
            name = name,
            creationYear = creationYear,
            measurementsHeight = measurementsHeight,
            measurementsWidth = measurementsWidth,
            measurementsDepth = measurementsDepth,
            measurementsUnit = measurementsUnit,
            artistId = artistId,
            artist = artist,
            image = image
        )
      }

      /**
       * Capitalised to read like a type, which is why the naming warning is suppressed.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper.invoke {
        Artwork(it)
      }
    }
  }
}
