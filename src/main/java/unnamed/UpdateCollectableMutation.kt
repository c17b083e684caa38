/*
 * Builds and decodes the GraphQL mutation that sends a CollectableInput and an optional upload to
 * updateCollectable, and reads back the full updated record. UpdateCollectableMutation supplies
 * the operation id, the minified query text and the variables. It hands request building and
 * response parsing to Apollo helpers. Responses flow down a tree of nested types: Data reads
 * updateCollectable, which reads artist, appraisals, image, sales and the other objects, each
 * through a companion invoke that walks a private RESPONSE_FIELDS array. Each type's marshaller
 * writes the same fields back by the same indexes, so each array, its read and write calls, and
 * the selection set in QUERY_DOCUMENT must change together.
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import type.CollectableInput
import type.CustomType
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarType
import type.ConditionEnum
import type.EditionTypeEnum
import type.SelectedPriceTypeEnum
import type.UnitsEnum
import type.SignatureEnum
import unnamed.UpdateCollectableMutation.AuctionHouse
import unnamed.UpdateCollectableMutation.Acquired
import unnamed.UpdateCollectableMutation.Appraisal
import unnamed.UpdateCollectableMutation.Artist
import unnamed.UpdateCollectableMutation.AsAcquired
import unnamed.UpdateCollectableMutation.AsAppraisal
import unnamed.UpdateCollectableMutation.AsCollectableSale
import unnamed.UpdateCollectableMutation.Category
import unnamed.UpdateCollectableMutation.Damage
import unnamed.UpdateCollectableMutation.Data
import unnamed.UpdateCollectableMutation.UpdateCollectable
import unnamed.UpdateCollectableMutation.Image
import unnamed.UpdateCollectableMutation.ManualEstimate
import unnamed.UpdateCollectableMutation.ManualPriceCurrencyObject
import unnamed.UpdateCollectableMutation.Material
import unnamed.UpdateCollectableMutation.Provenance
import unnamed.UpdateCollectableMutation.Sale
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Operation object for one call. The input is always sent, while image is sent only when its Input
 * is defined. Only the two constructor values take part in the generated equals, hashCode and
 * copy. So two instances built from equal input and image compare equal, even though each owns its
 * own variables object.
 */
