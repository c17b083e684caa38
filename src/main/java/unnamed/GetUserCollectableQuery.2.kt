package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

// Used here, declared in other parts:
//   class Data
//   class CurrencyObject
class GetUserCollectableQuery(val id: Int) : Query<GetUserCollectableQuery.Data, GetUserCollectableQuery.Data, Operation.Variables> {

  data class Category(
    val __typename: String = "Category",
    val id: Int?,
    val name: String?,
    val label: String?,
    val defaultType: String?,
    val defaultEditionType: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], label)
        writer.writeString(RESPONSE_FIELDS[4], defaultType)
        writer.writeString(RESPONSE_FIELDS[5], defaultEditionType)
      }
    }

    companion object {
      /**
       * Every field except __typename is optional, so the matching properties are nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("label", "label", null, true, null),
        ResponseField.forString("defaultType", "defaultType", null, true, null),
        ResponseField.forString("defaultEditionType", "defaultEditionType", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Category {
        // Same rule as Appraisal: a missing __typename throws. The constructor default "Category"
        // is never used on this read path.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val label = reader.readString(RESPONSE_FIELDS[3])
        val defaultType = reader.readString(RESPONSE_FIELDS[4])
        val defaultEditionType = reader.readString(RESPONSE_FIELDS[5])
        return Category(
          __typename, id, name, label, defaultType, defaultEditionType
        )
      }

      /**
       * Wraps invoke so the type can be passed where a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<Category> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Appraisal(
    val __typename: String = "Appraisal",
    val id: Int?,
    val currencyObject: CurrencyObject?,
    val date: Any?,
    val type: String?,
    val value: Double?,
    val valueUsd: Double?,
    val companyName: String?,
    val isBestGuess: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        // A null currencyObject passes a null marshaller, which writes the field as null.
        writer.writeObject(RESPONSE_FIELDS[2], currencyObject?.marshaller())
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, date)
        writer.writeString(RESPONSE_FIELDS[4], type)
        writer.writeDouble(RESPONSE_FIELDS[5], value)
        writer.writeDouble(RESPONSE_FIELDS[6], valueUsd)
        writer.writeString(RESPONSE_FIELDS[7], companyName)
        writer.writeBoolean(RESPONSE_FIELDS[8], isBestGuess)
      }
    }

    companion object {
      /**
       * Indices into this array are shared by the reader and the marshaller, so reordering entries
       * means updating both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forObject("currencyObject", "currencyObject", null, true, null),
        ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
        ResponseField.forString("type", "type", null, true, null),
        ResponseField.forDouble("value", "value", null, true, null),
        ResponseField.forDouble("valueUsd", "valueUsd", null, true, null),
        ResponseField.forString("companyName", "companyName", null, true, null),
        ResponseField.forBoolean("isBestGuess", "isBestGuess", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Appraisal> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): Appraisal {
        // __typename is declared non-optional above, so a response without it fails here with
        // NullPointerException instead of yielding a default.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        // A null or absent currencyObject yields null without calling the block. Otherwise the
        // nested reader builds the object from its own fields.
        val currencyObject = reader.readObject<CurrencyObject>(RESPONSE_FIELDS[2]) {
          CurrencyObject(it)
        }
        // The cast holds only because slot 3 was built with forCustomType. Moving another field
        // into that slot throws ClassCastException here and in the marshaller. The value stays
        // untyped (Any) and is whatever the adapter registered for CustomType.DATE returns.
        val date = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        val type = reader.readString(RESPONSE_FIELDS[4])
        val value = reader.readDouble(RESPONSE_FIELDS[5])
        val valueUsd = reader.readDouble(RESPONSE_FIELDS[6])
        val companyName = reader.readString(RESPONSE_FIELDS[7])
        val isBestGuess = reader.readBoolean(RESPONSE_FIELDS[8])
        return Appraisal(
          __typename, id, currencyObject, date, type, value, valueUsd, companyName, isBestGuess
        )
      }
    }
  }

}
