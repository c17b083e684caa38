package unnamed

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * Update operation for one collectable. Every constructor value is non-null, although only $id is
 * declared required (ID!) in QUERY_DOCUMENT.
 */
data class UpdateCollectableMutation(
  val id: Int,
  val altImageUrl: String,
  val altImageUrl2: String,
  val amount: Int,
  val description: String,
  val weight: Int,
  val condition: String,
  val origin: String,
  val estimatedOrigin: String,
  val dimensions: String,
  val denomination: Double,
  val denominationCurrency: String,
  val editionNumber: Int,
  val totalMinted: Int,
  val mintDate: Any,
  val mintLocation: String,
  val pictures: List<Int?>,
  val appraisals: List<AppraiserAppraisalInput?>,
  val materials: List<String>,
  val facingDesign: String,
  val reverseDesign: String,
  val engravers: List<String>,
  val sculptors: List<String>,
  val denominations: List<DenominationInput?>,
  val criterias: List<String>,
  val categories: List<Int?>,
  val damages: List<Int?>,
  val listingIds: List<Int?>
) : Mutation<UpdateCollectableMutation.Data, UpdateCollectableMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is used for both the raw and the wrapped result type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Variables takes these arguments by position, so this order must match its parameter order
   * exactly. A swap between two same-typed values, such as origin and estimatedOrigin, compiles
   * but sends the wrong field.
   */
  override fun variables(): Operation.Variables = Variables(
        id,
        altImageUrl,
        altImageUrl2,
        amount,
        description,
        weight,
        condition,
        origin,
        estimatedOrigin,
        dimensions,
        denomination,
        denominationCurrency,
        editionNumber,
        totalMinted,
        mintDate,
        mintLocation,
        pictures,
        appraisals,
        materials,
        facingDesign,
        reverseDesign,
        engravers,
        sculptors,
        denominations,
        criterias,
        categories,
        damages,
        listingIds
      )

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  companion object {
    const val OPERATION_ID: String =
        "2d5b61c46a046a4a94e589eba879fc402657d0ff76f51d1763114a59fc6b8af7"

    // Inside the raw string, ${'$'} yields a literal dollar sign instead of starting a template.
    // trimMargin() then strips the leading "|" margins from the selection lines. Every variable
    // declared here needs a matching entry in Variables.
    val QUERY_DOCUMENT: String =
        """mutation updateCollectableMutation(${'$'}id: ID!, ${'$'}altImageUrl: String, ${'$'}altImageUrl2: String, ${'$'}amount: Int, ${'$'}description: String, ${'$'}weight: Int, ${'$'}condition: CollectableCondition, ${'$'}origin: CollectableOrigin, ${'$'}estimatedOrigin: CollectableOrigin, ${'$'}dimensions: String, ${'$'}denomination: Float, ${'$'}denominationCurrency: String, ${'$'}editionNumber: Int, ${'$'}totalMinted: Int, ${'$'}mintDate: Date, ${'$'}mintLocation: MintLocation, ${'$'}pictures: [Int], ${'$'}appraisals: [AppraiserAppraisalInput], ${'$'}materials: [CollectableMaterial], ${'$'}facingDesign: String, ${'$'}reverseDesign: String, ${'$'}engravers: [String], ${'$'}sculptors: [String], ${'$'}denominations: [DenominationInput], ${'$'}criterias: [CollectableManufacturingCriteria], ${'$'}categories: [Int], ${'$'}damages: [Int], ${'$'}listingIds: [Int]) {
          |  updateCollectable(id: ${'$'}id, altImageUrl: ${'$'}altImageUrl, altImageUrl2: ${'$'}altImageUrl2, amount: ${'$'}amount, description: ${'$'}description, weight: ${'$'}weight, condition: ${'$'}condition, origin: ${'$'}origin, estimatedOrigin: ${'$'}estimatedOrigin, dimensions: ${'$'}dimensions, denomination: ${'$'}denomination, denominationCurrency: ${'$'}denominationCurrency, editionNumber: ${'$'}editionNumber, totalMinted: ${'$'}totalMinted, mintDate: ${'$'}mintDate, mintLocation: ${'$'}mintLocation, pictures: ${'$'}pictures, appraisals: ${'$'}appraisals, materials: ${'$'}materials, facingDesign: ${'$'}facingDesign, reverseDesign: ${'$'}reverseDesign, engravers: ${'$'}engravers, sculptors: ${'$'}sculptors, denominations: ${'$'}denominations, criterias: ${'$'}criterias, categories: ${'$'}categories, damages: ${'$'}damages, listingIds: ${'$'}listingIds) {
          |    __typename
          |    ...collectableApolloFragment
          |  }
          |}""".trimMargin()

    // Each call to name() returns the same fixed operation name. This object is shared by every
    // instance through OPERATION_NAME.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "updateCollectableMutation"
    }
  }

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
    /**
     * Writes the fields in RESPONSE_FIELDS order. Each index must point to the descriptor of the
     * same name and type used for the value written there.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], currency)
      // The cast is needed because the array is typed as ResponseField, while the custom writer
      // needs the CustomTypeField built by forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, date)
      writer.writeString(RESPONSE_FIELDS[4], type)
      writer.writeDouble(RESPONSE_FIELDS[5], value)
      writer.writeDouble(RESPONSE_FIELDS[6], valueUsd)
      writer.writeString(RESPONSE_FIELDS[7], companyName)
      writer.writeBoolean(RESPONSE_FIELDS[8], isBestGuess)
    }

    companion object {
      /**
       * The fourth argument is the "optional" flag. Only __typename is false here, so it is the
       * one field the reader treats as mandatory. Reordering entries means changing every index in
       * the marshaller and in invoke.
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

      /**
       * Builds an Appraisal from one response object, reading each field by its RESPONSE_FIELDS
       * index.
       */
      operator fun invoke(reader: ResponseReader): Appraisal = reader.run {
        // A missing __typename throws a NullPointerException here, and the whole Appraisal fails
        // to parse. The other fields may stay null.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        val currency = readString(RESPONSE_FIELDS[2])
        // The date comes back as whatever value is produced for CustomType.DATE. That is why it is
        // kept as Any?.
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
       * A factory for the library's mapper interface. It only delegates to invoke.
       */
      fun Mapper(): ResponseFieldMapper<Appraisal> = ResponseFieldMapper { reader ->
        Appraisal.invoke(reader)
      }
    }
  }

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
       * Only __typename is enforced here. A Category with every other field null still parses.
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

      /**
       * Only __typename is enforced here. A Damage with every other field null still parses.
       */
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
   * Unlike the other nested types, Listing has a non-null id.
   */
  data class Listing(
    val __typename: String = "Listing",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      /**
       * id is marked non-optional (false), matching its non-null Kotlin type.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Listing = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A null id throws a NullPointerException here instead of producing a Listing without one.
        val id = readInt(RESPONSE_FIELDS[1])!!
        Listing(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<Listing> = ResponseFieldMapper { reader ->
        Listing.invoke(reader)
      }
    }
  }
}
