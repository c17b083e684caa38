/*
 * Describes one GraphQL mutation for the Apollo client. The constructor holds its two variables,
 * the variables object turns them into a map and a JSON writer, and composeRequestBody sends them
 * with the minified document. A response goes through parse into SimpleOperationResponseParser,
 * which reads it with responseFieldMapper into Data and its nested UpdateCollectableSale. Each
 * RESPONSE_FIELDS array lists fields in the order that both the reader and the marshaller index
 * them, so both must change together with the query text.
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
import type.InputCollectableSale

/**
 * input defaults to absent, so a caller that passes only collectableSaleId sends no input variable
 * at all; collectableSaleId has no default and is always sent.
 */
data class UpdateCollectableSaleMutation(
  val input: Input<InputCollectableSale> = Input.absent(),
  val collectableSaleId: Int
) : Mutation<UpdateCollectableSaleMutation.Data, UpdateCollectableSaleMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // Absent input is left out of the map, while an input that is present but holds null still
      // adds the key with a null value.
      if (this@UpdateCollectableSaleMutation.input.defined) {
        this["input"] = this@UpdateCollectableSaleMutation.input.value
      }
      this["collectableSaleId"] = this@UpdateCollectableSaleMutation.collectableSaleId
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (this@UpdateCollectableSaleMutation.input.defined) {
        // Input.value may be null here, and then writeObject receives null rather than a
        // marshaller.
        writer.writeObject("input", this@UpdateCollectableSaleMutation.input.value?.marshaller())
      }
      writer.writeInt("collectableSaleId", this@UpdateCollectableSaleMutation.collectableSaleId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Every parse overload ends here: the ByteString forms are wrapped in an okio Buffer, and the
   * one-argument forms use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Both default forms send the full query document with autoPersistQueries off; only the
   * three-argument form lets a caller change either setting.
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

  data class UpdateCollectableSale(
    val __typename: String = "CollectableSale",
    val id: Int?,
    val valueUsd: Double?
  ) {
    // Writes in the same order and with the same indexes as RESPONSE_FIELDS below; id and valueUsd
    // may be written as null.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UpdateCollectableSale.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@UpdateCollectableSale.id)
      writer.writeDouble(RESPONSE_FIELDS[2], this@UpdateCollectableSale.valueUsd)
    }

    companion object {
      /**
       * __typename is declared non-optional, while id and valueUsd are optional, matching the
       * nullable Kotlin properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forDouble("valueUsd", "valueUsd", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): UpdateCollectableSale = reader.run {
        // The !! throws a NullPointerException when the response lacks __typename, even though the
        // constructor defaults it to "CollectableSale".
        UpdateCollectableSale(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readInt(RESPONSE_FIELDS[1]),
          valueUsd = readDouble(RESPONSE_FIELDS[2])
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<UpdateCollectableSale> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  data class Data(
    val updateCollectableSale: UpdateCollectableSale?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.updateCollectableSale?.marshaller())
    }

    companion object {
      /**
       * The arguments map binds the field's collectableSale argument to the input variable and
       * collectableSaleId to the variable of the same name, as the query text does; the trailing
       * true marks the field optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("updateCollectableSale", "updateCollectableSale", mapOf<String, Any>(
          "collectableSale" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "input"),
          "collectableSaleId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "collectableSaleId")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The nested reader passed to the lambda is read by UpdateCollectableSale's invoke, and
        // its result fills Data's only property.
        Data(readObject<UpdateCollectableSale>(RESPONSE_FIELDS[0]) { reader ->
          UpdateCollectableSale(reader)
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
     * Returned by operationId(); it is a fixed value, not computed from QUERY_DOCUMENT at run
     * time.
     */
    const val OPERATION_ID: String =
        "a0baa2ec41aacc07ad8b623d937b1d14defbab2f70b87d224c6cdd62e5349f72"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, trimMargin strips the leading bars,
     * and minify then compacts the whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation updateCollectableSale(${'$'}input: InputCollectableSale, ${'$'}collectableSaleId: Int!) {
        |  updateCollectableSale(collectableSale: ${'$'}input, collectableSaleId: ${'$'}collectableSaleId) {
        |    __typename
        |    id
        |    valueUsd
        |  }
        |}
        """.trimMargin()
        )

    /**
     * The name matches the mutation's name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "updateCollectableSale"
    }
  }
}
