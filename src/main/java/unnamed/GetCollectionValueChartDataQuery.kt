/*
 * Defines a GraphQL query with no variables that asks for one object holding a list of points,
 * each with value, valueLow, valueHigh, date and timestamp. It also maps the JSON reply into
 * nested Kotlin data classes. Request bodies come from OperationRequestBodyComposer. Replies go
 * through SimpleOperationResponseParser to responseFieldMapper, which builds Data, then
 * CollectionValueChartData, then one Value per list item. Each data class has a RESPONSE_FIELDS
 * array whose indices are shared by its reader (invoke) and its marshaller, so both must change
 * together and stay in step with QUERY_DOCUMENT.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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

class GetCollectionValueChartDataQuery : Query<GetCollectionValueChartDataQuery.Data, GetCollectionValueChartDataQuery.Data, Operation.Variables> {
  companion object {
    /**
     * Returned as-is by operationId(); if the query text changes, this identifier no longer
     * describes the same document.
     */
    const val OPERATION_ID: String = "f1c78f10f91e8e8b49c4d17fb2e104c2e83bb2cd727c0a780e68d97bb4142515"

    /**
     * The selection set here must match the field names in every RESPONSE_FIELDS array below, or
     * reads return missing fields.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query getCollectionValueChartData {\n" +
      "  collectionValueChartData {\n" +
      "    __typename\n" +
      "    values {\n" +
      "      __typename\n" +
      "      value\n" +
      "      valueLow\n" +
      "      valueHigh\n" +
      "      date\n" +
      "      timestamp\n" +
      "    }\n" +
      "  }\n" +
      "}"
     )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getCollectionValueChartData"
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The query takes no arguments, so the shared empty variables object is returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and delegates, so every parse overload ends in
   * SimpleOperationResponseParser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * Without caller adapters the DEFAULT set is used, which is also what decodes the custom date
   * field.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full document text and never asks for a persisted query.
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
   * The only overload that lets the caller choose persisted-query and document-inclusion flags.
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
   * The parser calls this with the root reader; Data(reader) resolves to the companion invoke
   * below.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * Data is both the raw and wrapped type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val collectionValueChartData: CollectionValueChartData?
  ) : Operation.Data {
    /**
     * A null collectionValueChartData passes a null marshaller, so the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], collectionValueChartData?.marshaller())
    }

    companion object {
      /**
       * Declared nullable (true), so a null or absent object in the reply is accepted.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("collectionValueChartData", "collectionValueChartData", null,
            true, null)
      )

      /**
       * readObject runs the lambda only when the field holds an object; otherwise the property is
       * null.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
          collectionValueChartData =
              readObject<CollectionValueChartData>(RESPONSE_FIELDS[0]) { reader ->
                CollectionValueChartData(reader)
              }
        )
      }

      /**
       * Gives the same result as invoke, packaged as a mapper object for callers that need one.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
      }
    }
  }

  data class CollectionValueChartData(
    val __typename: String = "CollectionValueChartData",
    val values: List<Value?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list is written as null; null items inside a list are written as null objects,
      // keeping list positions.
      writer.writeList(RESPONSE_FIELDS[1], values) { values, listItemWriter ->
        values?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("values", "values", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CollectionValueChartData = reader.run {
        // __typename is declared non-nullable, so !! throws if the reply lacks it.
        CollectionValueChartData(__typename = readString(RESPONSE_FIELDS[0])!!,
            values = readList<Value>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<Value> {
        reader ->
        Value(reader)
        }})
      }

      fun Mapper(): ResponseFieldMapper<CollectionValueChartData> = object :
          ResponseFieldMapper<CollectionValueChartData> {
        override fun map(responseReader: ResponseReader): CollectionValueChartData = invoke(responseReader)
      }
    }
  }

  /**
   * One chart point. date stays Any? because its type comes from the DATE custom scalar adapter.
   * Every numeric field may be null.
   */
  data class Value(
    val __typename: String = "ValueItem",
    val value: Double?,
    val valueLow: Double?,
    val valueHigh: Double?,
    val date: Any?,
    val timestamp: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], value)
      writer.writeDouble(RESPONSE_FIELDS[2], valueLow)
      writer.writeDouble(RESPONSE_FIELDS[3], valueHigh)
      // The cast works only because index 4 was built with forCustomType; reordering
      // RESPONSE_FIELDS would break it at runtime.
      writer.writeCustom(RESPONSE_FIELDS[4] as
          com.apollographql.apollo.api.ResponseField.CustomTypeField, date)
      writer.writeInt(RESPONSE_FIELDS[5], timestamp)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("value", "value", null, true, null),
        ResponseField.forDouble("valueLow", "valueLow", null, true, null),
        ResponseField.forDouble("valueHigh", "valueHigh", null, true, null),
        ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
        ResponseField.forInt("timestamp", "timestamp", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Value = reader.run {
        // Example: item
        // {"__typename":"ValueItem","value":12.5,"valueLow":null,"valueHigh":14.0,"date":null,"timestamp":1700}
        // gives Value(value=12.5, valueLow=null, valueHigh=14.0, date=null, timestamp=1700).
        Value(__typename = readString(RESPONSE_FIELDS[0])!!, value =
            readDouble(RESPONSE_FIELDS[1]), valueLow = readDouble(RESPONSE_FIELDS[2]),
            valueHigh = readDouble(RESPONSE_FIELDS[3]), date = readCustomType<Any>(RESPONSE_FIELDS[4]
            as com.apollographql.apollo.api.ResponseField.CustomTypeField),
            timestamp = readInt(RESPONSE_FIELDS[5]))
      }

      /**
       * Same result as invoke(reader), for code that expects a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Value> = object : ResponseFieldMapper<Value> {
        override fun map(responseReader: ResponseReader): Value = invoke(responseReader)
      }
    }
  }
}
