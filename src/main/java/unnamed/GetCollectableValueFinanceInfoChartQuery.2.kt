package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * Query for the value chart of a collectable. The nested types (CurrencyObject, Appraisal and
 * CurrencyObject1) are its response objects, with their marshalling and reading code.
 */
data class GetCollectableValueFinanceInfoChartQuery(
  val id: Int
) : Query<GetCollectableValueFinanceInfoChartQuery.Data, GetCollectableValueFinanceInfoChartQuery.Data, Operation.Variables> {
  data class CurrencyObject(
    val __typename: String = "Currency",
    val code: String?,
    val symbol: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CurrencyObject.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@CurrencyObject.code)
      writer.writeString(RESPONSE_FIELDS[2], this@CurrencyObject.symbol)
    }

    companion object {
      /**
       * Index order is a contract: the marshaller and the reader both address these fields by
       * position, so inserting or reordering an entry shifts every later index.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, true, null),
        ResponseField.forString("symbol", "symbol", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CurrencyObject = reader.run {
        // __typename is declared non-nullable, so a response without it throws
        // NullPointerException here instead of building a partial object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val code = readString(RESPONSE_FIELDS[1])
        val symbol = readString(RESPONSE_FIELDS[2])
        CurrencyObject(__typename, code, symbol)
      }

      /**
       * Capitalised factory name kept, so the lint rule on function naming is silenced.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<CurrencyObject> = ResponseFieldMapper.invoke { invoke(it) }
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
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Appraisal.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Appraisal.id)
      // A null currencyObject passes a null marshaller, which writes the field as null.
      writer.writeObject(RESPONSE_FIELDS[2], this@Appraisal.currencyObject?.marshaller())
      // The cast is needed because the array is typed as ResponseField, while writeCustom takes
      // the CustomTypeField that forCustomType builds.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Appraisal.date)
      writer.writeString(RESPONSE_FIELDS[4], this@Appraisal.type)
      writer.writeDouble(RESPONSE_FIELDS[5], this@Appraisal.value)
      writer.writeDouble(RESPONSE_FIELDS[6], this@Appraisal.valueUsd)
      writer.writeString(RESPONSE_FIELDS[7], this@Appraisal.companyName)
      writer.writeBoolean(RESPONSE_FIELDS[8], this@Appraisal.isBestGuess)
    }

    companion object {
      /**
       * Nine entries, indices 0 to 8. Appraisal's marshaller and reader use the same positions, so
       * any change must be mirrored in both.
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

      operator fun invoke(reader: ResponseReader): Appraisal = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        // Nested currency is read with CurrencyObject's own field table, not Appraisal's.
        val currencyObject = readObject<CurrencyObject>(RESPONSE_FIELDS[2]) { reader ->
          CurrencyObject(reader)
        }
        // CustomType.DATE is read as Any, so callers must cast date to whatever type the client's
        // adapter produces for that scalar.
        val date = readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        val type = readString(RESPONSE_FIELDS[4])
        val value = readDouble(RESPONSE_FIELDS[5])
        val valueUsd = readDouble(RESPONSE_FIELDS[6])
        val companyName = readString(RESPONSE_FIELDS[7])
        val isBestGuess = readBoolean(RESPONSE_FIELDS[8])
        Appraisal(__typename, id, currencyObject, date, type, value, valueUsd, companyName, isBestGuess)
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Appraisal> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Same fields as CurrencyObject, but a separate class, so the two are not assignable to each
   * other.
   */
  data class CurrencyObject1(
    val __typename: String = "Currency",
    val code: String?,
    val symbol: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CurrencyObject1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@CurrencyObject1.code)
      writer.writeString(RESPONSE_FIELDS[2], this@CurrencyObject1.symbol)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, true, null),
        ResponseField.forString("symbol", "symbol", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CurrencyObject1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val code = readString(RESPONSE_FIELDS[1])
        val symbol = readString(RESPONSE_FIELDS[2])
        CurrencyObject1(__typename, code, symbol)
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<CurrencyObject1> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }
}
