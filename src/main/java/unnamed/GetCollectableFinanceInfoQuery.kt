/*
 * Defines one GraphQL query for the Apollo runtime. It binds a single non-null Int as the variable
 * "id", supplies the minified query text, builds request bodies, and turns a response into a tree
 * of immutable data classes: Data, then CollectableFinanceInfo, then a list of SimilarSale, then
 * Artwork, which holds an Artist and an Image. Parsing runs from the parse overloads into
 * SimpleOperationResponseParser, which calls responseFieldMapper and then Data.invoke, and each
 * invoke recurses into its children through nested readers. Each marshaller writes the same tree
 * back out with the same field descriptors. Three things must stay in sync: each RESPONSE_FIELDS
 * array, its read and write order, and the selection in QUERY_DOCUMENT.
 */
package unnamed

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

/**
 * A data class, so equals, hashCode and copy use only id. Two queries with the same id compare
 * equal, and the variables object below plays no part in that comparison.
 */
data class GetCollectableFinanceInfoQuery(
  val id: Int
) : Query<GetCollectableFinanceInfoQuery.Data, GetCollectableFinanceInfoQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed constant from the companion. It names the operation apart from the document
   * text, and the body composer can use it when persisted queries are requested.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Identity, because the query's raw data type and wrapped data type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. The key "id" must match the $id variable in QUERY_DOCUMENT
    // and the "variableName" in Data's field arguments, or the argument resolves to nothing.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("id", id)
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Writes the variable into the request body. Because id is a non-null Int, a null is never
        // written here.
        writer.writeInt("id", id)
      }
    }
  }

  /**
   * Creates a new mapper on each call. The parser hands it a reader over the response's data
   * object, and it delegates to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every other parse overload ends up here. The library parser reads the JSON, maps "data"
   * through responseFieldMapper, and collects any errors into the Response; failures while reading
   * the source surface as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh Buffer so they take the BufferedSource path above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * ScalarTypeAdapters.DEFAULT is enough because this query selects only Int, Float and String
   * values.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the full document text and turns persisted queries off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Uses the same settings as above, with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller pick the body shape. For example, autoPersistQueries=true with
   * withQueryDocument=false sends the body without the document text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Root of the response tree. collectableFinanceInfo is null when the server returns null for
   * that optional field.
   */
  data class Data(
    val collectableFinanceInfo: CollectableFinanceInfo?
  ) : Operation.Data {
    // Writes null in place of the object when collectableFinanceInfo is null.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], collectableFinanceInfo?.marshaller())
    }

    companion object {
      /**
       * The "kind" to "Variable" entry marks collectableId as bound to the operation variable
       * named "id" rather than a literal. With id = 42 the field's argument therefore resolves to
       * collectableId: 42.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "collectableFinanceInfo",
          fieldName = "collectableFinanceInfo",
          arguments = mapOf("collectableId" to mapOf("kind" to "Variable",
            "variableName" to "id")),
          optional = true,
          conditions = null
        )
      )

      /**
       * Gives a mapper with the same result as calling invoke directly.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }

      /**
       * readObject calls the lambda only when the field is present and non-null; otherwise the
       * result is null.
       */
      operator fun invoke(responseReader: ResponseReader): Data {
        val collectableFinanceInfo = responseReader.readObject<CollectableFinanceInfo>(RESPONSE_FIELDS[0])
        { responseReader ->
          CollectableFinanceInfo.invoke(responseReader)
        }



        return Data(collectableFinanceInfo = collectableFinanceInfo)
      }
    }
  }

  /**
   * The default __typename applies only when the class is built in code, since invoke always
   * passes the value it read.
   */
  data class CollectableFinanceInfo(
    val __typename: String = "CollectableFinanceInfo",
    val similarSales: List<SimilarSale?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // A null outer list is written as null. Null elements are written as null entries, so
      // element positions survive a round trip.
      it.writeList(RESPONSE_FIELDS[1], similarSales) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Index 0 is the required __typename and index 1 the optional similarSales. The marshaller
       * and invoke both use these indices.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forList(
          responseName = "similarSales",
          fieldName = "similarSales",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      fun Mapper(): ResponseFieldMapper<CollectableFinanceInfo> = ResponseFieldMapper { responseReader ->
        CollectableFinanceInfo.invoke(responseReader)
      }

      operator fun invoke(responseReader: ResponseReader): CollectableFinanceInfo {
        // The field is declared non-optional, so `!!` throws NullPointerException if the reader
        // yields null for it.
        val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        // Each element is read as an object. A null element stays null, so a response of [{...},
        // null] gives a two-entry list whose second entry is null.
        val similarSales = responseReader.readList<SimilarSale>(RESPONSE_FIELDS[1])
        { listItemReader ->
          listItemReader.readObject<SimilarSale> { responseReader ->
            SimilarSale.invoke(responseReader)
          }
        }





        return CollectableFinanceInfo(__typename = __typename, similarSales = similarSales)
      }
    }
  }

  /**
   * The default __typename is "SalesItem", not the class's own name; the value actually read from
   * the response is what gets stored.
   */
  data class SimilarSale(
    val __typename: String = "SalesItem",
    val artwork: Artwork?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], artwork?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "artwork",
          fieldName = "artwork",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      fun Mapper(): ResponseFieldMapper<SimilarSale> = ResponseFieldMapper { responseReader ->
        SimilarSale.invoke(responseReader)
      }

      operator fun invoke(responseReader: ResponseReader): SimilarSale {
        // Same non-null rule as the other __typename reads: a missing value throws.
        val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        // artwork is null whenever the response has no object for it.
        val artwork = responseReader.readObject<Artwork>(RESPONSE_FIELDS[1])
        { responseReader ->
          Artwork.invoke(responseReader)
        }




        return SimilarSale(__typename = __typename, artwork = artwork)
      }
    }
  }

  /**
   * Every field except __typename is nullable, matching optional = true on each of its
   * descriptors.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val id: Int?,
    val name: String?,
    val creationYear: Int?,
    val currentEstimatedPrice: Double?,
    val priceMomentum12mo: Double?,
    val artist: Artist?,
    val image: Image?
  ) {
    /**
     * Writes in descriptor order 0 through 7, with nested objects written as null when absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], name)
      it.writeInt(RESPONSE_FIELDS[3], creationYear)
      it.writeDouble(RESPONSE_FIELDS[4], currentEstimatedPrice)
      it.writeDouble(RESPONSE_FIELDS[5], priceMomentum12mo)
      it.writeObject(RESPONSE_FIELDS[6], artist?.marshaller())
      it.writeObject(RESPONSE_FIELDS[7], image?.marshaller())
    }

    companion object {
      /**
       * Index order here fixes the meaning of each RESPONSE_FIELDS[n] used in the marshaller and
       * in invoke. Inserting a field means shifting every later index in both places.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forInt(
          responseName = "id",
          fieldName = "id",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "name",
          fieldName = "name",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forInt(
          responseName = "creationYear",
          fieldName = "creationYear",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forDouble(
          responseName = "currentEstimatedPrice",
          fieldName = "currentEstimatedPrice",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forDouble(
          responseName = "priceMomentum12mo",
          fieldName = "priceMomentum12mo",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "artist",
          fieldName = "artist",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "image",
          fieldName = "image",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { responseReader ->
        Artwork.invoke(responseReader)
      }

      /**
       * Reads scalars first and then the two nested objects. Any of id, name, creationYear,
       * currentEstimatedPrice and priceMomentum12mo may come back null independently.
       */
      operator fun invoke(responseReader: ResponseReader): Artwork {
        val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        val id = responseReader.readInt(RESPONSE_FIELDS[1])
        val name = responseReader.readString(RESPONSE_FIELDS[2])
        val creationYear = responseReader.readInt(RESPONSE_FIELDS[3])
        val currentEstimatedPrice = responseReader.readDouble(RESPONSE_FIELDS[4])
        val priceMomentum12mo = responseReader.readDouble(RESPONSE_FIELDS[5])
        // Builds an Artist only when the response holds a non-null object for the field.
        val artist = responseReader.readObject<Artist>(RESPONSE_FIELDS[6])
        { responseReader ->
          Artist.invoke(responseReader)
        }






        // Likewise builds an Image only for a non-null object.
        val image = responseReader.readObject<Image>(RESPONSE_FIELDS[7])
        { responseReader ->
          Image.invoke(responseReader)
        }












        // Passes every value through named arguments, so argument order here does not need to
        // follow the descriptor order.
        return Artwork(__typename = __typename, id = id, name = name, creationYear = creationYear,
            currentEstimatedPrice = currentEstimatedPrice, priceMomentum12mo = priceMomentum12mo, artist =
            artist, image = image)
      }
    }
  }

  /**
   * Holds five optional URL strings besides __typename; each may be null independently.
   */
  data class Image(
    val __typename: String = "Image",
    val originalUrl: String?,
    val thumbnailS3PresignedUrl: String?,
    val s3PresignedUrl: String?,
    val largeS3PresignedUrl: String?,
    val mediumS3PresignedUrl: String?
  ) {
    /**
     * Writes the six strings in descriptor order, with null written for any absent URL.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], originalUrl)
      it.writeString(RESPONSE_FIELDS[2], thumbnailS3PresignedUrl)
      it.writeString(RESPONSE_FIELDS[3], s3PresignedUrl)
      it.writeString(RESPONSE_FIELDS[4], largeS3PresignedUrl)
      it.writeString(RESPONSE_FIELDS[5], mediumS3PresignedUrl)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "originalUrl",
          fieldName = "originalUrl",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "thumbnailS3PresignedUrl",
          fieldName = "thumbnailS3PresignedUrl",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "s3PresignedUrl",
          fieldName = "s3PresignedUrl",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "largeS3PresignedUrl",
          fieldName = "largeS3PresignedUrl",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "mediumS3PresignedUrl",
          fieldName = "mediumS3PresignedUrl",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { responseReader ->
        Image.invoke(responseReader)
      }

      operator fun invoke(responseReader: ResponseReader): Image {
        // Throws if __typename is null; the URL reads below simply return null.
        val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        val originalUrl = responseReader.readString(RESPONSE_FIELDS[1])
        val thumbnailS3PresignedUrl = responseReader.readString(RESPONSE_FIELDS[2])
        val s3PresignedUrl = responseReader.readString(RESPONSE_FIELDS[3])
        val largeS3PresignedUrl = responseReader.readString(RESPONSE_FIELDS[4])
        val mediumS3PresignedUrl = responseReader.readString(RESPONSE_FIELDS[5])







        return Image(__typename = __typename, originalUrl = originalUrl, thumbnailS3PresignedUrl =
            thumbnailS3PresignedUrl, s3PresignedUrl = s3PresignedUrl, largeS3PresignedUrl = largeS3PresignedUrl,
            mediumS3PresignedUrl = mediumS3PresignedUrl)
      }
    }
  }

  /**
   * Holds the artist fields selected in the query: name and modelVersion, both optional.
   */
  data class Artist(
    val __typename: String = "Artist",
    val name: String?,
    val modelVersion: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], name)
      it.writeString(RESPONSE_FIELDS[2], modelVersion)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "name",
          fieldName = "name",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "modelVersion",
          fieldName = "modelVersion",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      fun Mapper(): ResponseFieldMapper<Artist> = ResponseFieldMapper { responseReader ->
        Artist.invoke(responseReader)
      }

      /**
       * Reads __typename as required and the two remaining strings as nullable.
       */
      operator fun invoke(responseReader: ResponseReader): Artist {
        val __typename = responseReader.readString(RESPONSE_FIELDS[0])!!
        val name = responseReader.readString(RESPONSE_FIELDS[1])
        val modelVersion = responseReader.readString(RESPONSE_FIELDS[2])



        return Artist(__typename = __typename, name = name, modelVersion = modelVersion)
      }
    }
  }

  /**
   * Holds the constants shared by every instance. They are built once when the class loads.
   */
  companion object {
    /**
     * Opaque fixed identifier returned by operationId. It is used as-is and is not derived
     * anywhere in this code.
     */
    const val OPERATION_ID: String =
        """112ace897464b1b8c3c3ff092c2aa221363969e1926d9472c53c603dfa0a7f99"""

    /**
     * Inside a raw string, `${'$'}` inserts a literal dollar sign. trimMargin strips everything up
     * to each '|', and minify then compacts the whitespace once at class load. The field list here
     * must match the RESPONSE_FIELDS arrays above, or reads will find missing fields.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query getCollectableFinanceInfo(${'$'}id: Int!) {
        |  collectableFinanceInfo(collectableId: ${'$'}id) {
        |    __typename
        |    similarSales {
        |      __typename
        |      artwork {
        |        __typename
        |        id
        |        name
        |        creationYear
        |        currentEstimatedPrice
        |        priceMomentum12mo
        |        artist {
        |          __typename
        |          name
        |          modelVersion
        |        }
        |        image {
        |          __typename
        |          originalUrl
        |          thumbnailS3PresignedUrl
        |          s3PresignedUrl
        |          largeS3PresignedUrl
        |          mediumS3PresignedUrl
        |        }
        |      }
        |    }
        |  }
        |}
      """.trimMargin()
    )

    /**
     * The returned name must equal the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getCollectableFinanceInfo"
    }
  }
}