data class UpdateCollectableMutation(
    val input: CollectableInput,
    val image: Input<FileUpload> = Input.absent()
) : Mutation<UpdateCollectableMutation.Data, UpdateCollectableMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map keys must match the variable names in QUERY_DOCUMENT and in the argument map of
    // Data's RESPONSE_FIELDS. For example, with the default Input.absent() the map holds one
    // entry, input. With an Input built from a file it holds two, input and image.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["input"] = this@UpdateCollectableMutation.input
      // An Input made from a null value still counts as defined, so the map then carries an
      // explicit null image. Absent leaves the key out altogether.
      if (this@UpdateCollectableMutation.image.defined) {
        this["image"] = this@UpdateCollectableMutation.image.value
      }
    }

    // Writes the same two variables as valueMap, with the same defined check, using the object
    // marshaller that CollectableInput provides for input. This method and valueMap must stay in
    // agreement on keys and conditions.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeObject("input", this@UpdateCollectableMutation.input.marshaller())
      if (this@UpdateCollectableMutation.image.defined) {
        // Written through the UPLOAD custom scalar type rather than as a plain string, so the
        // value goes through the scalar handling that the request composer applies to that type.
        writer.writeCustom("image", CustomType.UPLOAD, this@UpdateCollectableMutation.image.value)
      }
    }
  }

  /**
   * Returns the fixed companion constant. It does not depend on the variables, so every instance
   * of this mutation reports the same id.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns text that was minified once in the companion, so no minifying work happens per call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the same object on every call, so its map and marshaller always reflect this
   * instance's input and image.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the raw and the wrapped type of this operation, so parsed data passes through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of response mapping. The reader passed in is positioned at the data object, and Data's
   * invoke reads updateCollectable from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * The other three parse overloads end here. This one passes the source, this operation and the
   * adapters to SimpleOperationResponseParser, so the parser is handed the responseFieldMapper
   * above together with the query.
   */
  @Suppress("UNCHECKED_CAST")
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer, which is a BufferedSource, and reuses the source
   * overload. Byte input and stream input therefore share one parsing path.
   */
  @Suppress("UNCHECKED_CAST")
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalars such as the date fields are decoded with
   * the default adapters only. Callers with their own adapters must use the two-argument form.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Chains to the two-argument byte overload with the default adapters. That overload wraps the
   * bytes in a Buffer and then reaches the source overload.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Composes the body with persisted queries off and the full query text included, using the
   * caller's adapters. Only the adapters differ from the no-argument form.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Default request body: persisted queries off, query text included, and
   * ScalarTypeAdapters.DEFAULT for the variables' custom scalars.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller choose both flags. The composer receives this operation, so it has operationId
   * and queryDocument available and applies them as the flags ask.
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
   * Artist selection of updateCollectable. After reading, only __typename is guaranteed non-null.
   * The default typename applies only when an instance is built by hand, since invoke always
   * passes the value it read.
   */
  data class Artist(
    val __typename: String = "Artist",
    val id: Int?,
    val name: String?,
    val nationality: String?
  ) {
    // Writes the four fields by index, passing a null id, name or nationality through as the field
    // value.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], nationality)
    }

    companion object {
      /**
       * The arguments are response name, field name, arguments, optional flag and conditions.
       * __typename is the only entry marked not optional. Indexes 0 to 3 are shared by marshaller
       * and invoke, so reordering here without updating both would pair values with the wrong
       * keys, for example writing name under nationality.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("nationality", "nationality", null, true, null)
      )

      /**
       * Reads the four fields within the reader's scope. The !! on __typename throws a
       * NullPointerException when the value is null, and that exception propagates out of the
       * enclosing read.
       */
      operator fun invoke(reader: ResponseReader): Artist = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        val name = readString(RESPONSE_FIELDS[2])
        val nationality = readString(RESPONSE_FIELDS[3])
        Artist(__typename, id, name, nationality)
      }

      /**
       * Adapter for APIs that take a ResponseFieldMapper. It forwards to invoke, so both paths
       * build identical objects.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Artist> = ResponseFieldMapper { reader ->
        Artist(reader)
      }
    }
  }

  /**
   * Element type of the appraisals list. date is typed Any? because its runtime type comes from
   * the adapter registered for CustomType.DATE in the adapters given to parse.
   */
  data class Appraisal(
    val __typename: String = "Appraisal",
    val id: Int?,
    val currency: String?,
    val date: Any?,
    val type: String?,
    val value: Double?,
    val valueUsd: Double?,
    val companyName: String?,
    val isBestGuess: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], currency)
      // The cast relies on index 3 having been created by forCustomType. If that entry were moved
      // or built with another factory, the cast would fail with ClassCastException on the first
      // write.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, date)
      writer.writeString(RESPONSE_FIELDS[4], type)
      writer.writeDouble(RESPONSE_FIELDS[5], value)
      writer.writeDouble(RESPONSE_FIELDS[6], valueUsd)
      writer.writeString(RESPONSE_FIELDS[7], companyName)
      writer.writeBoolean(RESPONSE_FIELDS[8], isBestGuess)
    }

    companion object {
      /**
       * Nine entries, indexes 0 to 8, with index 3 declared as the DATE custom scalar. Both invoke
       * and marshaller use these same indexes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("currency", "currency", null, true, null),
        ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
        ResponseField.forString("type", "type", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null),
        ResponseField.forDouble("valueUsd", "valueUsd", null, true, null),
        ResponseField.forString("companyName", "companyName", null, true, null),
        ResponseField.forBoolean("isBestGuess", "isBestGuess", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Appraisal = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        val currency = readString(RESPONSE_FIELDS[2])
        // Decodes the date with the adapter for CustomType.DATE and types it as Any, so callers
        // must check its concrete type before use. A null date yields null.
        val date = readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        val type = readString(RESPONSE_FIELDS[4])
        val value = readDouble(RESPONSE_FIELDS[5])
        val valueUsd = readDouble(RESPONSE_FIELDS[6])
        val companyName = readString(RESPONSE_FIELDS[7])
        val isBestGuess = readBoolean(RESPONSE_FIELDS[8])
        Appraisal(
          __typename = __typename,
          id = id,
          currency = currency,
          date = date,
          type = type,
          value = value,
          valueUsd = valueUsd,
          companyName = companyName,
          isBestGuess = isBestGuess
        )
      }

      /**
       * Forwards to the companion invoke. Appraisal.invoke and a plain invoke call name the same
       * function here.
       */
      fun Mapper(): ResponseFieldMapper<Appraisal> = ResponseFieldMapper { reader ->
        Appraisal.invoke(reader)
      }
    }
  }

  /**
   * Category selection. defaultType and defaultEditionType arrive as plain strings, not as the
   * enum types that UpdateCollectable uses for its own condition and editionType.
   */
  data class Category(
    val __typename: String = "Category",
    val id: Int?,
    val name: String?,
    val label: String?,
    val defaultType: String?,
    val defaultEditionType: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], label)
      writer.writeString(RESPONSE_FIELDS[4], defaultType)
      writer.writeString(RESPONSE_FIELDS[5], defaultEditionType)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("label", "label", null, true, null),
        ResponseField.forString("defaultType", "defaultType", null, true, null),
        ResponseField.forString("defaultEditionType", "defaultEditionType", null, true, null)
      )

      /**
       * Reads the six fields by index and builds the result with named arguments. Only the !! on
       * __typename can throw a NullPointerException here.
       */
      operator fun invoke(reader: ResponseReader): Category = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        val name = readString(RESPONSE_FIELDS[2])
        val label = readString(RESPONSE_FIELDS[3])
        val defaultType = readString(RESPONSE_FIELDS[4])
        val defaultEditionType = readString(RESPONSE_FIELDS[5])
        Category(
          __typename = __typename,
          id = id,
          name = name,
          label = label,
          defaultType = defaultType,
          defaultEditionType = defaultEditionType
        )
      }

      fun Mapper(): ResponseFieldMapper<Category> = ResponseFieldMapper { reader ->
        Category.invoke(reader)
      }
    }
  }

  /**
   * Element type of the damages list. Each element is read through DamageListItemReader and
   * written by UpdateCollectable's marshaller through the list item writer.
   */
  data class Damage(
    val __typename: String = "Damage",
    val id: Int?,
    val name: String?,
    val label: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], label)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("label", "label", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Damage = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        val name = readString(RESPONSE_FIELDS[2])
        val label = readString(RESPONSE_FIELDS[3])
        Damage(
          __typename = __typename,
          id = id,
          name = name,
          label = label
        )
      }

      fun Mapper(): ResponseFieldMapper<Damage> = ResponseFieldMapper { reader ->
        Damage.invoke(reader)
      }
    }
  }

    /**
     * Image selection with several presigned URL variants. Each is a nullable string copied
     * straight from its own response key; none is derived from another here.
     */
    data class Image(
	val __typename: String = "Image",
	val id: kotlin.Int?,
	val originalUrl: kotlin.String?,
	val thumbnailS3PresignedUrl: kotlin.String?,
	val s3PresignedUrl: kotlin.String?,
	val largeS3PresignedUrl: kotlin.String?,
	val mediumS3PresignedUrl: kotlin.String?
    ) {
    /**
     * Writes seven fields, indexes 0 to 6, through an explicitly typed ResponseWriter. The indexes
     * match the array declared at the end of the companion.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
	    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
	    writer.writeInt(RESPONSE_FIELDS[1], this.id)
	    writer.writeString(RESPONSE_FIELDS[2], this.originalUrl)
	    writer.writeString(RESPONSE_FIELDS[3], this.thumbnailS3PresignedUrl)
	    writer.writeString(RESPONSE_FIELDS[4], this.s3PresignedUrl)
	    writer.writeString(RESPONSE_FIELDS[5], this.largeS3PresignedUrl)
	    writer.writeString(RESPONSE_FIELDS[6], this.mediumS3PresignedUrl)
	}
    
	companion object {
	    /**
	     * Reads the seven fields into locals by index and passes them to the constructor by
	     * position. The local order must therefore match the constructor's parameter order as well
	     * as the array indexes.
	     */
	    operator fun invoke(reader: ResponseReader): Image {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
		val id = reader.readInt(RESPONSE_FIELDS[1])
		val originalUrl = reader.readString(RESPONSE_FIELDS[2])
		val thumbnailS3PresignedUrl = reader.readString(RESPONSE_FIELDS[3])
		val s3PresignedUrl = reader.readString(RESPONSE_FIELDS[4])
		val largeS3PresignedUrl = reader.readString(RESPONSE_FIELDS[5])
		val mediumS3PresignedUrl = reader.readString(RESPONSE_FIELDS[6])
 return Image(__typename, id, originalUrl, thumbnailS3PresignedUrl, s3PresignedUrl, largeS3PresignedUrl, mediumS3PresignedUrl
    ) }
    
	    /**
	     * Inside this lambda, invoke(reader) resolves to the companion's operator above, so the
	     * mapper and a direct call build the same Image.
	     */
	    fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper.invoke { reader ->
		    invoke(reader) }
    
	     /**
	      * Declared after the functions that use it. That works because those functions run only
	      * after the companion object has been initialized and this property has been set.
	      */
	     private val RESPONSE_FIELDS = arrayOf<ResponseField>(
	    ResponseField.forString("__typename", "__typename", null, false, null),
	ResponseField.forInt("id", "id", null, true, null),
	ResponseField.forString("originalUrl", "originalUrl", null, true, null),
	ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null, true, null),
	ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null),
	ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true, null),
	ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true, null)
	    )
    }
    }

    /**
     * Element type of the provenances list. yearFrom, yearTo and isUpToPresent are stored exactly
     * as read; nothing here checks that yearFrom comes before yearTo.
     */
    data class Provenance(
	val __typename: String = "Provenance",
	val id: kotlin.Int?,
	val location: kotlin.String?,
	val owner: kotlin.String?,
	val yearFrom: kotlin.Int?,
	val yearTo: kotlin.Int?,
	val isUpToPresent: kotlin.Boolean?
    ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
	    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
	    writer.writeInt(RESPONSE_FIELDS[1], this.id)
	    writer.writeString(RESPONSE_FIELDS[2], this.location)
	    writer.writeString(RESPONSE_FIELDS[3], this.owner)
	    writer.writeInt(RESPONSE_FIELDS[4], this.yearFrom)
	    writer.writeInt(RESPONSE_FIELDS[5], this.yearTo)
	    writer.writeBoolean(RESPONSE_FIELDS[6], this.isUpToPresent)
	}
    
	companion object {
	    /**
	     * Same positional pattern as Image. The locals are read by index, and the constructor call
	     * takes them by position, so it must follow the parameter order.
	     */
	    operator fun invoke(reader: ResponseReader): Provenance {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
		val id = reader.readInt(RESPONSE_FIELDS[1])
		val location = reader.readString(RESPONSE_FIELDS[2])
		val owner = reader.readString(RESPONSE_FIELDS[3])
		val yearFrom = reader.readInt(RESPONSE_FIELDS[4])
		val yearTo = reader.readInt(RESPONSE_FIELDS[5])
		val isUpToPresent = reader.readBoolean(RESPONSE_FIELDS[6])
 return Provenance(__typename, id, location, owner, yearFrom, yearTo, isUpToPresent
    ) }
    
	    /**
	     * Forwards to the companion operator above, the same way Image's Mapper does.
	     */
	    fun Mapper(): ResponseFieldMapper<Provenance> = ResponseFieldMapper.invoke { reader ->
		    invoke(reader) }
    
	     private val RESPONSE_FIELDS = arrayOf<ResponseField>(
	    ResponseField.forString("__typename", "__typename", null, false, null),
	ResponseField.forInt("id", "id", null, true, null),
	ResponseField.forString("location", "location", null, true, null),
	ResponseField.forString("owner", "owner", null, true, null),
	ResponseField.forInt("yearFrom", "yearFrom", null, true, null),
	ResponseField.forInt("yearTo", "yearTo", null, true, null),
	ResponseField.forBoolean("isUpToPresent", "isUpToPresent", null, true, null)
	    )
    }
    }

    /**
     * Element type of the sales list. Its default typename is CollectableSale, the same name the
     * AsCollectableSale fragment condition tests, not the class name.
     */
    data class Sale(
            val __typename: String = "CollectableSale",
            val id: Int?,
            val currency: String?,
            val date: Any?,
            val type: String?,
            val value: Double?,
            val valueUsd: Double?,
            val location: String?,
            val auctionHouseId: Int?,
            val auctionHouseName: String?,
            val sellerName: String?,
            val isValueUnknown: Boolean?
    ) {
        /**
         * Returns a new marshaller on each call. It writes twelve fields, indexes 0 to 11, with
         * index 3 as the DATE custom scalar.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.Companion { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], currency)
                // Like Appraisal, this cast holds only while index 3 stays the forCustomType
                // entry.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, date)
                writer.writeString(RESPONSE_FIELDS[4], type)
                writer.writeDouble(RESPONSE_FIELDS[5], value)
                writer.writeDouble(RESPONSE_FIELDS[6], valueUsd)
                writer.writeString(RESPONSE_FIELDS[7], location)
                writer.writeInt(RESPONSE_FIELDS[8], auctionHouseId)
                writer.writeString(RESPONSE_FIELDS[9], auctionHouseName)
                writer.writeString(RESPONSE_FIELDS[10], sellerName)
                writer.writeBoolean(RESPONSE_FIELDS[11], isValueUnknown)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forString("currency", "currency", null, true, null),
                    ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
                    ResponseField.forString("type", "type", null, true, null),
                    ResponseField.forDouble("value", "value", null, true, null),
                    ResponseField.forDouble("valueUsd", "valueUsd", null, true, null),
                    ResponseField.forString("location", "location", null, true, null),
                    ResponseField.forInt("auctionHouseId", "auctionHouseId", null, true, null),
                    ResponseField.forString("auctionHouseName", "auctionHouseName", null, true, null),
                    ResponseField.forString("sellerName", "sellerName", null, true, null),
                    ResponseField.forBoolean("isValueUnknown", "isValueUnknown", null, true, null)
            )

            /**
             * Built in one expression. Kotlin evaluates named arguments in the order written, so
             * the reads still run from index 0 to 11, and the !! on __typename throws before any
             * other field is read.
             */
            operator fun invoke(reader: ResponseReader): Sale = Sale(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1]),
                    currency = reader.readString(RESPONSE_FIELDS[2]),
                    date = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                    type = reader.readString(RESPONSE_FIELDS[4]),
                    value = reader.readDouble(RESPONSE_FIELDS[5]),
                    valueUsd = reader.readDouble(RESPONSE_FIELDS[6]),
                    location = reader.readString(RESPONSE_FIELDS[7]),
                    auctionHouseId = reader.readInt(RESPONSE_FIELDS[8]),
                    auctionHouseName = reader.readString(RESPONSE_FIELDS[9]),
                    sellerName = reader.readString(RESPONSE_FIELDS[10]),
                    isValueUnknown = reader.readBoolean(RESPONSE_FIELDS[11])
            )

            /**
             * ResponseFieldMapper.Companion { } is the same companion invoke that the other types
             * call implicitly.
             */
            fun Mapper(): ResponseFieldMapper<Sale> = ResponseFieldMapper.Companion { invoke(it) }
        }
    }

    /**
     * Element type of the materials list. It is read through MaterialListItemReader and then
     * MaterialReader, and written as a nested object per element.
     */
    data class Material(
            val __typename: String = "Material",
            val id: Int?,
            val name: String?,
            val label: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.Companion { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeString(RESPONSE_FIELDS[3], label)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forString("label", "label", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Material = Material(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1]),
                    name = reader.readString(RESPONSE_FIELDS[2]),
                    label = reader.readString(RESPONSE_FIELDS[3])
            )

            fun Mapper(): ResponseFieldMapper<Material> = ResponseFieldMapper.Companion { invoke(it) }
        }
    }

    /**
     * Auction house nested inside Acquired. Sale carries auctionHouseId and auctionHouseName as
     * flat fields, while Acquired holds this nested object.
     */
    data class AuctionHouse(
            val __typename: String = "AuctionHouse",
            val id: Int?,
            val name: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.Companion { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forString("name", "name", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): AuctionHouse = AuctionHouse(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1]),
                    name = reader.readString(RESPONSE_FIELDS[2])
            )

            fun Mapper(): ResponseFieldMapper<AuctionHouse> = ResponseFieldMapper.Companion { invoke(it) }
        }
    }

  /**
   * Acquired selection with fifteen fields, indexes 0 to 14. These include a DATE scalar at index
   * 3 and a nested AuctionHouse object at index 9.
   */
  public data class Acquired(
    public val __typename: String = "Acquired",
    public val id: Int?,
    public val currency: String?,
    public val date: Any?,
    public val location: String?,
    public val type: String?,
    public val value: Double?,
    public val valueUsd: Double?,
    public val galeryOrDealerName: String?,
    public val auctionHouse: AuctionHouse?,
    public val artistStudioName: String?,
    public val sellerName: String?,
    public val otherType: String?,
    public val isBestGuess: Boolean?,
    public val useInsteadOfEstimates: Boolean?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], currency)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, date)
      writer.writeString(RESPONSE_FIELDS[4], location)
      writer.writeString(RESPONSE_FIELDS[5], type)
      writer.writeDouble(RESPONSE_FIELDS[6], value)
      writer.writeDouble(RESPONSE_FIELDS[7], valueUsd)
      writer.writeString(RESPONSE_FIELDS[8], galeryOrDealerName)
      // A null auctionHouse yields a null marshaller, so the field is written as null. A present
      // one writes its own three fields as a nested object.
      writer.writeObject(RESPONSE_FIELDS[9], auctionHouse?.marshaller())
      writer.writeString(RESPONSE_FIELDS[10], artistStudioName)
      writer.writeString(RESPONSE_FIELDS[11], sellerName)
      writer.writeString(RESPONSE_FIELDS[12], otherType)
      writer.writeBoolean(RESPONSE_FIELDS[13], isBestGuess)
      writer.writeBoolean(RESPONSE_FIELDS[14], useInsteadOfEstimates)
    }

    public companion object {
      /**
       * CustomType.DATE is cast up to ScalarType only to fit forCustomType's parameter. The entry
       * is still the CustomTypeField that invoke and marshaller cast back to.
       */
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(
          ResponseField.forString("__typename","__typename", null, false, null),
          ResponseField.forInt("id","id", null, true, null),
          ResponseField.forString("currency","currency", null, true, null),
          ResponseField.forCustomType("date","date", null, true, CustomType.DATE as ScalarType,
              null),
          ResponseField.forString("location","location", null, true, null),
          ResponseField.forString("type","type", null, true, null),
          ResponseField.forDouble("value","value", null, true, null),
          ResponseField.forDouble("valueUsd","valueUsd", null, true, null),
          ResponseField.forString("galeryOrDealerName","galeryOrDealerName", null, true, null),
          ResponseField.forObject("auctionHouse","auctionHouse", null, true, null),
          ResponseField.forString("artistStudioName","artistStudioName", null, true, null),
          ResponseField.forString("sellerName","sellerName", null, true, null),
          ResponseField.forString("otherType","otherType", null, true, null),
          ResponseField.forBoolean("isBestGuess","isBestGuess", null, true, null),
          ResponseField.forBoolean("useInsteadOfEstimates","useInsteadOfEstimates", null, true,
              null)
      )

      public operator fun invoke(reader: ResponseReader): Acquired {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val currency = reader.readString(RESPONSE_FIELDS[2])
        val date = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        val location = reader.readString(RESPONSE_FIELDS[4])
        val type = reader.readString(RESPONSE_FIELDS[5])
        val value = reader.readDouble(RESPONSE_FIELDS[6])
        val valueUsd = reader.readDouble(RESPONSE_FIELDS[7])
        val galeryOrDealerName = reader.readString(RESPONSE_FIELDS[8])
        // The lambda passes the nested reader to AuctionHouse's invoke. readObject calls it only
        // when an auctionHouse object is present, so a null value leaves auctionHouse null.
        val auctionHouse = reader.readObject<AuctionHouse>(RESPONSE_FIELDS[9]) { reader ->
          AuctionHouse.Companion.invoke(reader)
        }
        val artistStudioName = reader.readString(RESPONSE_FIELDS[10])
        val sellerName = reader.readString(RESPONSE_FIELDS[11])
        val otherType = reader.readString(RESPONSE_FIELDS[12])
        val isBestGuess = reader.readBoolean(RESPONSE_FIELDS[13])
        val useInsteadOfEstimates = reader.readBoolean(RESPONSE_FIELDS[14])
        // Named arguments let id appear before __typename without changing meaning. All values
        // were already read in index order above.
        return Acquired(id = id, __typename = __typename, currency = currency, date = date,
            location = location, type = type, value = value, valueUsd = valueUsd,
            galeryOrDealerName = galeryOrDealerName, auctionHouse = auctionHouse,
            artistStudioName = artistStudioName, sellerName = sellerName, otherType = otherType,
            isBestGuess = isBestGuess, useInsteadOfEstimates = useInsteadOfEstimates)
      }

      public fun Mapper(): ResponseFieldMapper<Acquired> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Currency details for the manual price, a symbol and a code. The default typename is Currency,
   * which differs from the class name.
   */
  public data class ManualPriceCurrencyObject(
    public val __typename: String = "Currency",
    public val symbol: String?,
    public val code: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], symbol)
      writer.writeString(RESPONSE_FIELDS[2], code)
    }

    public companion object {
      private val RESPONSE_FIELDS: kotlin.Array<ResponseField> = kotlin.arrayOf(
          ResponseField.forString("__typename","__typename", null, false, null),
          ResponseField.forString("symbol","symbol", null, true, null),
          ResponseField.forString("code","code", null, true, null)
      )

      /**
       * Reads the three fields by index; only the !! on __typename can throw.
       */
      public operator fun invoke(reader: ResponseReader): ManualPriceCurrencyObject {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val symbol = reader.readString(RESPONSE_FIELDS[1])
        val code = reader.readString(RESPONSE_FIELDS[2])
        return ManualPriceCurrencyObject(__typename = __typename, symbol = symbol, code = code)
      }

      public fun Mapper(): ResponseFieldMapper<ManualPriceCurrencyObject> =
          ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Common shape of the three manualEstimate fragment types, so any of them can be marshalled
   * without knowing which one is set.
   */
  public interface ManualEstimateManualEstimate {
    public fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Acquired branch of manualEstimate, carrying only the id. Its default typename is Acquired, the
   * value that the Acquired type condition tests.
   */
  data class AsAcquired(
    val __typename: String = "Acquired",
    val id: Int?
  ) : ManualEstimateManualEstimate {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsAcquired = reader.run {
        // Builds the value in one call; named arguments run in source order, so __typename is read
        // before id.
        AsAcquired(__typename = readString(RESPONSE_FIELDS[0])!!, id = readInt(RESPONSE_FIELDS[1]))
      }

      fun Mapper(): ResponseFieldMapper<AsAcquired> = ResponseFieldMapper.invoke { reader ->
        AsAcquired(reader)
      }
    }
  }

  /**
   * CollectableSale branch of manualEstimate, with only __typename and id.
   */
  data class AsCollectableSale(
    val __typename: String = "CollectableSale",
    val id: Int?
  ) : ManualEstimateManualEstimate {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsCollectableSale = reader.run {
        AsCollectableSale(__typename = readString(RESPONSE_FIELDS[0])!!, id =
            readInt(RESPONSE_FIELDS[1]))
      }

      fun Mapper(): ResponseFieldMapper<AsCollectableSale> = ResponseFieldMapper.invoke { reader ->
        AsCollectableSale(reader)
      }
    }
  }

  /**
   * Appraisal branch of manualEstimate, with only __typename and id.
   */
  data class AsAppraisal(
    val __typename: String = "Appraisal",
    val id: Int?
  ) : ManualEstimateManualEstimate {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsAppraisal = reader.run {
        AsAppraisal(__typename = readString(RESPONSE_FIELDS[0])!!, id = readInt(RESPONSE_FIELDS[1]))
      }

      fun Mapper(): ResponseFieldMapper<AsAppraisal> = ResponseFieldMapper.invoke { reader ->
        AsAppraisal(reader)
      }
    }
  }

  /**
   * Union-style holder for manualEstimate: __typename names the concrete type. At most one of the
   * three branches is filled, because each fragment condition lists a single, different type name.
   */
  data class ManualEstimate(
    val __typename: String = "ManualEstimate",
    val asAcquired: AsAcquired?,
    val asCollectableSale: AsCollectableSale?,
    val asAppraisal: AsAppraisal?
  ) {
    /**
     * Writes __typename, then offers each branch's marshaller as a fragment. Empty branches pass a
     * null marshaller, so only a filled branch has one that writes an id.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asAcquired?.marshaller())
      writer.writeFragment(asCollectableSale?.marshaller())
      writer.writeFragment(asAppraisal?.marshaller())
    }

    companion object {
      // Each fragment field is read only when __typename matches its type condition.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("Acquired"))
        )),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("CollectableSale"))
        )),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("Appraisal"))
        ))
      )

      /**
       * Example: a response with __typename CollectableSale and id 7 yields asCollectableSale with
       * id 7, with asAcquired and asAppraisal left null. The lambdas are what the reader calls for
       * a matching fragment.
       */
      operator fun invoke(reader: ResponseReader): ManualEstimate = reader.run {
        ManualEstimate(__typename = readString(RESPONSE_FIELDS[0])!!, asAcquired =
            readFragment<AsAcquired>(RESPONSE_FIELDS[1]) { reader -> AsAcquired(reader) }, asCollectableSale =
            readFragment<AsCollectableSale>(RESPONSE_FIELDS[2]) { reader -> AsCollectableSale(reader) }, asAppraisal =
            readFragment<AsAppraisal>(RESPONSE_FIELDS[3]) { reader -> AsAppraisal(reader) })
      }

      fun Mapper(): ResponseFieldMapper<ManualEstimate> = ResponseFieldMapper.invoke { reader ->
        ManualEstimate(reader)
      }
    }
  }

  /**
   * Full updated collectable returned by the mutation, with 78 fields that match RESPONSE_FIELDS
   * indexes 0 to 77. It is a plain class, so == compares references and there is no generated copy
   * or toString. The ten private measurement and sheet fields are exposed through the explicit
   * getters below.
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
    // Explicit getter for a private property. If the property were made public, its generated JVM
    // getter would have the same name and signature as this function, and the class would no
    // longer compile.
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

    // Writes all 78 fields by index. Nested objects go through their own marshallers and enums
    // through rawValue, and a null nested value is written as null.
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeObject(RESPONSE_FIELDS[2], artist?.marshaller())
      // The list lambda receives the list again as value, and each element is written as a nested
      // object. When the list is null, value is null and nothing is written per element.
      it.writeList(RESPONSE_FIELDS[3], appraisals) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      it.writeString(RESPONSE_FIELDS[4], certificateOfAuthentity)
      it.writeObject(RESPONSE_FIELDS[5], category?.marshaller())
      it.writeDouble(RESPONSE_FIELDS[6], currentEstimatedPriceHigh)
      it.writeDouble(RESPONSE_FIELDS[7], currentEstimatedPriceLow)
      it.writeString(RESPONSE_FIELDS[8], cognitoUserId)
      it.writeInt(RESPONSE_FIELDS[9], conceptionYear)
      // Enums go out as their rawValue strings, which matches the readString calls that read them
      // back in invoke.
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
      // Signatures are written as plain strings, one rawValue per element, not as nested objects.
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
      it.writeDouble(RESPONSE_FIELDS[60], measurementsWidthCm)
      it.writeDouble(RESPONSE_FIELDS[61], measurementsHeightCm)
      it.writeDouble(RESPONSE_FIELDS[62], measurementsDepthCm)
      it.writeDouble(RESPONSE_FIELDS[63], measurementsWidthMm)
      it.writeDouble(RESPONSE_FIELDS[64], measurementsHeightMm)
      it.writeDouble(RESPONSE_FIELDS[65], measurementsDepthMm)
      it.writeDouble(RESPONSE_FIELDS[66], measurementsWidthInch)
      it.writeDouble(RESPONSE_FIELDS[67], measurementsHeightInch)
      it.writeDouble(RESPONSE_FIELDS[68], measurementsDepthInch)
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


    companion object {
      /**
       * Seventy-eight entries, indexes 0 to 77. Enums are declared with forEnum but read and
       * written as strings, lists use forList, and nested types use forObject.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forObject("artist", "artist", null, true, null),
        ResponseField.forList("appraisals", "appraisals", null, true, null),
        ResponseField.forString("certificateOfAuthentity", "certificateOfAuthentity", null, true,
            null),
        ResponseField.forObject("category", "category", null, true, null),
        ResponseField.forDouble("currentEstimatedPriceHigh", "currentEstimatedPriceHigh", null,
            true, null),
        ResponseField.forDouble("currentEstimatedPriceLow", "currentEstimatedPriceLow", null, true,
            null),
        ResponseField.forString("cognitoUserId", "cognitoUserId", null, true, null),
        ResponseField.forInt("conceptionYear", "conceptionYear", null, true, null),
        ResponseField.forEnum("condition", "condition", null, true, null),
        ResponseField.forList("damages", "damages", null, true, null),
        ResponseField.forInt("descriptionId", "descriptionId", null, true, null),
        ResponseField.forInt("editionCurrent", "editionCurrent", null, true, null),
        ResponseField.forInt("editionSize", "editionSize", null, true, null),
        ResponseField.forString("editionUniqueType", "editionUniqueType", null, true, null),
        ResponseField.forEnum("editionType", "editionType", null, true, null),
        ResponseField.forBoolean("estate", "estate", null, true, null),
        ResponseField.forString("exhibitions", "exhibitions", null, true, null),
        ResponseField.forString("foundry", "foundry", null, true, null),
        ResponseField.forBoolean("framed", "framed", null, true, null),
        ResponseField.forBoolean("hasEditions", "hasEditions", null, true, null),
        ResponseField.forObject("image", "image", null, true, null),
        ResponseField.forString("inscription", "inscription", null, true, null),
        ResponseField.forString("letterOfAuthenticity", "letterOfAuthenticity", null, true, null),
        ResponseField.forString("literature", "literature", null, true, null),
        ResponseField.forString("markings", "markings", null, true, null),
        ResponseField.forString("notes", "notes", null, true, null),
        ResponseField.forString("plate", "plate", null, true, null),
        ResponseField.forDouble("priceChange12mo", "priceChange12mo", null, true, null),
        ResponseField.forDouble("priceChange24mo", "priceChange24mo", null, true, null),
        ResponseField.forDouble("priceMomentum12mo", "priceMomentum12mo", null, true, null),
        ResponseField.forDouble("priceMomentum24mo", "priceMomentum24mo", null, true, null),
        ResponseField.forDouble("priceMomentum60mo", "priceMomentum60mo", null, true, null),
        ResponseField.forString("printer", "printer", null, true, null),
        ResponseField.forList("provenances", "provenances", null, true, null),
        ResponseField.forString("publisher", "publisher", null, true, null),
        ResponseField.forList("sales", "sales", null, true, null),
        ResponseField.forList("signatures", "signatures", null, true, null),
        ResponseField.forBoolean("signature", "signature", null, true, null),
        ResponseField.forBoolean("isUnsigned", "isUnsigned", null, true, null),
        ResponseField.forBoolean("studio2d", "studio2d", null, true, null),
        ResponseField.forString("studio3d", "studio3d", null, true, null),
        ResponseField.forList("materials", "materials", null, true, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forBoolean("isTitleUnknown", "isTitleUnknown", null, true, null),
        ResponseField.forInt("yearCreated", "yearCreated", null, true, null),
        ResponseField.forBoolean("isYearCreatedUnknown", "isYearCreatedUnknown", null, true, null),
        ResponseField.forInt("artistId", "artistId", null, true, null),
        ResponseField.forInt("imageId", "imageId", null, true, null),
        ResponseField.forObject("acquired", "acquired", null, true, null),
        ResponseField.forEnum("selectedPriceType", "selectedPriceType", null, true, null),
        ResponseField.forDouble("machineEstimatedPrice", "machineEstimatedPrice", null, true, null),
        ResponseField.forDouble("manualPriceValue", "manualPriceValue", null, true, null),
        ResponseField.forObject("manualPriceCurrencyObject", "manualPriceCurrencyObject", null, true,
            null),
        ResponseField.forObject("manualEstimate", "manualEstimate", null, true, null),
        ResponseField.forBoolean("indexToMarket", "indexToMarket", null, true, null),
        ResponseField.forString("manualPriceCurrency", "manualPriceCurrency", null, true, null),
        ResponseField.forBoolean("measurementsIncludeFrame", "measurementsIncludeFrame", null, true,
            null),
        ResponseField.forEnum("measurementsUnit", "measurementsUnit", null, true, null),
        ResponseField.forDouble("measurementsWidthCm", "measurementsWidthCm", null, true, null),
        ResponseField.forDouble("measurementsHeightCm", "measurementsHeightCm", null, true, null),
        ResponseField.forDouble("measurementsDepthCm", "measurementsDepthCm", null, true, null),
        ResponseField.forDouble("measurementsWidthMm", "measurementsWidthMm", null, true, null),
        ResponseField.forDouble("measurementsHeightMm", "measurementsHeightMm", null, true, null),
        ResponseField.forDouble("measurementsDepthMm", "measurementsDepthMm", null, true, null),
        ResponseField.forDouble("measurementsWidthInch", "measurementsWidthInch", null, true, null),
        ResponseField.forDouble("measurementsHeightInch", "measurementsHeightInch", null, true,
            null),
        ResponseField.forDouble("measurementsDepthInch", "measurementsDepthInch", null, true, null),
        ResponseField.forEnum("sheetUnit", "sheetUnit", null, true, null),
        ResponseField.forDouble("sheetWidth", "sheetWidth", null, true, null),
        ResponseField.forDouble("sheetHeight", "sheetHeight", null, true, null),
        ResponseField.forDouble("sheetHeightCm", "sheetHeightCm", null, true, null),
        ResponseField.forDouble("sheetWidthCm", "sheetWidthCm", null, true, null),
        ResponseField.forDouble("sheetWidthMm", "sheetWidthMm", null, true, null),
        ResponseField.forDouble("sheetHeightMm", "sheetHeightMm", null, true, null),
        ResponseField.forDouble("sheetWidthInch", "sheetWidthInch", null, true, null),
        ResponseField.forDouble("sheetHeightInch", "sheetHeightInch", null, true, null)
      )

      /**
       * Reads fields in index order within the reader's scope, and nested objects use the reader
       * objects defined later in this class. Lists map each element with !!, so a list such as
       * [appraisal, null] throws a NullPointerException, while a null list stays null.
       */
      operator fun invoke(reader: ResponseReader): UpdateCollectable = reader.run {
        // Each enum field is read with readString, then passed to safeValueOf inside let. A null
        // string therefore gives a null enum without calling safeValueOf.
        UpdateCollectable(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          id = readInt(RESPONSE_FIELDS[1]),
          artist = readObject(RESPONSE_FIELDS[2], UpdateCollectableArtistReader),
          appraisals = readList(RESPONSE_FIELDS[3], UpdateCollectableAppraisalsReader)?.map { it!! },
          certificateOfAuthentity = readString(RESPONSE_FIELDS[4]),
          category = readObject(RESPONSE_FIELDS[5], UpdateCollectableCategoryReader),
          currentEstimatedPriceHigh = readDouble(RESPONSE_FIELDS[6]),
          currentEstimatedPriceLow = readDouble(RESPONSE_FIELDS[7]),
          cognitoUserId = readString(RESPONSE_FIELDS[8]),
          conceptionYear = readInt(RESPONSE_FIELDS[9]),
          condition = readString(RESPONSE_FIELDS[10])?.let { ConditionEnum.safeValueOf(it) },
          damages = readList(RESPONSE_FIELDS[11], DamageListItemReader)?.map { it!! },
          descriptionId = readInt(RESPONSE_FIELDS[12]),
          editionCurrent = readInt(RESPONSE_FIELDS[13]),
          editionSize = readInt(RESPONSE_FIELDS[14]),
          editionUniqueType = readString(RESPONSE_FIELDS[15]),
          editionType = readString(RESPONSE_FIELDS[16])?.let { EditionTypeEnum.safeValueOf(it) },
          estate = readBoolean(RESPONSE_FIELDS[17]),
          exhibitions = readString(RESPONSE_FIELDS[18]),
          foundry = readString(RESPONSE_FIELDS[19]),
          framed = readBoolean(RESPONSE_FIELDS[20]),
          hasEditions = readBoolean(RESPONSE_FIELDS[21]),
          image = readObject(RESPONSE_FIELDS[22], ImageReader),
          inscription = readString(RESPONSE_FIELDS[23]),
          letterOfAuthenticity = readString(RESPONSE_FIELDS[24]),
          literature = readString(RESPONSE_FIELDS[25]),
          markings = readString(RESPONSE_FIELDS[26]),
          notes = readString(RESPONSE_FIELDS[27]),
          plate = readString(RESPONSE_FIELDS[28]),
          priceChange12mo = readDouble(RESPONSE_FIELDS[29]),
          priceChange24mo = readDouble(RESPONSE_FIELDS[30]),
          priceMomentum12mo = readDouble(RESPONSE_FIELDS[31]),
          priceMomentum24mo = readDouble(RESPONSE_FIELDS[32]),
          priceMomentum60mo = readDouble(RESPONSE_FIELDS[33]),
          printer = readString(RESPONSE_FIELDS[34]),
          provenances = readList(RESPONSE_FIELDS[35], ProvenanceListItemReader)?.map { it!! },
          publisher = readString(RESPONSE_FIELDS[36]),
          sales = readList(RESPONSE_FIELDS[37], SaleListItemReader)?.map { it!! },
          signatures = readList(RESPONSE_FIELDS[38], SignatureListItemReader)?.map { it!! },
          signature = readBoolean(RESPONSE_FIELDS[39]),
          isUnsigned = readBoolean(RESPONSE_FIELDS[40]),
          studio2d = readBoolean(RESPONSE_FIELDS[41]),
          studio3d = readString(RESPONSE_FIELDS[42]),
          materials = readList(RESPONSE_FIELDS[43], MaterialListItemReader)?.map { it!! },
          title = readString(RESPONSE_FIELDS[44]),
          isTitleUnknown = readBoolean(RESPONSE_FIELDS[45]),
          yearCreated = readInt(RESPONSE_FIELDS[46]),
          isYearCreatedUnknown = readBoolean(RESPONSE_FIELDS[47]),
          artistId = readInt(RESPONSE_FIELDS[48]),
          imageId = readInt(RESPONSE_FIELDS[49]),
          acquired = readObject(RESPONSE_FIELDS[50], UpdateCollectableAcquiredReader),
          selectedPriceType = readString(RESPONSE_FIELDS[51])?.let { SelectedPriceTypeEnum.safeValueOf(it) },
          machineEstimatedPrice = readDouble(RESPONSE_FIELDS[52]),
          manualPriceValue = readDouble(RESPONSE_FIELDS[53]),
          manualPriceCurrencyObject = readObject(RESPONSE_FIELDS[54], ManualPriceCurrencyObjectReader),
          manualEstimate = readObject(RESPONSE_FIELDS[55], ManualEstimateReader),
          indexToMarket = readBoolean(RESPONSE_FIELDS[56]),
          manualPriceCurrency = readString(RESPONSE_FIELDS[57]),
          measurementsIncludeFrame = readBoolean(RESPONSE_FIELDS[58]),
          measurementsUnit = readString(RESPONSE_FIELDS[59])?.let { UnitsEnum.safeValueOf(it) },
          measurementsWidthCm = readDouble(RESPONSE_FIELDS[60]),
          measurementsHeightCm = readDouble(RESPONSE_FIELDS[61]),
          measurementsDepthCm = readDouble(RESPONSE_FIELDS[62]),
          measurementsWidthMm = readDouble(RESPONSE_FIELDS[63]),
          measurementsHeightMm = readDouble(RESPONSE_FIELDS[64]),
          measurementsDepthMm = readDouble(RESPONSE_FIELDS[65]),
          measurementsWidthInch = readDouble(RESPONSE_FIELDS[66]),
          measurementsHeightInch = readDouble(RESPONSE_FIELDS[67]),
          measurementsDepthInch = readDouble(RESPONSE_FIELDS[68]),
          sheetUnit = readString(RESPONSE_FIELDS[69])?.let { UnitsEnum.safeValueOf(it) },
          sheetWidth = readDouble(RESPONSE_FIELDS[70]),
          sheetHeight = readDouble(RESPONSE_FIELDS[71]),
          sheetHeightCm = readDouble(RESPONSE_FIELDS[72]),
          sheetWidthCm = readDouble(RESPONSE_FIELDS[73]),
          sheetWidthMm = readDouble(RESPONSE_FIELDS[74]),
          sheetHeightMm = readDouble(RESPONSE_FIELDS[75]),
          sheetWidthInch = readDouble(RESPONSE_FIELDS[76]),
          sheetHeightInch = readDouble(RESPONSE_FIELDS[77])
        )
      }

      /**
       * Forwards to the companion invoke, so mapper-based and direct reads build the same object.
       */
      fun Mapper(): ResponseFieldMapper<UpdateCollectable> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Response root. It holds the single updateCollectable field, which is null when the response
   * has no object there.
   */
  data class Data(
    val updateCollectable: UpdateCollectable?
  ) : Operation.Data {
    /**
     * this@Data names the outer instance explicitly inside the marshaller lambda. A null
     * updateCollectable is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.updateCollectable?.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the call in QUERY_DOCUMENT: collectable refers to the variable
       * input and image to the variable image, the same names valueMap uses as keys. Renaming a
       * variable means changing QUERY_DOCUMENT, both variables implementations and these names
       * together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("updateCollectable", "updateCollectable", mapOf<String, Any>(
          "collectable" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "input"),
          "image" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "image")), true, null)
      )

      /**
       * Reads the root field through DataUpdateCollectableReader, which forwards to
       * UpdateCollectable's invoke. A null field gives a Data whose updateCollectable is null.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(readObject(RESPONSE_FIELDS[0], DataUpdateCollectableReader))
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Function object form of AuctionHouse.invoke. It gives the same result as the lambda that
   * Acquired passes to readObject.
   */
  internal object AcquiredAuctionHouseReader : Function1<ResponseReader, AuctionHouse> {
    public override fun invoke(reader: ResponseReader): AuctionHouse = AuctionHouse.invoke(reader)
  }

  /**
   * Class-based mapper declared with a nullable result, yet map always builds an Acquired and
   * never returns null itself. The same holds for every FieldMapper class below, since each map
   * calls a companion invoke.
   */
  public class AcquiredFieldMapper : ResponseFieldMapper<Acquired?> {
    public override fun map(responseReader: ResponseReader): Acquired? =
        Acquired.invoke(responseReader)
  }

  public class AppraisalFieldMapper : ResponseFieldMapper<Appraisal?> {
    public override fun map(responseReader: ResponseReader): Appraisal? =
        Appraisal.invoke(responseReader)
  }

  /**
   * Writes appraisals element by element. A null element goes out as a null object, and a null
   * list writes nothing.
   */
  internal object AppraisalListMarshaller : (List<UpdateCollectableMutation.Appraisal?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<UpdateCollectableMutation.Appraisal?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      list?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
  }

  public class ArtistFieldMapper : ResponseFieldMapper<Artist?> {
    public override fun map(responseReader: ResponseReader): Artist? = Artist.invoke(responseReader)
  }

  public class AsAcquiredFieldMapper : ResponseFieldMapper<AsAcquired?> {
    public override fun map(responseReader: ResponseReader): AsAcquired? =
        AsAcquired.invoke(responseReader)
  }

  public class AsAppraisalFieldMapper : ResponseFieldMapper<AsAppraisal?> {
    public override fun map(responseReader: ResponseReader): AsAppraisal? =
        AsAppraisal.invoke(responseReader)
  }

  public class AsCollectableSaleFieldMapper : ResponseFieldMapper<AsCollectableSale?> {
    public override fun map(responseReader: ResponseReader): AsCollectableSale? =
        AsCollectableSale.invoke(responseReader)
  }

  public class AuctionHouseFieldMapper : ResponseFieldMapper<AuctionHouse?> {
    public override fun map(responseReader: ResponseReader): AuctionHouse? =
        AuctionHouse.invoke(responseReader)
  }

  public class CategoryFieldMapper : ResponseFieldMapper<Category?> {
    public override fun map(responseReader: ResponseReader): Category? = Category.invoke(responseReader)
  }

  public class DamageFieldMapper : ResponseFieldMapper<Damage?> {
    public override fun map(responseReader: ResponseReader): Damage? = Damage.invoke(responseReader)
  }

  /**
   * Reads one damages element. readObject on the list item reader yields a nested reader, which
   * UpdateCollectableDamagesReader hands to Damage's invoke.
   */
  internal object DamageListItemReader : (ResponseReader.ListItemReader) -> UpdateCollectableMutation.Damage {
    override fun invoke(reader: ResponseReader.ListItemReader): UpdateCollectableMutation.Damage = reader.readObject { reader ->
      UpdateCollectableDamagesReader(reader)
    }
  }

  /**
   * Same element-by-element writing as the appraisals version, with null elements written as null
   * objects.
   */
  internal object DamageListMarshaller : (List<UpdateCollectableMutation.Damage?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<UpdateCollectableMutation.Damage?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      list?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
  }

  public class DataFieldMapper : ResponseFieldMapper<Data?> {
    public override fun map(responseReader: ResponseReader): Data? = Data.invoke(responseReader)
  }

  /**
   * Passed to readObject in Data's invoke to read the root updateCollectable object.
   */
  internal object DataUpdateCollectableReader : Function1<ResponseReader, UpdateCollectable> {
    public override fun invoke(reader: ResponseReader): UpdateCollectable =
        UpdateCollectable.invoke(reader)
  }

  public class ImageFieldMapper : ResponseFieldMapper<Image?> {
    public override fun map(responseReader: ResponseReader): Image? = Image.invoke(responseReader)
  }

  /**
   * Passed to readObject for UpdateCollectable's image field; it builds the Image through its
   * companion invoke.
   */
  internal object ImageReader : (ResponseReader) -> UpdateCollectableMutation.Image {
    override fun invoke(reader: ResponseReader): UpdateCollectableMutation.Image = UpdateCollectableMutation.Image(reader)
  }

  /**
   * Function object forms of the fragment readers. Each forwards to the matching companion invoke,
   * as the lambdas in ManualEstimate's invoke also do.
   */
  internal object ManualEstimateAsAcquiredReader : Function1<ResponseReader, AsAcquired> {
    public override fun invoke(reader: ResponseReader): AsAcquired = AsAcquired.invoke(reader)
  }

  internal object ManualEstimateAsAppraisalReader : Function1<ResponseReader, AsAppraisal> {
    public override fun invoke(reader: ResponseReader): AsAppraisal = AsAppraisal.invoke(reader)
  }

  internal object ManualEstimateAsCollectableSaleReader : Function1<ResponseReader, AsCollectableSale> {
    public override fun invoke(reader: ResponseReader): AsCollectableSale =
        AsCollectableSale.invoke(reader)
  }

  public class ManualEstimateFieldMapper : ResponseFieldMapper<ManualEstimate?> {
    public override fun map(responseReader: ResponseReader): ManualEstimate? =
        ManualEstimate.invoke(responseReader)
  }

  /**
   * Passed to readObject for the manualEstimate field. ManualEstimate's fragment reads then start
   * from that nested object's reader.
   */
  internal object ManualEstimateReader : (ResponseReader) -> UpdateCollectableMutation.ManualEstimate {
    override fun invoke(reader: ResponseReader): UpdateCollectableMutation.ManualEstimate =
        UpdateCollectableMutation.ManualEstimate(reader)
  }

  public class ManualPriceCurrencyObjectFieldMapper : ResponseFieldMapper<ManualPriceCurrencyObject?> {
    public override fun map(responseReader: ResponseReader): ManualPriceCurrencyObject? =
        ManualPriceCurrencyObject.invoke(responseReader)
  }

  /**
   * Passed to readObject for manualPriceCurrencyObject; it builds the value through the companion
   * operator.
   */
  internal object ManualPriceCurrencyObjectReader : (ResponseReader) -> UpdateCollectableMutation.ManualPriceCurrencyObject {
    override fun invoke(reader: ResponseReader): UpdateCollectableMutation.ManualPriceCurrencyObject =
        UpdateCollectableMutation.ManualPriceCurrencyObject(reader)
  }

  public class MaterialFieldMapper : ResponseFieldMapper<Material?> {
    public override fun map(responseReader: ResponseReader): Material? = Material.invoke(responseReader)
  }

  /**
   * Reads one materials element by opening it as an object and passing the nested reader to
   * MaterialReader.
   */
  internal object MaterialListItemReader : (ResponseReader.ListItemReader) -> UpdateCollectableMutation.Material {
    override fun invoke(reader: ResponseReader.ListItemReader): UpdateCollectableMutation.Material = reader.readObject { reader ->
      MaterialReader(reader)
    }
  }

  /**
   * Writes materials per element, with null elements written as null objects.
   */
  internal object MaterialListMarshaller : (List<UpdateCollectableMutation.Material?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<UpdateCollectableMutation.Material?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      list?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
  }

  internal object MaterialReader : (ResponseReader) -> UpdateCollectableMutation.Material {
    override fun invoke(reader: ResponseReader): UpdateCollectableMutation.Material = UpdateCollectableMutation.Material(reader)
  }

  public class ProvenanceFieldMapper : ResponseFieldMapper<Provenance?> {
    public override fun map(responseReader: ResponseReader): Provenance? =
        Provenance.invoke(responseReader)
  }

  /**
   * Same two-step read for provenances: each element is opened as an object, then built by
   * ProvenanceReader.
   */
  internal object ProvenanceListItemReader : (ResponseReader.ListItemReader) -> UpdateCollectableMutation.Provenance {
    override fun invoke(reader: ResponseReader.ListItemReader): UpdateCollectableMutation.Provenance =
        reader.readObject { reader ->
          ProvenanceReader(reader)
        }
  }

  internal object ProvenanceListMarshaller : (List<UpdateCollectableMutation.Provenance?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<UpdateCollectableMutation.Provenance?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      list?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
  }

  internal object ProvenanceReader : (ResponseReader) -> UpdateCollectableMutation.Provenance {
    override fun invoke(reader: ResponseReader): UpdateCollectableMutation.Provenance =
        UpdateCollectableMutation.Provenance(reader)
  }

  public class SaleFieldMapper : ResponseFieldMapper<Sale?> {
    public override fun map(responseReader: ResponseReader): Sale? = Sale.invoke(responseReader)
  }

  /**
   * Sales element reader. It opens the element as an object and delegates through SaleReader to
   * Sale's invoke.
   */
  internal object SaleListItemReader : (ResponseReader.ListItemReader) -> UpdateCollectableMutation.Sale {
    override fun invoke(reader: ResponseReader.ListItemReader): UpdateCollectableMutation.Sale = reader.readObject { reader ->
      SaleReader(reader)
    }
  }

  /**
   * Writes sales per element, with null elements written as null objects.
   */
  internal object SaleListMarshaller : (List<UpdateCollectableMutation.Sale?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<UpdateCollectableMutation.Sale?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      list?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
  }

  internal object SaleReader : (ResponseReader) -> UpdateCollectableMutation.Sale {
    override fun invoke(reader: ResponseReader): UpdateCollectableMutation.Sale = UpdateCollectableMutation.Sale(reader)
  }

  /**
   * Passed to readObject for UpdateCollectable's acquired field; it builds the Acquired through
   * its companion invoke.
   */
  internal object UpdateCollectableAcquiredReader : Function1<ResponseReader, Acquired> {
    public override fun invoke(reader: ResponseReader): Acquired = Acquired.invoke(reader)
  }

  /**
   * List element reader for appraisals. Unlike the damages path, it calls Appraisal's invoke
   * directly inside the lambda.
   */
  internal object UpdateCollectableAppraisalsReader : Function1<ResponseReader.ListItemReader,
      Appraisal> {
    public override fun invoke(reader: ResponseReader.ListItemReader): Appraisal =
        reader.readObject { Appraisal.invoke(it) }
  }

  /**
   * Passed to readObject for the artist field.
   */
  internal object UpdateCollectableArtistReader : Function1<ResponseReader, Artist> {
    public override fun invoke(reader: ResponseReader): Artist = Artist.invoke(reader)
  }

  /**
   * Passed to readObject for the category field.
   */
  internal object UpdateCollectableCategoryReader : Function1<ResponseReader, Category> {
    public override fun invoke(reader: ResponseReader): Category = Category.invoke(reader)
  }

  /**
   * Last step of the damages element read, forwarding the nested reader to Damage's invoke.
   */
  internal object UpdateCollectableDamagesReader : Function1<ResponseReader, Damage> {
    public override fun invoke(reader: ResponseReader): Damage = Damage.invoke(reader)
  }

  public class UpdateCollectableFieldMapper : ResponseFieldMapper<UpdateCollectable?> {
    public override fun map(responseReader: ResponseReader): UpdateCollectable? =
        UpdateCollectable.invoke(responseReader)
  }

  /**
   * A second Variables implementation that holds the mutation itself. Its valueMap gives the same
   * keys as the anonymous object behind variables(), and its marshaller lives in a separate class,
   * so the two implementations must be kept in agreement.
   */
  class UpdateCollectableVariables internal constructor(
    internal val mutation: UpdateCollectableMutation
  ) : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["input"] = mutation.input
      if (mutation.image.defined) {
        this["image"] = mutation.image.value
      }
    }

    /**
     * Returns a fresh marshaller on each call, bound to this variables object.
     */
    override fun marshaller(): InputFieldMarshaller = UpdateCollectableVariablesMarshaller(this)
  }

  /**
   * Writes input as an object and image as the UPLOAD custom scalar, reading both through the
   * mutation held by the variables.
   */
  class UpdateCollectableVariablesMarshaller(
    private val variables: UpdateCollectableVariables
  ) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeObject("input", variables.mutation.input.marshaller())
      // As in the anonymous variables, an absent image is left out, while a defined Input with a
      // null value is written as an explicit null.
      if (variables.mutation.image.defined) {
        writer.writeCustom("image", CustomType.UPLOAD, variables.mutation.image.value)
      }
    }
  }

  /**
   * Values shared by every instance: the id, the query text and the operation name.
   */
  companion object {
    /**
     * Fixed identifier returned by operationId, treated as opaque by this class.
     */
    const val OPERATION_ID: String =
        "dd2fc62b91a443e009b20ed8fc02fd2f61719fc0f39ee7ddbb9ab3faa66f2dc5"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, since a bare $input would be read as
     * a Kotlin template. trimMargin strips everything up to each |, and the text then passes
     * through QueryDocumentMinifier once, when the companion is initialized. Every field selected
     * here needs a matching RESPONSE_FIELDS entry, constructor parameter, read and write in the
     * type that receives it. manualEstimate uses inline fragments, which is why ManualEstimate
     * reads through type conditions.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation updateCollectable(${'$'}input: CollectableInput!, ${'$'}image: Upload) {
        |  updateCollectable(collectable: ${'$'}input, image: ${'$'}image) {
        |    __typename
        |    id
        |    artist {
        |      __typename
        |      id
        |      name
        |      nationality
        |    }
        |    appraisals {
        |      __typename
        |      id
        |      currency
        |      date
        |      type
        |      value
        |      valueUsd
        |      companyName
        |      isBestGuess
        |    }
        |    certificateOfAuthentity
        |    category {
        |      __typename
        |      id
        |      name
        |      label
        |      defaultType
        |      defaultEditionType
        |    }
        |    currentEstimatedPriceHigh
        |    currentEstimatedPriceLow
        |    cognitoUserId
        |    conceptionYear
        |    condition
        |    damages {
        |      __typename
        |      id
        |      name
        |      label
        |    }
        |    descriptionId
        |    editionCurrent
        |    editionSize
        |    editionUniqueType
        |    editionType
        |    estate
        |    exhibitions
        |    foundry
        |    framed
        |    hasEditions
        |    image {
        |      __typename
        |      id
        |      originalUrl
        |      thumbnailS3PresignedUrl
        |      s3PresignedUrl
        |      largeS3PresignedUrl
        |      mediumS3PresignedUrl
        |    }
        |    inscription
        |    letterOfAuthenticity
        |    literature
        |    markings
        |    notes
        |    plate
        |    priceChange12mo
        |    priceChange24mo
        |    priceMomentum12mo
        |    priceMomentum24mo
        |    priceMomentum60mo
        |    printer
        |    provenances {
        |      __typename
        |      id
        |      location
        |      owner
        |      yearFrom
        |      yearTo
        |      isUpToPresent
        |    }
        |    publisher
        |    sales {
        |      __typename
        |      id
        |      currency
        |      date
        |      type
        |      value
        |      valueUsd
        |      location
        |      auctionHouseId
        |      auctionHouseName
        |      sellerName
        |      isValueUnknown
        |    }
        |    signatures
        |    signature
        |    isUnsigned
        |    studio2d
        |    studio3d
        |    materials {
        |      __typename
        |      id
        |      name
        |      label
        |    }
        |    title
        |    isTitleUnknown
        |    yearCreated
        |    isYearCreatedUnknown
        |    artistId
        |    imageId
        |    acquired {
        |      __typename
        |      id
        |      currency
        |      date
        |      location
        |      type
        |      value
        |      valueUsd
        |      galeryOrDealerName
        |      auctionHouse {
        |        __typename
        |        id
        |        name
        |      }
        |      artistStudioName
        |      sellerName
        |      otherType
        |      isBestGuess
        |      useInsteadOfEstimates
        |    }
        |    selectedPriceType
        |    machineEstimatedPrice
        |    manualPriceValue
        |    manualPriceCurrencyObject {
        |      __typename
        |      symbol
        |      code
        |    }
        |    manualEstimate {
        |      __typename
        |      ... on Acquired {
        |        id
        |      }
        |      ... on CollectableSale {
        |        id
        |      }
        |      ... on Appraisal {
        |        id
        |      }
        |    }
        |    indexToMarket
        |    manualPriceValue
        |    manualPriceCurrency
        |    measurementsIncludeFrame
        |    measurementsUnit
        |    measurementsWidthCm
        |    measurementsHeightCm
        |    measurementsDepthCm
        |    measurementsWidthMm
        |    measurementsHeightMm
        |    measurementsDepthMm
        |    measurementsWidthInch
        |    measurementsHeightInch
        |    measurementsDepthInch
        |    sheetUnit
        |    sheetWidth
        |    sheetHeight
        |    sheetHeightCm
        |    sheetWidthCm
        |    sheetWidthMm
        |    sheetHeightMm
        |    sheetWidthInch
        |    sheetHeightInch
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Anonymous OperationName whose name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "updateCollectable"
    }
  }
}
