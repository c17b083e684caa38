/*
 * Sends a GraphQL mutation that creates a collectable from an artist id, an uploaded image file,
 * an optional suggested artwork id, a category id and an edition type, then reads back the new
 * collectable's id and its acquired id. The inputs reach the request through the variables object,
 * either as a plain map or through its marshaller. The composeRequestBody overloads join the query
 * document or operation id with those variables into request bytes. Every parse overload ends in
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data, and Data builds
 * the nested CreateCollectable, Collectable and Acquired types in turn.
 */
package unnamed

import com.apollographql.apollo.api.FileUpload
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import type.CustomType
import type.EditionUniqueTypeEnum

data class CreateNewArtworkMutation(
  val artistId: Int,
  val image: FileUpload,
  val suggestedArtworkId: Input<Int> = Input.absent(),
  val categoryId: Int,
  val editionUniqueType: EditionUniqueTypeEnum
) : Mutation<CreateNewArtworkMutation.Data, CreateNewArtworkMutation.Data, Operation.Variables> {
  /**
   * Being outside the primary constructor, this object takes no part in the data class's equals,
   * hashCode or copy. Its methods read the constructor properties each time they are called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["artistId"] = artistId
      result["image"] = image
      // An absent Input leaves the key out entirely, so the server receives no argument rather
      // than an explicit null. A defined Input holding null is put in as null.
      if(suggestedArtworkId.defined) {
        result["suggestedArtworkId"] = suggestedArtworkId.value
      }
      result["categoryId"] = categoryId
      result["editionUniqueType"] = editionUniqueType
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("artistId", artistId)
        // The image goes through the UPLOAD custom scalar, so the ScalarTypeAdapters passed to
        // composeRequestBody govern how it is encoded.
        writer.writeCustom("image", CustomType.UPLOAD, image)
        if(suggestedArtworkId.defined) {
          writer.writeInt("suggestedArtworkId", suggestedArtworkId.value)
        }
        writer.writeInt("categoryId", categoryId)
        // The enum is sent as its rawValue string, which has to match the GraphQL enum name the
        // server expects.
        writer.writeString("editionUniqueType", editionUniqueType.rawValue)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response parser calls this with the root reader to build the top-level Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
      Data(responseReader)
  }

  /**
   * The other three parse overloads all delegate here. ByteString input is first wrapped in a
   * Buffer, and ScalarTypeAdapters.DEFAULT is used when no adapters are given.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
    parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
    parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This always sends the full query text and never relies on the server already knowing the
   * operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
    )

  override fun composeRequestBody(): ByteString =
    composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Passing autoPersistQueries true with withQueryDocument false lets the body identify the query
   * by OPERATION_ID instead of carrying its text.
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

  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the parsed data type and the result type in the Mutation signature, so no
   * wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * createCollectable is null whenever the server returns null for that field, since the field is
   * declared optional.
   */
  data class Data(
    val createCollectable: CreateCollectable?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createCollectable?.marshaller())
    } 

    companion object {
      /**
       * Each argument entry points at the operation variable with the same name.
       * suggestedArtworkId can therefore refer to a variable that valueMap left out.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("createCollectable", "createCollectable", mapOf<String, Any>(
            "artistId" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "artistId"
            ),
            "image" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "image"
            ),
            "suggestedArtworkId" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "suggestedArtworkId"
            ),
            "categoryId" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "categoryId"
            ),
            "editionUniqueType" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "editionUniqueType"
            )
          ), true, null)
      )

      /**
       * readObject returns null for a null field. Otherwise it hands the lambda a reader scoped to
       * that nested object.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val createCollectable = readObject<CreateCollectable>(RESPONSE_FIELDS[0]) { reader ->
          CreateCollectable(reader)
        }
        Data(
          createCollectable = createCollectable
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
    }
  }

  /**
   * The default __typename applies only when this class is constructed by hand; parsing always
   * takes the value from the response.
   */
  data class CreateCollectable(
    val __typename: String = "MutationCreateCollectable",
    val collectable: Collectable?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], collectable?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("collectable", "collectable", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CreateCollectable = reader.run {
        // __typename is declared non-optional, so a response without it fails here with a
        // NullPointerException instead of yielding a partial object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val collectable = readObject<Collectable>(RESPONSE_FIELDS[1]) { reader ->
          Collectable(reader)
        }
        CreateCollectable(
          __typename = __typename,
          collectable = collectable
        )
      }

      fun Mapper(): ResponseFieldMapper<CreateCollectable> = ResponseFieldMapper { responseReader ->
        CreateCollectable(responseReader)
      }
    }
  }

  /**
   * Both id and acquired are nullable, matching the optional flags in RESPONSE_FIELDS below.
   */
  data class Collectable(
    val __typename: String = "Collectable",
    val id: Int?,
    val acquired: Acquired?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The marshaller writes fields in the same order and with the same descriptors that invoke
      // reads them, so a value written out can be read back unchanged.
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeObject(RESPONSE_FIELDS[2], acquired?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forObject("acquired", "acquired", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Collectable = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        val acquired = readObject<Acquired>(RESPONSE_FIELDS[2]) { reader ->
          Acquired(reader)
        }
        Collectable(
          __typename = __typename,
          id = id,
          acquired = acquired
        )
      }

      fun Mapper(): ResponseFieldMapper<Collectable> = ResponseFieldMapper { responseReader ->
        Collectable(responseReader)
      }
    }
  }

  /**
   * Acquired is the innermost selection and carries only its type name and an optional id.
   */
  data class Acquired(
    val __typename: String = "Acquired",
    val id: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null)
      )

      /**
       * The fields are read in RESPONSE_FIELDS order, __typename first, and that index order has
       * to stay in line with the array.
       */
      operator fun invoke(reader: ResponseReader): Acquired = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        Acquired(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<Acquired> = ResponseFieldMapper { responseReader ->
        Acquired(responseReader)
      }
    }
  }

  companion object {
    /**
     * composeRequestBody sends this id when persisted queries are requested, so it has to keep
     * corresponding to QUERY_DOCUMENT whenever that text changes.
     */
    const val OPERATION_ID: String =
        "c63801cdb49347e63f0ff58ddd6e1940a834b8ebf0832c91a258f691e1877200"

    /**
     * Writing ${"$"} emits a literal dollar sign so Kotlin does not interpolate the GraphQL
     * variables. trimMargin strips the leading "|" markers and minify then collapses the
     * whitespace. The selected fields must match the RESPONSE_FIELDS arrays of the nested classes.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation createNewArtwork(${"$"}artistId: Int!, ${"$"}image: Upload!, ${"$"}suggestedArtworkId: Int, ${"$"}categoryId: Int!, ${"$"}editionUniqueType: EditionUniqueTypeEnum!) {
        |  createCollectable(artistId: ${"$"}artistId, image: ${"$"}image, suggestedArtworkId: ${"$"}suggestedArtworkId, categoryId: ${"$"}categoryId, editionUniqueType: ${"$"}editionUniqueType) {
        |    __typename
        |    collectable {
        |      __typename
        |      id
        |      acquired {
        |        __typename
        |        id
        |      }
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * The returned name has to match the name after the mutation keyword in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "createNewArtwork"
    }
  }

}
