/*
 * Defines the getLaaValueChartData GraphQL query for the Apollo API: it holds a required lot id,
 * optional similarity and version-list variables, the query text, and a tree of data classes that
 * mirror each object the query selects. Parsing runs from parse through
 * SimpleOperationResponseParser to responseFieldMapper, then to Data.invoke, which reads
 * LaaArtworkValueChartData and descends into its three sale lists and their artworks, artists and
 * images. Each data class keeps a private RESPONSE_FIELDS array whose positions are shared by its
 * invoke reader and its marshaller writer, so both sides must index the same entries. The same
 * shapes appear under numbered names because each place in the query selects its own set of
 * fields. The Mapper, Reader and Writer types near the end only forward to these companion
 * functions.
 */
package unnamed

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import type.CustomType

/**
 * The constructor parameters are the operation variables. laaLotId is always sent, matching the
 * non-null Int! in the query text. similarity and versionList default to Input.absent(), so they
 * are left out of the variables entirely unless the caller passes a defined Input. Because this is
 * a data class, two queries are equal exactly when these three inputs are equal. The private
 * variables field declared in the body does not take part in that comparison.
 */
data class GetLaaValueChartDataQuery(
    val laaLotId: Int,
    val similarity: Input<Double> = Input.absent(),
    val versionList: Input<List<String>> = Input.absent()
) : Query<GetLaaValueChartDataQuery.Data, GetLaaValueChartDataQuery.Data, Operation.Variables> {

  /**
   * Image fields as selected under repeatSales.artwork.image. Image1 and Image2 carry the same
   * seven fields but are separate types, one per selection path, so a change to one image
   * selection in QUERY_DOCUMENT needs the matching class changed as well.
   */
  data class Image(
    val __typename: String = "Image",
    val id: Int?,
    val originalUrl: String?,
    val thumbnailS3PresignedUrl: String?,
    val mediumS3PresignedUrl: String?,
    val largeS3PresignedUrl: String?,
    val s3PresignedUrl: String?
  ) {
    /**
     * Returns a lambda rather than writing at once. The writer runs it later, emitting each field
     * under the ResponseField at the same index that invoke reads from, so an object written here
     * can be read back by invoke with the same values.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], originalUrl)
      writer.writeString(RESPONSE_FIELDS[3], thumbnailS3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[4], mediumS3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[5], largeS3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[6], s3PresignedUrl)
    }

    companion object {
      /**
       * Arguments to each factory are response name, field name, arguments, optional flag and
       * conditions. Only __typename is built with optional = false; every other field is nullable,
       * which is why every property but __typename has a nullable type.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("originalUrl", "originalUrl", null, true, null),
        ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null, true, null),
        ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true, null),
        ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true, null),
        ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null)
      )

      /**
       * Fields are read by their ResponseField entries, not by position in the JSON. The !! on
       * __typename throws NullPointerException if the response carries no type name, so a
       * malformed image object fails the whole parse instead of yielding a partial Image.
       */
      operator fun invoke(reader: ResponseReader): Image =
        Image(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1]),
          originalUrl = reader.readString(RESPONSE_FIELDS[2]),
          thumbnailS3PresignedUrl = reader.readString(RESPONSE_FIELDS[3]),
          mediumS3PresignedUrl = reader.readString(RESPONSE_FIELDS[4]),
          largeS3PresignedUrl = reader.readString(RESPONSE_FIELDS[5]),
          s3PresignedUrl = reader.readString(RESPONSE_FIELDS[6])
        )

      /**
       * The capitalised function name breaks Kotlin naming rules, hence the suppression. Wrapping
       * invoke in a ResponseFieldMapper lets the companion be handed to APIs that expect a mapper
       * rather than a function reference.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Artwork as selected under repeatSales. It is the only artwork class with the three
   * priceMomentum fields, because only that selection in QUERY_DOCUMENT asks for them. This shifts
   * dateLastSold to index 12 here, against index 9 in Artwork1 and Artwork2.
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
        // The lambda gets the list itself. A null list yields no items, while each element, null
        // or not, is passed to writeInt, so [3, null, 5] is written as three entries with a null
        // in the middle.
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
        // The cast works only because entry 12 was built with forCustomType. If a field were
        // inserted before it, index 12 would point at a plain Double field and this line would
        // throw ClassCastException at write time, not at compile time.
        writer.writeCustom(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField, dateLastSold)
        writer.writeDouble(RESPONSE_FIELDS[13], currentEstimatedPrice)
        writer.writeDouble(RESPONSE_FIELDS[14], estimatedPriceMin)
        writer.writeDouble(RESPONSE_FIELDS[15], estimatedPriceMax)
        // A null artist passes null to writeObject, so the field is written as null rather than
        // being skipped. Otherwise the nested Artist marshaller is handed over and run when the
        // writer descends into the object.
        writer.writeObject(RESPONSE_FIELDS[16], artist?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[17], image?.marshaller())
      }
    }

    companion object {
      /**
       * The order follows the repeatSales.artwork selection in QUERY_DOCUMENT. Both marshaller and
       * invoke address entries by index, so reordering, adding or removing an entry means updating
       * every numeric index in this class.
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

      /**
       * run makes the reader the receiver, so the readX calls below are reader methods. The nested
       * lambdas declare their own parameter named reader, which shadows the outer one inside those
       * blocks only.
       */
      operator fun invoke(reader: ResponseReader): Artwork {
        return reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val id = readInt(RESPONSE_FIELDS[1])
          // Each list element is read as a nullable Int. If the field itself is null, laaIds is
          // null; an empty JSON array gives an empty list.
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
          // The value comes through whatever adapter the ScalarTypeAdapters passed to parse holds
          // for CustomType.DATE, so its runtime type is not fixed here; that is why the property
          // is typed Any?.
          val dateLastSold = readCustomType<Any>(RESPONSE_FIELDS[12] as ResponseField.CustomTypeField)
          val currentEstimatedPrice = readDouble(RESPONSE_FIELDS[13])
          val estimatedPriceMin = readDouble(RESPONSE_FIELDS[14])
          val estimatedPriceMax = readDouble(RESPONSE_FIELDS[15])
          // readObject hands a nested reader scoped to the artist object to the lambda. If the
          // response has null for artist, the lambda is not run and artist is null.
          val artist = readObject<Artist>(RESPONSE_FIELDS[16]) { reader ->
            Artist(reader)
          }
          val image = readObject<Image>(RESPONSE_FIELDS[17]) { reader ->
            Image(reader)
          }
          // Positional arguments must follow the constructor order exactly. Several neighbours
          // share a type (four Doubles in a row, then three more), so a swap here still compiles
          // and silently moves values between properties.
          Artwork(__typename, id, laaIds, name, creationYear, measurementsHeight, measurementsWidth,
              measurementsDepth, measurementsUnit, priceMomentum12mo, priceMomentum24mo, priceMomentum60mo,
              dateLastSold, currentEstimatedPrice, estimatedPriceMin, estimatedPriceMax, artist, image)
        }
      }

      /**
       * Returns a fresh mapper on each call; each one simply forwards to invoke above.
       */
      fun Mapper(): ResponseFieldMapper<Artwork> {
        return ResponseFieldMapper { reader ->
          Artwork(reader)
        }
      }
    }
  }

  /**
   * One entry of repeatSales. Its artwork is the Artwork type that carries the priceMomentum
   * fields. The field order here (date, auctionHouseName, url, then the estimates) follows the
   * repeatSales selection and differs from SimilarSale's.
   */
  data class RepeatSale(
    val __typename: String = "SalesItem",
    /**
     * The artwork object related to the sale
     */
    val artwork: Artwork?,
    /**
     * The timestamp of the sale
     */
    val timestamp: Int?,
    /**
     * The price of the sale
     */
    val price: Int?,
    /**
     * The date of the sale
     */
    val date: Any?,
    /**
     * The name of the auction house where the sale occurred
     */
    val auctionHouseName: String?,
    /**
     * The URL of the sale
     */
    val url: String?,
    /**
     * The minimum estimated price in USD
     */
    val priceEstimateMinUsdZeroied: Int?,
    /**
     * The maximum estimated price in USD
     */
    val priceEstimateMaxUsdZeroied: Int?,
    val similarity: Double?
  ) {
    /**
     * Writes fields in the order of RESPONSE_FIELDS. A null artwork is written as an explicit null
     * object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], artwork?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[2], timestamp)
      writer.writeInt(RESPONSE_FIELDS[3], price)
      // Entry 4 is the DATE custom field; the cast fails at run time if that position ever holds a
      // non-custom field.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, date)
      writer.writeString(RESPONSE_FIELDS[5], auctionHouseName)
      writer.writeString(RESPONSE_FIELDS[6], url)
      writer.writeInt(RESPONSE_FIELDS[7], priceEstimateMinUsdZeroied)
      writer.writeInt(RESPONSE_FIELDS[8], priceEstimateMaxUsdZeroied)
      writer.writeDouble(RESPONSE_FIELDS[9], similarity)
    }

    companion object {
      /**
       * Order matches the repeatSales selection in QUERY_DOCUMENT; marshaller and invoke both
       * depend on these positions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("artwork", "artwork", null, true, null),
          ResponseField.forInt("timestamp", "timestamp", null, true, null),
          ResponseField.forInt("price", "price", null, true, null),
          ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
          ResponseField.forString("auctionHouseName", "auctionHouseName", null, true, null),
          ResponseField.forString("url", "url", null, true, null),
          ResponseField.forInt("priceEstimateMinUsdZeroied", "priceEstimateMinUsdZeroied", null, true, null),
          ResponseField.forInt("priceEstimateMaxUsdZeroied", "priceEstimateMaxUsdZeroied", null, true, null),
          ResponseField.forDouble("similarity", "similarity", null, true, null)
      )

      /**
       * Reads each field into a local first and then builds the object with named arguments, so
       * the constructor call is independent of read order.
       */
      operator fun invoke(reader: ResponseReader): RepeatSale {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The nested artwork goes through Artwork.invoke, so it expects the priceMomentum fields
        // from the repeatSales selection.
        val artwork = reader.readObject<Artwork>(RESPONSE_FIELDS[1]) { reader ->
          Artwork(reader)
        }
        val timestamp = reader.readInt(RESPONSE_FIELDS[2])
        val price = reader.readInt(RESPONSE_FIELDS[3])
        val date = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
        val auctionHouseName = reader.readString(RESPONSE_FIELDS[5])
        val url = reader.readString(RESPONSE_FIELDS[6])
        val priceEstimateMinUsdZeroied = reader.readInt(RESPONSE_FIELDS[7])
        val priceEstimateMaxUsdZeroied = reader.readInt(RESPONSE_FIELDS[8])
        val similarity = reader.readDouble(RESPONSE_FIELDS[9])
        return RepeatSale(
        __typename = __typename,
        artwork = artwork,
        timestamp = timestamp,
        price = price,
        date = date,
        auctionHouseName = auctionHouseName,
        url = url,
        priceEstimateMinUsdZeroied = priceEstimateMinUsdZeroied,
        priceEstimateMaxUsdZeroied = priceEstimateMaxUsdZeroied,
        similarity = similarity
        )
      }

      /**
       * Forwards each mapping call to invoke on this companion.
       */
      fun Mapper(): ResponseFieldMapper<RepeatSale> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Artist fields as selected under versionedSales.similarSales.artwork. It matches Artist and
   * Artist2 field for field but is a distinct type so that Artwork1 has its own artist class.
   */
  data class Artist1(
    val __typename: String = "Artist",
    /**
     * The artist's ID
     */
    val id: Int?,
    /**
     * The artist's name
     */
    val name: String?,
    /**
     * The model version used
     */
    val modelVersion: String?
  ) {
    /**
     * Writes the four fields at the indices invoke reads them from, nulls included.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], modelVersion)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("modelVersion", "modelVersion", null, true, null)
      )

      /**
       * Only __typename is forced non-null; id, name and modelVersion may each come back null.
       */
      operator fun invoke(reader: ResponseReader): Artist1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val modelVersion = reader.readString(RESPONSE_FIELDS[3])
        return Artist1(
        __typename = __typename,
        id = id,
        name = name,
        modelVersion = modelVersion
        )
      }

      fun Mapper(): ResponseFieldMapper<Artist1> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Image fields under versionedSales.similarSales.artwork. The explicit public modifiers change
   * nothing, since public is Kotlin's default visibility.
   */
  public data class Image1(
    public val __typename: String = "Image",
    public val id: Int?,
    public val originalUrl: String?,
    public val thumbnailS3PresignedUrl: String?,
    public val mediumS3PresignedUrl: String?,
    public val largeS3PresignedUrl: String?,
    public val s3PresignedUrl: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], originalUrl)
      writer.writeString(RESPONSE_FIELDS[3], thumbnailS3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[4], mediumS3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[5], largeS3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[6], s3PresignedUrl)
    }

    public companion object {
      /**
       * Same seven entries in the same order as Image's array; the unusual line wrapping does not
       * change the contents.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("originalUrl", "originalUrl", null, true, null),
          ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null, true, null),
          ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true, null),
          ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true, null),
          ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null))

      /**
       * Locals are read in field order and then passed positionally, so the constructor parameter
       * order must match the order they are listed in.
       */
      public operator fun invoke(reader: ResponseReader): Image1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val originalUrl = reader.readString(RESPONSE_FIELDS[2])
        val thumbnailS3PresignedUrl = reader.readString(RESPONSE_FIELDS[3])
        val mediumS3PresignedUrl = reader.readString(RESPONSE_FIELDS[4])
        val largeS3PresignedUrl = reader.readString(RESPONSE_FIELDS[5])
        val s3PresignedUrl = reader.readString(RESPONSE_FIELDS[6])
        return Image1(__typename, id, originalUrl, thumbnailS3PresignedUrl, mediumS3PresignedUrl,
            largeS3PresignedUrl, s3PresignedUrl)
      }

      public fun Mapper(): ResponseFieldMapper<Image1> = ResponseFieldMapper { reader ->
        Image1(reader)
      }
    }
  }

    /**
     * Artwork under versionedSales.similarSales. It lacks the priceMomentum fields, so
     * dateLastSold sits at index 9, and its artist and image are Artist1 and Image1.
     */
    data class Artwork1(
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
        val artist: Artist1?,
        val image: Image1?
    ) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeInt(RESPONSE_FIELDS[1], this.id)
            // As in Artwork, a null list writes no items and null elements are written as null
            // Ints.
            writer.writeList(RESPONSE_FIELDS[2], this.laaIds) { value, listItemWriter ->
                value?.forEach { laaId -> listItemWriter.writeInt(laaId) }
            }
            writer.writeString(RESPONSE_FIELDS[3], this.name)
            writer.writeInt(RESPONSE_FIELDS[4], this.creationYear)
            writer.writeDouble(RESPONSE_FIELDS[5], this.measurementsHeight)
            writer.writeDouble(RESPONSE_FIELDS[6], this.measurementsWidth)
            writer.writeDouble(RESPONSE_FIELDS[7], this.measurementsDepth)
            writer.writeString(RESPONSE_FIELDS[8], this.measurementsUnit)
            // Index 9 here, not 12 as in Artwork, because the three priceMomentum entries are
            // absent from this array.
            writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, this.dateLastSold)
            writer.writeDouble(RESPONSE_FIELDS[10], this.currentEstimatedPrice)
            writer.writeDouble(RESPONSE_FIELDS[11], this.estimatedPriceMin)
            writer.writeDouble(RESPONSE_FIELDS[12], this.estimatedPriceMax)
            writer.writeObject(RESPONSE_FIELDS[13], this.artist?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[14], this.image?.marshaller())
        }

        companion object {
            /**
             * Fifteen entries in the order of the similarSales.artwork selection; indices 9 and 13
             * to 14 are the custom and object fields the casts and writeObject calls rely on.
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

            /**
             * Arguments are evaluated left to right, so reads happen in constructor order.
             * Inserting a field means placing both its array entry and its argument at the
             * matching position.
             */
            operator fun invoke(reader: ResponseReader) = Artwork1(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readInt(RESPONSE_FIELDS[1]),
                reader.readList<Int>(RESPONSE_FIELDS[2]) { listItemReader -> listItemReader.readInt() },
                reader.readString(RESPONSE_FIELDS[3]),
                reader.readInt(RESPONSE_FIELDS[4]),
                reader.readDouble(RESPONSE_FIELDS[5]),
                reader.readDouble(RESPONSE_FIELDS[6]),
                reader.readDouble(RESPONSE_FIELDS[7]),
                reader.readString(RESPONSE_FIELDS[8]),
                reader.readCustomType<Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
                reader.readDouble(RESPONSE_FIELDS[10]),
                reader.readDouble(RESPONSE_FIELDS[11]),
                reader.readDouble(RESPONSE_FIELDS[12]),
                reader.readObject<Artist1>(RESPONSE_FIELDS[13]) { objectReader -> Artist1(objectReader) },
                reader.readObject<Image1>(RESPONSE_FIELDS[14]) { objectReader -> Image1(objectReader) }
            )

            /**
             * Calls the companion invoke; calling ResponseFieldMapper.invoke explicitly is the
             * same as the plain lambda form used elsewhere.
             */
            fun Mapper(): ResponseFieldMapper<Artwork1> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }

  /**
   * One similar sale inside a VersionedSale. Unlike RepeatSale and EditionSale, the estimates come
   * before date, and url comes before auctionHouseName, matching the similarSales selection.
   */
  data class SimilarSale(
    val __typename: String = "SalesItem",
    val artwork: Artwork1?,
    val timestamp: Int?,
    val price: Int?,
    val priceEstimateMinUsdZeroied: Int?,
    val priceEstimateMaxUsdZeroied: Int?,
    val date: Any?,
    val url: String?,
    val auctionHouseName: String?,
    val similarity: Double?
  ) {
    /**
     * Index positions here differ from RepeatSale's for the same field names, for example date is
     * 6 here and 4 there.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], artwork?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[2], timestamp)
      writer.writeInt(RESPONSE_FIELDS[3], price)
      writer.writeInt(RESPONSE_FIELDS[4], priceEstimateMinUsdZeroied)
      writer.writeInt(RESPONSE_FIELDS[5], priceEstimateMaxUsdZeroied)
      // Entry 6 must stay the forCustomType DATE entry for this cast to succeed.
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, date)
      writer.writeString(RESPONSE_FIELDS[7], url)
      writer.writeString(RESPONSE_FIELDS[8], auctionHouseName)
      writer.writeDouble(RESPONSE_FIELDS[9], similarity)
    }

    companion object {
      /**
       * Order follows versionedSales.similarSales in QUERY_DOCUMENT; every index in this class
       * depends on it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forInt("timestamp", "timestamp", null, true, null),
        ResponseField.forInt("price", "price", null, true, null),
        ResponseField.forInt("priceEstimateMinUsdZeroied", "priceEstimateMinUsdZeroied", null, true, null),
        ResponseField.forInt("priceEstimateMaxUsdZeroied", "priceEstimateMaxUsdZeroied", null, true, null),
        ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
        ResponseField.forString("url", "url", null, true, null),
        ResponseField.forString("auctionHouseName", "auctionHouseName", null, true, null),
        ResponseField.forDouble("similarity", "similarity", null, true, null)
      )

      /**
       * The expression body returns the value of the run block, which is the SimilarSale built on
       * its last line.
       */
      operator fun invoke(reader: ResponseReader): SimilarSale = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val artwork = readObject<Artwork1>(RESPONSE_FIELDS[1]) { reader ->
          Artwork1(reader)
        }
        val timestamp = readInt(RESPONSE_FIELDS[2])
        val price = readInt(RESPONSE_FIELDS[3])
        val priceEstimateMinUsdZeroied = readInt(RESPONSE_FIELDS[4])
        val priceEstimateMaxUsdZeroied = readInt(RESPONSE_FIELDS[5])
        val date = readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
        val url = readString(RESPONSE_FIELDS[7])
        val auctionHouseName = readString(RESPONSE_FIELDS[8])
        val similarity = readDouble(RESPONSE_FIELDS[9])
        // Positional constructor call. url and auctionHouseName are both String? and adjacent, so
        // swapping their order would compile and swap the values silently.
        SimilarSale(__typename, artwork, timestamp, price, priceEstimateMinUsdZeroied, priceEstimateMaxUsdZeroied, date, url, auctionHouseName, similarity)
      }

      /**
       * Each mapping call forwards to invoke.
       */
      fun Mapper(): ResponseFieldMapper<SimilarSale> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * One entry of a VersionedSale's values list: a value with its low and high bounds plus a date
   * and an integer timestamp, all nullable.
   */
  data class Value(
    val __typename: String = "ValueItem",
    val value: Double?,
    val valueLow: Double?,
    val valueHigh: Double?,
    val date: Any?,
    val timestamp: Int?
  ) {
    /**
     * Writes six fields at the positions invoke reads them from; a null value is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], value)
      writer.writeDouble(RESPONSE_FIELDS[2], valueLow)
      writer.writeDouble(RESPONSE_FIELDS[3], valueHigh)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, date)
      writer.writeInt(RESPONSE_FIELDS[5], timestamp)
    }

    companion object {
      /**
       * Order follows the values selection; index 4 is the DATE custom field cast in both
       * directions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("value", "value", null, true, null),
        ResponseField.forDouble("valueLow", "valueLow", null, true, null),
        ResponseField.forDouble("valueHigh", "valueHigh", null, true, null),
        ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
        ResponseField.forInt("timestamp", "timestamp", null, true, null)
      )

      /**
       * Reads in array order inside run and returns the Value built on the last line.
       */
      operator fun invoke(reader: ResponseReader): Value = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val value = readDouble(RESPONSE_FIELDS[1])
        val valueLow = readDouble(RESPONSE_FIELDS[2])
        val valueHigh = readDouble(RESPONSE_FIELDS[3])
        val date = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
        val timestamp = readInt(RESPONSE_FIELDS[5])
        Value(__typename, value, valueLow, valueHigh, date, timestamp)
      }

      /**
       * Forwards each mapping call to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * Groups a version string with its list of similar sales and its list of values. The companion
   * comes before marshaller here, but marshaller can still read the private RESPONSE_FIELDS
   * because companion members are visible inside the class.
   */
  data class VersionedSale(
    val __typename: String = "VersionedData",
    val version: String?,
    val similarSales: List<SimilarSale?>?,
    val values: List<Value?>?
  ) {
    companion object {
      /**
       * Entries 2 and 3 are lists of objects; their element types are fixed by the readers in
       * invoke, not by these entries.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("version", "version", null, true, null),
          ResponseField.forList("similarSales", "similarSales", null, true, null),
          ResponseField.forList("values", "values", null, true, null)
        )

      /**
       * Nested lambdas each rename their parameter reader, so inside them reader is the list-item
       * or object reader, not the outer one.
       */
      operator fun invoke(reader: ResponseReader): VersionedSale {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val version = reader.readString(RESPONSE_FIELDS[1])
        // Each list item is read as an object and handed to SimilarSale.invoke; a null item yields
        // a null element, a null list yields null.
        val similarSales = reader.readList<SimilarSale>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<SimilarSale> { reader -> SimilarSale(reader) }
        }
        // Same pattern for values, each item going to Value.invoke.
        val values = reader.readList<Value>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Value> { reader -> Value(reader) }
        }
        return VersionedSale(
          __typename = __typename,
          version = version,
          similarSales = similarSales,
          values = values
        )
      }

      /**
       * Forwards each mapping call to VersionedSale.invoke.
       */
      fun Mapper(): ResponseFieldMapper<VersionedSale> = ResponseFieldMapper { reader ->
          VersionedSale(reader)
      }
    }

    /**
     * Writes version and both lists; each element is written through its own marshaller, and null
     * elements are written as null objects.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], version)
      // value here is the list being written, not a Value; a null list contributes no items.
      writer.writeList(RESPONSE_FIELDS[2], similarSales) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[3], values) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }
  }

  /**
   * Artist fields as selected under editionSales.artwork, same shape as Artist and Artist1.
   */
  data class Artist2(
    val __typename: String = "Artist",
    val id: Int?,
    val name: String?,
    val modelVersion: String?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("modelVersion", "modelVersion", null, true, null)
        )

      /**
       * Only __typename is required; the three other fields may be null.
       */
      operator fun invoke(reader: ResponseReader): Artist2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val modelVersion = reader.readString(RESPONSE_FIELDS[3])
        return Artist2(
          __typename = __typename,
          id = id,
          name = name,
          modelVersion = modelVersion
        )
      }

      /**
       * Forwards each mapping call to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Artist2> = ResponseFieldMapper { reader ->
          Artist2(reader)
      }
    }

    /**
     * Writes at the indices invoke reads from, so a written Artist2 reads back unchanged.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], modelVersion)
    }
  }

  /**
   * Image fields as selected under editionSales.artwork, same shape as Image and Image1.
   */
  data class Image2(
    val __typename: String = "Image",
    val id: Int?,
    val originalUrl: String?,
    val thumbnailS3PresignedUrl: String?,
    val mediumS3PresignedUrl: String?,
    val largeS3PresignedUrl: String?,
    val s3PresignedUrl: String?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("originalUrl", "originalUrl", null, true, null),
          ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null, true,
              null),
          ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true, null),
          ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true, null),
          ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null)
        )

      /**
       * __typename must be present; the six other fields may be null.
       */
      operator fun invoke(reader: ResponseReader): Image2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val originalUrl = reader.readString(RESPONSE_FIELDS[2])
        val thumbnailS3PresignedUrl = reader.readString(RESPONSE_FIELDS[3])
        val mediumS3PresignedUrl = reader.readString(RESPONSE_FIELDS[4])
        val largeS3PresignedUrl = reader.readString(RESPONSE_FIELDS[5])
        val s3PresignedUrl = reader.readString(RESPONSE_FIELDS[6])
        return Image2(
          __typename = __typename,
          id = id,
          originalUrl = originalUrl,
          thumbnailS3PresignedUrl = thumbnailS3PresignedUrl,
          mediumS3PresignedUrl = mediumS3PresignedUrl,
          largeS3PresignedUrl = largeS3PresignedUrl,
          s3PresignedUrl = s3PresignedUrl
        )
      }

      /**
       * Forwards each mapping call to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Image2> = ResponseFieldMapper { reader ->
          Image2(reader)
      }
    }

    /**
     * Writes each field at its RESPONSE_FIELDS index, nulls included.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], originalUrl)
      writer.writeString(RESPONSE_FIELDS[3], thumbnailS3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[4], mediumS3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[5], largeS3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[6], s3PresignedUrl)
    }
  }

  /**
   * Artwork under editionSales. Like Artwork1 it has no priceMomentum fields, so its indices match
   * Artwork1's, but its nested artist and image are Artist2 and Image2.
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
        // A null laaIds list writes no items; null elements are written as null Ints.
        writer.writeList(RESPONSE_FIELDS[2], this.laaIds) { items, listItemWriter ->
          items?.forEach { listItemWriter.writeInt(it) }
        }
        writer.writeString(RESPONSE_FIELDS[3], this.name)
        writer.writeInt(RESPONSE_FIELDS[4], this.creationYear)
        writer.writeDouble(RESPONSE_FIELDS[5], this.measurementsHeight)
        writer.writeDouble(RESPONSE_FIELDS[6], this.measurementsWidth)
        writer.writeDouble(RESPONSE_FIELDS[7], this.measurementsDepth)
        writer.writeString(RESPONSE_FIELDS[8], this.measurementsUnit)
        // Index 9 must remain the DATE custom entry for this cast to hold.
        writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, this.dateLastSold)
        writer.writeDouble(RESPONSE_FIELDS[10], this.currentEstimatedPrice)
        writer.writeDouble(RESPONSE_FIELDS[11], this.estimatedPriceMin)
        writer.writeDouble(RESPONSE_FIELDS[12], this.estimatedPriceMax)
        writer.writeObject(RESPONSE_FIELDS[13], this.artist?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[14], this.image?.marshaller())
      }
    }

    companion object {
      /**
       * Fifteen entries in the editionSales.artwork selection order, matching Artwork1's layout
       * position for position.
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

      /**
       * Named arguments are evaluated in the order written, so fields are still read from the
       * reader in array order.
       */
      operator fun invoke(reader: ResponseReader): Artwork2 {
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

      fun Mapper(): ResponseFieldMapper<Artwork2> {
        return ResponseFieldMapper { reader ->
          Artwork2(reader)
        }
      }
    }
  }

    /**
     * One entry of editionSales. Its fields and order match RepeatSale, but its artwork is
     * Artwork2, which has no priceMomentum fields. The trailing comma after similarity is allowed
     * in Kotlin parameter lists.
     */
    data class EditionSale(
        val __typename: String = "SalesItem",
        val artwork: Artwork2?,
        val timestamp: Int?,
        val price: Int?,
        val date: Any?,
        val auctionHouseName: String?,
        val url: String?,
        val priceEstimateMinUsdZeroied: Int?,
        val priceEstimateMaxUsdZeroied: Int?,
        val similarity: Double?,
    ) {
        companion object {
            /**
             * Order follows the editionSales selection; marshaller reads the same positions
             * through get(i), which is the same as [i].
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("artwork", "artwork", null, true, null),
                ResponseField.forInt("timestamp", "timestamp", null, true, null),
                ResponseField.forInt("price", "price", null, true, null),
                ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
                ResponseField.forString("auctionHouseName", "auctionHouseName", null, true, null),
                ResponseField.forString("url", "url", null, true, null),
                ResponseField.forInt("priceEstimateMinUsdZeroied", "priceEstimateMinUsdZeroied", null, true, null),
                ResponseField.forInt("priceEstimateMaxUsdZeroied", "priceEstimateMaxUsdZeroied", null, true, null),
                ResponseField.forDouble("similarity", "similarity", null, true, null)
            )

            /**
             * readObject and readCustomType infer their type arguments from the named parameters
             * they fill, Artwork2? and Any?.
             */
            operator fun invoke(reader: ResponseReader): EditionSale {
                return EditionSale(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    artwork = reader.readObject(RESPONSE_FIELDS[1]) { artworkReader -> Artwork2(artworkReader) },
                    timestamp = reader.readInt(RESPONSE_FIELDS[2]),
                    price = reader.readInt(RESPONSE_FIELDS[3]),
                    date = reader.readCustomType(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                    auctionHouseName = reader.readString(RESPONSE_FIELDS[5]),
                    url = reader.readString(RESPONSE_FIELDS[6]),
                    priceEstimateMinUsdZeroied = reader.readInt(RESPONSE_FIELDS[7]),
                    priceEstimateMaxUsdZeroied = reader.readInt(RESPONSE_FIELDS[8]),
                    similarity = reader.readDouble(RESPONSE_FIELDS[9])
                )
            }

            /**
             * An object expression implementing map; it behaves the same as the lambda mappers
             * used in the other classes.
             */
            fun Mapper(): ResponseFieldMapper<EditionSale> {
                return object : ResponseFieldMapper<EditionSale> {
                    override fun map(reader: ResponseReader): EditionSale {
                        return EditionSale(reader)
                    }
                }
            }
        }

        /**
         * Declared after the companion; it still reaches the private RESPONSE_FIELDS from inside
         * the class.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                // The null check smart-casts artwork, which works because it is a val declared in
                // the same module; the result is the same as artwork?.marshaller().
                writer.writeObject(RESPONSE_FIELDS.get(1), if (artwork != null) artwork.marshaller() else null)
                writer.writeInt(RESPONSE_FIELDS.get(2), timestamp)
                writer.writeInt(RESPONSE_FIELDS.get(3), price)
                writer.writeCustom(RESPONSE_FIELDS.get(4) as ResponseField.CustomTypeField, date)
                writer.writeString(RESPONSE_FIELDS.get(5), auctionHouseName)
                writer.writeString(RESPONSE_FIELDS.get(6), url)
                writer.writeInt(RESPONSE_FIELDS.get(7), priceEstimateMinUsdZeroied)
                writer.writeInt(RESPONSE_FIELDS.get(8), priceEstimateMaxUsdZeroied)
                writer.writeDouble(RESPONSE_FIELDS.get(9), similarity)
            }
        }
    }

    /**
     * The top-level object of the response, holding repeatSales, versionedSales and editionSales.
     * Each list and each element may be null.
     */
    data class LaaArtworkValueChartData(
        val __typename: String = "ArtworkValueChartData",
        val repeatSales: List<RepeatSale?>?,
        val versionedSales: List<VersionedSale?>?,
        val editionSales: List<EditionSale?>?,
    ) {
        companion object {
            /**
             * Entries 1 to 3 are object lists; their element classes are chosen by the readers in
             * invoke.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("repeatSales", "repeatSales", null, true, null),
                ResponseField.forList("versionedSales", "versionedSales", null, true, null),
                ResponseField.forList("editionSales", "editionSales", null, true, null)
            )

            /**
             * Each list is read element by element into its own class: RepeatSale, VersionedSale
             * and EditionSale, which in turn read Artwork, Artwork1 via SimilarSale, and Artwork2.
             */
            operator fun invoke(reader: ResponseReader): LaaArtworkValueChartData {
                return LaaArtworkValueChartData(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    repeatSales = reader.readList<RepeatSale>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<RepeatSale> { itemReader -> RepeatSale(itemReader) }
                    },
                    versionedSales = reader.readList<VersionedSale>(RESPONSE_FIELDS[2]) { listItemReader ->
                        listItemReader.readObject<VersionedSale> { itemReader -> VersionedSale(itemReader) }
                    },
                    editionSales = reader.readList<EditionSale>(RESPONSE_FIELDS[3]) { listItemReader ->
                        listItemReader.readObject<EditionSale> { itemReader -> EditionSale(itemReader) }
                    }
                )
            }

            /**
             * Object-expression mapper that forwards each call to invoke.
             */
            fun Mapper(): ResponseFieldMapper<LaaArtworkValueChartData> {
                return object : ResponseFieldMapper<LaaArtworkValueChartData> {
                    override fun map(reader: ResponseReader): LaaArtworkValueChartData {
                        return LaaArtworkValueChartData(reader)
                    }
                }
            }
        }

        /**
         * Writes the three lists in array order; a null list yields no items and null elements are
         * written as null objects.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                writer.writeList(RESPONSE_FIELDS.get(1), repeatSales) { values, listItemWriter ->
                    values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
                }
                writer.writeList(RESPONSE_FIELDS.get(2), versionedSales) { values, listItemWriter ->
                    values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
                }
                writer.writeList(RESPONSE_FIELDS.get(3), editionSales) { values, listItemWriter ->
                    values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
                }
            }
        }
    }

  /**
   * Root data for the operation: a single nullable field, null when the server returns null for
   * laaArtworkValueChartData.
   */
  data class Data(
    val laaArtworkValueChartData: LaaArtworkValueChartData?
  ) : Operation.Data {
    /**
     * Writes the root field through LaaArtworkValueChartData's marshaller, which recurses down to
     * images and artists.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0],
      laaArtworkValueChartData?.marshaller())
    }

    companion object {
      /**
       * The arguments map ties each field argument to an operation variable by name, as kind
       * Variable plus variableName, rather than fixing a literal. The names must match the keys
       * produced by the variables valueMap, such as laaLotId.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("laaArtworkValueChartData",
          "laaArtworkValueChartData", mapOf<String, Any>("laaLotId" to
          mapOf<String, Any>("kind" to "Variable", "variableName" to "laaLotId"),
          "versionList" to mapOf<String, Any>("kind" to "Variable", "variableName" to
          "versionList"), "similarity" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "similarity")), true, null))

      /**
       * The type argument of readObject is inferred from the laaArtworkValueChartData parameter.
       */
      operator fun invoke(reader: ResponseReader): Data =
          Data(
              laaArtworkValueChartData = reader.readObject(RESPONSE_FIELDS[0]) { objectReader ->
                LaaArtworkValueChartData(objectReader)
              }
          )

      /**
       * Forwards each mapping call to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Mapper class that forwards to the Artist1 companion. The other Mapper classes below follow the
   * same pattern for their own types and hold no state.
   */
  public class Artist1Mapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Artist1> {
    override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Artist1 {
      return GetLaaValueChartDataQuery.Artist1.invoke(responseReader)
    }
  }

  /**
   * Forwards to Artist2.invoke.
   */
  public class Artist2Mapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Artist2> {
    override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Artist2 {
      return GetLaaValueChartDataQuery.Artist2.invoke(responseReader)
    }
  }

  /**
   * Forwards to the Artist companion; Artist is declared at the end of the query class.
   */
  public class ArtistMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Artist> {
    override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Artist {
      return GetLaaValueChartDataQuery.Artist.invoke(responseReader)
    }
  }

  /**
   * A Function1 singleton, so it can be passed where readObject expects a function from reader to
   * value. Each Reader object below only calls the matching invoke.
   */
  internal object Artwork1ArtistReader : Function1<ResponseReader, GetLaaValueChartDataQuery.Artist1>
      {
    override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.Artist1 =
        GetLaaValueChartDataQuery.Artist1.invoke(reader)
  }

  /**
   * Reads an Image1 through its companion invoke.
   */
  internal object Artwork1ImageReader : Function1<ResponseReader, GetLaaValueChartDataQuery.Image1> {
    override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.Image1 =
        GetLaaValueChartDataQuery.Image1.invoke(reader)
  }

  /**
   * Forwards to Artwork1.invoke, which reads the similarSales artwork layout.
   */
  public class Artwork1Mapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Artwork1> {
    override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Artwork1 {
      return GetLaaValueChartDataQuery.Artwork1.invoke(responseReader)
    }
  }

  /**
   * Function1 form of Artwork1.invoke.
   */
  internal object Artwork1Reader : Function1<ResponseReader, GetLaaValueChartDataQuery.Artwork1> {
    override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.Artwork1 = GetLaaValueChartDataQuery.Artwork1.invoke(reader)
  }

  /**
   * Reads the Artist2 nested in an Artwork2.
   */
  internal object Artwork2ArtistReader : Function1<ResponseReader, GetLaaValueChartDataQuery.Artist2>
      {
    override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.Artist2 =
        GetLaaValueChartDataQuery.Artist2.invoke(reader)
  }

  /**
   * Reads the Image2 nested in an Artwork2.
   */
  internal object Artwork2ImageReader : Function1<ResponseReader, GetLaaValueChartDataQuery.Image2> {
    override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.Image2 =
        GetLaaValueChartDataQuery.Image2.invoke(reader)
  }

  /**
   * Forwards to Artwork2.invoke, the editionSales artwork layout.
   */
  public class Artwork2Mapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Artwork2> {
    override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Artwork2 {
      return GetLaaValueChartDataQuery.Artwork2.invoke(responseReader)
    }
  }

  /**
   * Reads the Artist nested in a repeatSales Artwork.
   */
  internal object ArtworkArtistReader : Function1<ResponseReader, GetLaaValueChartDataQuery.Artist> {
    override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.Artist =
        GetLaaValueChartDataQuery.Artist.invoke(reader)
  }

  /**
   * Reads the Image nested in a repeatSales Artwork.
   */
  internal object ArtworkImageReader : Function1<ResponseReader, GetLaaValueChartDataQuery.Image> {
    override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.Image =
        GetLaaValueChartDataQuery.Image.invoke(reader)
  }

  /**
   * Forwards to Artwork.invoke, which expects the priceMomentum fields.
   */
  public class ArtworkMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Artwork> {
    override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Artwork {
      return GetLaaValueChartDataQuery.Artwork.invoke(responseReader)
    }
  }

  /**
   * Function1 form of Artwork.invoke.
   */
  internal object ArtworkReader : Function1<ResponseReader, GetLaaValueChartDataQuery.Artwork> {
    override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.Artwork = GetLaaValueChartDataQuery.Artwork.invoke(reader)
  }

  /**
   * Forwards to Data.invoke; DataMapper below does exactly the same.
   */
  class DataFieldMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Data> {
    override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Data = GetLaaValueChartDataQuery.Data.invoke(responseReader)
  }

  /**
   * Function1 form of LaaArtworkValueChartData.invoke; the split lines in its header are only
   * layout.
   */
  internal object DataLaaArtworkValueChartDataReader :
      Function1<ResponseReader, GetLaaValueChartDataQuery.LaaArtworkValueChartData> {
    override
        fun
        invoke(reader: ResponseReader): GetLaaValueChartDataQuery.LaaArtworkValueChartData =
        GetLaaValueChartDataQuery.LaaArtworkValueChartData.invoke(reader)
  }

  /**
   * Same behaviour as DataFieldMapper: both return Data.invoke of the reader.
   */
  public class DataMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Data> {
    override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Data {
      return GetLaaValueChartDataQuery.Data.invoke(responseReader)
    }
  }

  /**
   * Reads the Artwork2 nested in an EditionSale.
   */
  internal object EditionSaleArtworkReader : Function1<ResponseReader, GetLaaValueChartDataQuery.Artwork2>
      {
    override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.Artwork2 =
        GetLaaValueChartDataQuery.Artwork2.invoke(reader)
  }

  /**
   * Reads a list item as an object through EditionSaleReader. The cast fails if readObject returns
   * null, that is, for a null element in the list.
   */
  internal object EditionSaleListItemReader : Function1<ResponseReader.ListItemReader, GetLaaValueChartDataQuery.EditionSale> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetLaaValueChartDataQuery.EditionSale = reader.readObject(EditionSaleReader) as GetLaaValueChartDataQuery.EditionSale
  }

  /**
   * Forwards to EditionSale.invoke.
   */
  public class EditionSaleMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.EditionSale> {
    override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.EditionSale {
      return GetLaaValueChartDataQuery.EditionSale.invoke(responseReader)
    }
  }

  /**
   * Function1 form of EditionSale.invoke, used by EditionSaleListItemReader.
   */
  internal object EditionSaleReader : Function1<ResponseReader, GetLaaValueChartDataQuery.EditionSale> {
    override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.EditionSale = GetLaaValueChartDataQuery.EditionSale.invoke(reader)
  }

  /**
   * List writer for editionSales: a null list writes nothing, and each element is written through
   * its marshaller, with null elements as null objects.
   */
  internal object EditionSalesWriter : Function2<List<GetLaaValueChartDataQuery.EditionSale?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<GetLaaValueChartDataQuery.EditionSale?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      list?.forEach {
        listItemWriter.writeObject(it?.marshaller())
      }
    }
  }

  /**
   * Forwards to Image1.invoke.
   */
  public class Image1Mapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Image1> {
    override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Image1 {
      return GetLaaValueChartDataQuery.Image1.invoke(responseReader)
    }
  }

  /**
   * Forwards to Image2.invoke.
   */
  public class Image2Mapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Image2> {
    override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Image2 {
      return GetLaaValueChartDataQuery.Image2.invoke(responseReader)
    }
  }

  /**
   * Forwards to Image.invoke.
   */
  public class ImageMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Image> {
    override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Image {
      return GetLaaValueChartDataQuery.Image.invoke(responseReader)
    }
  }

  /**
   * Forwards to LaaArtworkValueChartData.invoke.
   */
  class LaaArtworkValueChartDataMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.LaaArtworkValueChartData> {
    override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.LaaArtworkValueChartData = GetLaaValueChartDataQuery.LaaArtworkValueChartData.invoke(responseReader)
  }

  /**
   * Builds variables from a given query instance. Its valueMap and marshaller produce the same
   * keys and values as the private variables field, which is what variables() returns.
   */
  class QueryVariables(val query: GetLaaValueChartDataQuery): Operation.Variables() {
    /**
     * For example, laaLotId = 7, similarity = Input.fromNullable(0.8) and versionList absent give
     * the map laaLotId to 7 and similarity to 0.8, with no versionList key at all.
     */
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["laaLotId"] = query.laaLotId
      // defined separates "not given" from "given as null": Input.absent() leaves the key out,
      // while a defined Input holding null puts the key in with a null value.
      if (query.similarity.defined) {
        result["similarity"] = query.similarity.value
      }
      if (query.versionList.defined) {
        result["versionList"] = query.versionList.value
      }
      return result
    }

    /**
     * Writes the variables as JSON input fields, using the same inclusion rules as valueMap.
     */
    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // Always written, since laaLotId is a non-nullable Int.
          writer.writeInt("laaLotId", query.laaLotId)
          // Only written when defined; a defined null similarity is written as an explicit null.
          if (query.similarity.defined) {
            writer.writeDouble("similarity", query.similarity.value)
          }
          if (query.versionList.defined) {
            // value is the list inside a defined Input and may itself be null.
            val value = query.versionList.value
            // An undefined-but-null list is written as an explicit null
            writer.writeList("versionList", if (value != null) InputFieldWriter.ListWriter { listItemWriter ->
              value.forEach {
                // Each element goes through writeString, so a list such as ["a", "b"] is sent as a
                // JSON array of two strings.
                listItemWriter.writeString(it)
              }
            } else null)
          }
        }
      }
    }
  }

  /**
   * Reads one repeatSales element through RepeatSaleReader; the cast fails if the element is null.
   */
  internal object RepeatSaleListItemReader : Function1<ResponseReader.ListItemReader, GetLaaValueChartDataQuery.RepeatSale> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetLaaValueChartDataQuery.RepeatSale = reader.readObject(RepeatSaleReader) as GetLaaValueChartDataQuery.RepeatSale
  }

  /**
   * Forwards to RepeatSale.invoke.
   */
  class RepeatSaleMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.RepeatSale> {
    override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.RepeatSale = GetLaaValueChartDataQuery.RepeatSale.invoke(responseReader)
  }

  /**
   * Function1 form of RepeatSale.invoke.
   */
  internal object RepeatSaleReader : Function1<ResponseReader, GetLaaValueChartDataQuery.RepeatSale> {
    override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.RepeatSale = GetLaaValueChartDataQuery.RepeatSale.invoke(reader)
  }

  /**
   * List writer for repeatSales: a null list writes nothing and null elements are written as null
   * objects.
   */
  internal object RepeatSalesWriter : Function2<List<GetLaaValueChartDataQuery.RepeatSale?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<GetLaaValueChartDataQuery.RepeatSale?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      list?.forEach {
        listItemWriter.writeObject(it?.marshaller())
      }
    }
  }

  /**
   * Reads one similarSales element; the cast fails on a null element.
   */
  internal object SimilarSaleListItemReader : Function1<ResponseReader.ListItemReader, GetLaaValueChartDataQuery.SimilarSale> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetLaaValueChartDataQuery.SimilarSale = reader.readObject(SimilarSaleReader) as GetLaaValueChartDataQuery.SimilarSale
  }

  /**
   * Same logic as the other list writers, but declared public rather than internal.
   */
  object SimilarSaleListWriter : Function2<List<GetLaaValueChartDataQuery.SimilarSale?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<GetLaaValueChartDataQuery.SimilarSale?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach {
            listItemWriter.writeObject(it?.marshaller())
        }
    }
  }

  /**
   * Forwards to SimilarSale.invoke.
   */
  class SimilarSaleMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.SimilarSale> {
    override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.SimilarSale = GetLaaValueChartDataQuery.SimilarSale.invoke(responseReader)
  }

  /**
   * Function1 form of SimilarSale.invoke.
   */
  internal object SimilarSaleReader : Function1<ResponseReader, GetLaaValueChartDataQuery.SimilarSale> {
    override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.SimilarSale = GetLaaValueChartDataQuery.SimilarSale.invoke(reader)
  }

  /**
   * Reads one element of a values list through ValueReader; the cast fails on a null element.
   */
  internal object ValueListItemReader : Function1<ResponseReader.ListItemReader, GetLaaValueChartDataQuery.Value> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetLaaValueChartDataQuery.Value = reader.readObject(ValueReader) as GetLaaValueChartDataQuery.Value
  }

  /**
   * Writes each Value through its marshaller; a null list writes nothing.
   */
  object ValueListWriter : Function2<List<GetLaaValueChartDataQuery.Value?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<GetLaaValueChartDataQuery.Value?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach {
            listItemWriter.writeObject(it?.marshaller())
        }
    }
  }

  /**
   * Forwards to Value.invoke.
   */
  class ValueMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.Value> {
    override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.Value = GetLaaValueChartDataQuery.Value.invoke(responseReader)
  }

  /**
   * Function1 form of Value.invoke.
   */
  internal object ValueReader : Function1<ResponseReader, GetLaaValueChartDataQuery.Value> {
    override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.Value = GetLaaValueChartDataQuery.Value.invoke(reader)
  }

  /**
   * Reads one versionedSales element through VersionedSaleReader; the cast fails on a null
   * element.
   */
  internal object VersionedSaleListItemReader : Function1<ResponseReader.ListItemReader, GetLaaValueChartDataQuery.VersionedSale> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetLaaValueChartDataQuery.VersionedSale = reader.readObject(VersionedSaleReader) as GetLaaValueChartDataQuery.VersionedSale
  }

  /**
   * Forwards to VersionedSale.invoke.
   */
  class VersionedSaleMapper : ResponseFieldMapper<GetLaaValueChartDataQuery.VersionedSale> {
    override fun map(responseReader: ResponseReader): GetLaaValueChartDataQuery.VersionedSale = GetLaaValueChartDataQuery.VersionedSale.invoke(responseReader)
  }

  /**
   * Function1 form of VersionedSale.invoke.
   */
  internal object VersionedSaleReader : Function1<ResponseReader, GetLaaValueChartDataQuery.VersionedSale> {
    override fun invoke(reader: ResponseReader): GetLaaValueChartDataQuery.VersionedSale = GetLaaValueChartDataQuery.VersionedSale.invoke(reader)
  }

  /**
   * List writer for versionedSales: each element's marshaller in turn writes its own similarSales
   * and values lists.
   */
  internal object VersionedSalesWriter : Function2<List<GetLaaValueChartDataQuery.VersionedSale?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<GetLaaValueChartDataQuery.VersionedSale?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      list?.forEach {
        listItemWriter.writeObject(it?.marshaller())
      }
    }
  }

  /**
   * Constants shared by every instance of the query: operation id, query text and operation name.
   */
  companion object {
    /**
     * A fixed string returned by operationId(). It is kept separately from QUERY_DOCUMENT, so
     * editing the query text does not change it.
     */
    const val OPERATION_ID: String =
        "7085f3f6cca3347156707b01af0daa6c6bdf90a7c5b39aa88dde31955af32e53"

    /**
     * The $ sign begins a template inside a Kotlin raw string, so each ${'$'} produces a literal
     * dollar for the GraphQL variables. trimMargin removes everything up to each leading bar, and
     * minify then compacts the text. Each selection here must match the RESPONSE_FIELDS arrays,
     * since fields are looked up by response name.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query getLaaValueChartData(${'$'}laaLotId: Int!, ${'$'}similarity: Float, ${'$'}versionList: [String]) {
        |  laaArtworkValueChartData(laaLotId:${'$'}laaLotId, versionList: ${'$'}versionList, similarity: ${'$'}similarity) {
        |    __typename
        |    repeatSales {
        |      __typename
        |      artwork {
        |        __typename
        |        id
        |        laaIds
        |        name
        |        creationYear
        |        measurementsHeight
        |        measurementsWidth
        |        measurementsDepth
        |        measurementsUnit
        |        priceMomentum12mo
        |        priceMomentum24mo
        |        priceMomentum60mo
        |        dateLastSold
        |        currentEstimatedPrice
        |        estimatedPriceMin
        |        estimatedPriceMax
        |        artist {
        |          __typename
        |          id
        |          name
        |          modelVersion
        |        }
        |        image {
        |          __typename
        |          id
        |          originalUrl
        |          thumbnailS3PresignedUrl
        |          mediumS3PresignedUrl
        |          largeS3PresignedUrl
        |          s3PresignedUrl
        |        }
        |      }
        |      timestamp
        |      price
        |      date
        |      auctionHouseName
        |      url
        |      priceEstimateMinUsdZeroied
        |      priceEstimateMaxUsdZeroied
        |      similarity
        |    }
        |    versionedSales {
        |      __typename
        |      version
        |      similarSales {
        |        __typename
        |        artwork {
        |          __typename
        |          id
        |          laaIds
        |          name
        |          creationYear
        |          measurementsHeight
        |          measurementsWidth
        |          measurementsDepth
        |          measurementsUnit
        |          dateLastSold
        |          currentEstimatedPrice
        |          estimatedPriceMin
        |          estimatedPriceMax
        |          artist {
        |            __typename
        |            id
        |            name
        |            modelVersion
        |          }
        |          image {
        |            __typename
        |            id
        |            originalUrl
        |            thumbnailS3PresignedUrl
        |            mediumS3PresignedUrl
        |            largeS3PresignedUrl
        |            s3PresignedUrl
        |          }
        |        }
        |        timestamp
        |        price
        |        priceEstimateMinUsdZeroied
        |        priceEstimateMaxUsdZeroied
        |        date
        |        url
        |        auctionHouseName
        |        similarity
        |      }
        |      values {
        |        __typename
        |        value
        |        valueLow
        |        valueHigh
        |        date
        |        timestamp
        |      }
        |    }
        |    editionSales {
        |      __typename
        |      artwork {
        |        __typename
        |        id
        |        laaIds
        |        name
        |        creationYear
        |        measurementsHeight
        |        measurementsWidth
        |        measurementsDepth
        |        measurementsUnit
        |        dateLastSold
        |        currentEstimatedPrice
        |        estimatedPriceMin
        |        estimatedPriceMax
        |        artist {
        |          __typename
        |          id
        |          name
        |          modelVersion
        |        }
        |        image {
        |          __typename
        |          id
        |          originalUrl
        |          thumbnailS3PresignedUrl
        |          mediumS3PresignedUrl
        |          largeS3PresignedUrl
        |          s3PresignedUrl
        |        }
        |      }
        |      timestamp
        |      price
        |      date
        |      auctionHouseName
        |      url
        |      priceEstimateMinUsdZeroied
        |      priceEstimateMaxUsdZeroied
        |      similarity
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The name returned by name(); it matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getLaaValueChartData"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call. laaLotId is always present, and the optional inputs appear
    // only when defined, as in QueryVariables.valueMap.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["laaLotId"] = this@GetLaaValueChartDataQuery.laaLotId
      if (this@GetLaaValueChartDataQuery.similarity.defined) {
        this["similarity"] = this@GetLaaValueChartDataQuery.similarity.value
      }
      if (this@GetLaaValueChartDataQuery.versionList.defined) {
        this["versionList"] = this@GetLaaValueChartDataQuery.versionList.value
      }
    }

    // Writes the same three inputs as valueMap; defined null values are written as explicit nulls.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeInt("laaLotId", this@GetLaaValueChartDataQuery.laaLotId)
      if (this@GetLaaValueChartDataQuery.similarity.defined) {
        writer.writeDouble("similarity", this@GetLaaValueChartDataQuery.similarity.value)
      }
      if (this@GetLaaValueChartDataQuery.versionList.defined) {
        // let yields null for a null list, so writeList receives null and writes an explicit null;
        // otherwise each string is written as a list item.
        writer.writeList("versionList", this@GetLaaValueChartDataQuery.versionList.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach { item ->
              listItemWriter.writeString(item)
            }
          }
        })
      }
    }
  }

  /**
   * Returns the minified text held in the companion, the same string for every instance.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the private variables object, not a QueryVariables instance.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Parses a complete response body against this operation; the adapters decide how DATE custom
   * fields are converted.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer and parses that through the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString) as BufferedSource, scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters are applied beyond the defaults.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Combines the ByteString path with the default adapters.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and turns off automatic persisted queries, whatever the client's
   * defaults are.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * As above, but with ScalarTypeAdapters.DEFAULT for encoding the variables.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload that lets the caller choose whether to use persisted queries and whether to
   * include the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Returns the companion constant, the same for every instance.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the shared OperationName object.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped result type of this Query, so wrapping returns its
   * argument unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The root mapper for the response's data object; everything below is reached from Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }

  /**
   * Artist fields as selected under repeatSales.artwork, the same shape as Artist1 and Artist2.
   */
  data class Artist(
    val __typename: String = "Artist",
    val id: Int?,
    val name: String?,
    val modelVersion: String?
  ) {
    /**
     * Writes the four fields at the indices invoke reads them from.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], modelVersion)
    }

    companion object {
      /**
       * The first entry is the only non-optional one; the rest may be null in the response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("modelVersion", "modelVersion", null, true, null)
      )

      /**
       * The !! on __typename throws if it is missing, which fails the enclosing Artwork read too.
       */
      operator fun invoke(reader: ResponseReader): Artist {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val modelVersion = reader.readString(RESPONSE_FIELDS[3])
        return Artist(__typename, id, name, modelVersion)
      }

      /**
       * Forwards each mapping call to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Artist> = ResponseFieldMapper { invoke(it) }
    }
  }
}
