/*
 * Defines a GraphQL mutation that sends every editable attribute of one collectable to the
 * server's updateCollectable field and returns the updated record. The constructor properties are
 * gathered into a Variables object by variables(). The query text, operation id and name identify
 * the request, and responseFieldMapper passes parsing of the reply to Data.Mapper. The nested
 * Listing type reads and writes a two-field object through one RESPONSE_FIELDS array, so the
 * reader and the marshaller must use the same indices.
 */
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
 * Only id is required (ID!) in the query text, yet every property here is non-null in Kotlin, so
 * callers must always supply a value for each one. Integer and input lists allow null elements,
 * matching the GraphQL [Int] style lists.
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
  /**
   * Returns the companion constant rather than deriving it from QUERY_DOCUMENT, so the id and the
   * text are kept in step by hand.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The data type and the wrapped type are both Data, so the result is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Arguments are positional, so reordering these or the Variables parameters would silently swap
   * values of the same type, such as the many String or Int fields, without a compile error.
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

  /**
   * Creates a new mapper on each call.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  companion object {
    const val OPERATION_ID: String =
        "2d5b61c46a046a4a94e589eba879fc402657d0ff76f51d1763114a59fc6b8af7"

    // trimMargin removes everything up to and including each line's leading '|'. The ${'$'} form
    // writes a literal dollar sign, because a bare $ would start a Kotlin string template.
    val QUERY_DOCUMENT: String =
        """mutation updateCollectableMutation(${'$'}id: ID!, ${'$'}altImageUrl: String, ${'$'}altImageUrl2: String, ${'$'}amount: Int, ${'$'}description: String, ${'$'}weight: Int, ${'$'}condition: CollectableCondition, ${'$'}origin: CollectableOrigin, ${'$'}estimatedOrigin: CollectableOrigin, ${'$'}dimensions: String, ${'$'}denomination: Float, ${'$'}denominationCurrency: String, ${'$'}editionNumber: Int, ${'$'}totalMinted: Int, ${'$'}mintDate: Date, ${'$'}mintLocation: MintLocation, ${'$'}pictures: [Int], ${'$'}appraisals: [AppraiserAppraisalInput], ${'$'}materials: [CollectableMaterial], ${'$'}facingDesign: String, ${'$'}reverseDesign: String, ${'$'}engravers: [String], ${'$'}sculptors: [String], ${'$'}denominations: [DenominationInput], ${'$'}criterias: [CollectableManufacturingCriteria], ${'$'}categories: [Int], ${'$'}damages: [Int], ${'$'}listingIds: [Int]) {
          |  updateCollectable(id: ${'$'}id, altImageUrl: ${'$'}altImageUrl, altImageUrl2: ${'$'}altImageUrl2, amount: ${'$'}amount, description: ${'$'}description, weight: ${'$'}weight, condition: ${'$'}condition, origin: ${'$'}origin, estimatedOrigin: ${'$'}estimatedOrigin, dimensions: ${'$'}dimensions, denomination: ${'$'}denomination, denominationCurrency: ${'$'}denominationCurrency, editionNumber: ${'$'}editionNumber, totalMinted: ${'$'}totalMinted, mintDate: ${'$'}mintDate, mintLocation: ${'$'}mintLocation, pictures: ${'$'}pictures, appraisals: ${'$'}appraisals, materials: ${'$'}materials, facingDesign: ${'$'}facingDesign, reverseDesign: ${'$'}reverseDesign, engravers: ${'$'}engravers, sculptors: ${'$'}sculptors, denominations: ${'$'}denominations, criterias: ${'$'}criterias, categories: ${'$'}categories, damages: ${'$'}damages, listingIds: ${'$'}listingIds) {
          |    __typename
          |    ...collectableApolloFragment
          |  }
          |}""".trimMargin()

    // An anonymous object supplies the fixed name that appears after the mutation keyword in the
    // query text.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "updateCollectableMutation"
    }
  }




  /**
   * __typename defaults to "Listing", so callers only need to supply id.
   */
  data class Listing(
    val __typename: String = "Listing",
    val id: Int
  ) {
    /**
     * The writer uses index 0 for __typename and index 1 for id, the same order the reader uses.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      /**
       * Both fields are declared non-optional (false), which matches the !! checks in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      /**
       * The !! throws a NullPointerException if the response omits either field, so no partial
       * Listing is ever built.
       */
      operator fun invoke(reader: ResponseReader): Listing = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        Listing(
          __typename = __typename,
          id = id
        )
      }

      /**
       * Each returned mapper delegates to invoke, so mapping behaviour lives in one place.
       */
      fun Mapper(): ResponseFieldMapper<Listing> = ResponseFieldMapper { reader ->
        Listing.invoke(reader)
      }
    }
  }
}
