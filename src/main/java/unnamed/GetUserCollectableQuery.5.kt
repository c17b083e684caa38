package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * id supplies the $id variable, which the document declares as Int!.
 */
class GetUserCollectableQuery(val id: Int) :
    Query<GetUserCollectableQuery.Data, GetUserCollectableQuery.Data, Operation.Variables> {

  data class Material(
    val __typename: String = "Material",
    val id: Int?,
    val name: String?,
    val label: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Writes must use the same indexes as the reads in invoke, or values land under the wrong
      // response field.
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], label)
    }

    companion object {
      /**
       * invoke and marshaller address these entries by index, so reordering or inserting an entry
       * shifts every read and write.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("label", "label", null, true, null)
      )

      /**
       * This operator lets Material(reader) build an instance straight from a response reader,
       * which Mapper relies on.
       */
      operator fun invoke(reader: ResponseReader): Material {
        // __typename is declared non-nullable (false) while the other fields are optional, so a
        // null here throws instead of building a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val label = reader.readString(RESPONSE_FIELDS[3])
        return Material(__typename, id, name, label)
      }

      fun Mapper(): ResponseFieldMapper<Material> = ResponseFieldMapper { reader ->
        Material(reader)
      }
    }
  }

  data class CurrencyObject2(
    val __typename: String = "Currency",
    val code: String?,
    val symbol: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeString(RESPONSE_FIELDS[2], symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("code", "code", null, true, null),
          ResponseField.forString("symbol", "symbol", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CurrencyObject2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])
        val symbol = reader.readString(RESPONSE_FIELDS[2])
        return CurrencyObject2(__typename, code, symbol)
      }

      fun Mapper(): ResponseFieldMapper<CurrencyObject2> = ResponseFieldMapper { reader ->
        CurrencyObject2(reader)
      }
    }
  }

  data class AuctionHouse(
    val __typename: String = "AuctionHouse",
    val id: Int?,
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AuctionHouse {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        return AuctionHouse(__typename, id, name)
      }

      fun Mapper(): ResponseFieldMapper<AuctionHouse> = ResponseFieldMapper { reader ->
        AuctionHouse(reader)
      }
    }
  }

  companion object {
    /**
     * Kotlin raw strings interpolate $, so ${'$'} emits a literal dollar for the GraphQL variable.
     * trimMargin strips everything up to each leading |. The nested selections must list the same
     * fields as Material, CurrencyObject2 and AuctionHouse.
     */
    val QUERY_DOCUMENT: String = """
        |query getUserCollectable(${'$'}id: Int!) {
        |  userCollectable(id: ${'$'}id) {
        |    __typename
        |    comment
        |    oficialPrice
        |    acquisitionPrice
        |    quantity
        |    material {
        |      __typename
        |      id
        |      name
        |      label
        |    }
        |    currency {
        |      __typename
        |      code
        |      symbol
        |    }
        |    auction_house {
        |      __typename
        |      id
        |      name
        |    }
        |  }
        |}
        |""".trimMargin()

    val OPERATION_NAME: OperationName = object : OperationName {
      // This must equal the operation name in QUERY_DOCUMENT.
      override fun name(): String = "getUserCollectable"
    }
  }
}
