/*
 * Describes the updateCollectableProvenance GraphQL mutation. It sends an optional
 * InputCollectableProvenance object and a required provenance id, and gets back a nullable object
 * with __typename and id. The Input wrapper decides whether the input variable appears at all:
 * absent leaves it out of both the value map and the marshalled output, while a defined Input
 * holding null is still sent as null. Responses go through parse and SimpleOperationResponseParser
 * to Data's companion invoke, which hands the nested reader to UpdateCollectableProvenance's
 * invoke. The marshallers write the same fields back, using the RESPONSE_FIELDS indexes the
 * readers use.
 */
package unnamed

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import type.InputCollectableProvenance

/**
 * input comes first and has a default, so a caller who leaves it out must pass
 * collectableProvenanceId by name. Equality covers both constructor values.
 */
data class UpdateCollectableProvenanceMutation(
  val input: Input<InputCollectableProvenance> = Input.absent(),
  val collectableProvenanceId: Int
) : Mutation<UpdateCollectableProvenanceMutation.Data, UpdateCollectableProvenanceMutation.Data, Operation.Variables> {
  /**
   * Transient, so Java serialization skips this field.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // Only a defined Input adds the key; with Input.absent() the map has no input entry at all,
      // which differs from an entry holding null.
      if (this@UpdateCollectableProvenanceMutation.input.defined) {
        this["input"] = this@UpdateCollectableProvenanceMutation.input.value
      }
      // Always added, since the query declares this variable as a required Int.
      this["collectableProvenanceId"] = this@UpdateCollectableProvenanceMutation.collectableProvenanceId
    }

    // Follows the same rule as valueMap, so the map and the marshalled output agree on whether
    // input is present.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (this@UpdateCollectableProvenanceMutation.input.defined) {
        // For a defined Input holding null, the ?. passes null and a null object is written;
        // otherwise the input type's own marshaller writes its fields.
        writer.writeObject("input", this@UpdateCollectableProvenanceMutation.input.value?.marshaller())
      }
      writer.writeInt("collectableProvenanceId", this@UpdateCollectableProvenanceMutation.collectableProvenanceId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the single stored variables object.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data(it) is Data's companion invoke, reading from the root reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a Buffer and reuses the BufferedSource path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the next one send the full query text with persisted queries off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload where the caller sets both flags.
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
   * Nested result object; __typename defaults to Provenance only for instances built by hand,
   * while the reader fills it in from the response.
   */
  data class UpdateCollectableProvenance(
    val __typename: String = "Provenance",
    val id: Int?
  ) {
    // Writes __typename at index 0 and id at index 1, the same order the reader uses.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UpdateCollectableProvenance.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@UpdateCollectableProvenance.id)
    }

    companion object {
      /**
       * __typename is required and id is optional; neither takes arguments.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null)
      )

      /**
       * The !! throws a NullPointerException if __typename reads as null, while id is read as a
       * nullable Int.
       */
      operator fun invoke(reader: ResponseReader): UpdateCollectableProvenance = reader.run {
        UpdateCollectableProvenance(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readInt(RESPONSE_FIELDS[1])
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<UpdateCollectableProvenance> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  data class Data(
    val updateCollectableProvenance: UpdateCollectableProvenance?
  ) : Operation.Data {
    /**
     * A null result object gives writeObject a null marshaller through the ?. call.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.updateCollectableProvenance?.marshaller())
    }

    companion object {
      /**
       * The argument and variable names differ here: the field's collectableProvenance argument is
       * bound to the variable input, while collectableProvenanceId is bound to the variable of the
       * same name. Both must match the argument list in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("updateCollectableProvenance", "updateCollectableProvenance", mapOf<String, Any>(
          "collectableProvenance" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "input"),
          "collectableProvenanceId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "collectableProvenanceId")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject passes the nested object's reader to UpdateCollectableProvenance's invoke;
        // its nullable result becomes the Data field.
        Data(readObject<UpdateCollectableProvenance>(RESPONSE_FIELDS[0]) { reader ->
          UpdateCollectableProvenance(reader)
        })
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  companion object {
    /**
     * Fixed value returned by operationId(); it stays the same when QUERY_DOCUMENT is edited.
     */
    const val OPERATION_ID: String =
        "895cbc46556b3cdf0b611509e6be315a89c22865043436ecac3270bb99680cc0"

    /**
     * $input is declared without ! to match the optional Input wrapper, and the selected fields
     * must stay in line with UpdateCollectableProvenance.RESPONSE_FIELDS.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation updateCollectableProvenance(${'$'}input: InputCollectableProvenance, ${'$'}collectableProvenanceId: Int!) {
        |  updateCollectableProvenance(collectableProvenance: ${'$'}input, collectableProvenanceId: ${'$'}collectableProvenanceId) {
        |    __typename
        |    id
        |  }
        |}
        """.trimMargin()
        )

    /**
     * Must equal the operation name used in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "updateCollectableProvenance"
    }
  }
}
