/*
 * Defines a GraphQL query that sends an optional list of finance inputs and turns the response
 * into nested immutable data classes. When a request is built, the variables object serialises
 * `input` only if it is defined, and `composeRequestBody` packs it together with the minified
 * query text. On the way back, `parse` hands the bytes to `SimpleOperationResponseParser`, which
 * calls `responseFieldMapper`. That mapper starts at `Data.invoke`, and each nested `invoke` reads
 * its fields by index from its own `RESPONSE_FIELDS` array and calls the next `invoke` for child
 * objects. The `marshaller` methods write the same fields back in the same index order, so in
 * every class the array, `invoke` and `marshaller` must change together.
 */
package unnamed

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import type.CustomType
import type.InputFinance

/**
 * `input` defaults to `Input.absent()`, which has `defined` false, so the variable is left out of
 * the request entirely rather than sent as null. The query type and the wrapped result type are
 * both `Data`.
 */
data class GetCollectionComparisonChartDataQuery(val `input`: Input<List<InputFinance?>> = Input.absent()) : Query<GetCollectionComparisonChartDataQuery.Data, GetCollectionComparisonChartDataQuery.Data, Operation.Variables> {
    /**
     * Holds no state of its own; it reads `input` each time it is called. As a plain body property
     * it is also outside the data class's `equals` and `hashCode`.
     */
    @Transient
    private val variables: com.apollographql.apollo.api.Operation.Variables = object : com.apollographql.apollo.api.Operation.Variables() {
        // Builds the variable map afresh on every call. An absent `input` gives an empty map. A
        // defined `input` holding `[a, null]` gives `{"input": [a, null]}`, and a defined null
        // gives `{"input": null}`.
        override fun valueMap(): Map<String, Any?> {
          val result = mutableMapOf<String, Any?>()
          if (input.defined) {
            result["input"] = input.value
          }
          return result
        }

        override fun marshaller(): InputFieldMarshaller {
          return InputFieldMarshaller {
            if (input.defined) {
              // A defined but null list is written as a null list. Otherwise each element is
              // written through its own marshaller, and a null element is written as a null
              // object, so list length and positions are kept.
              it.writeList("input", input.value?.let { value -> InputFieldWriter.ListWriter { listItemWriter ->
                        value.forEach { listItemWriter.writeObject(it?.marshaller()) }
                      } })
            }
          }
        }
      }

    /**
     * Returns the whitespace-minified document from the companion, computed once when the
     * companion is initialised.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Does the same as `Data.Mapper()`; the parser uses it to build the root `Data` from a
     * `ResponseReader`.
     */
    override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> = com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        it.run { Data.invoke(this) }
      }

    /**
     * Every other `parse` overload ends here; this one does the actual reading, with the scalar
     * adapters used to decode custom fields such as `date`.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Writes the `ByteString` into a new okio `Buffer` so it can be read as a `BufferedSource`.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Leaves automatic persisted queries off and always includes the full query text, using the
     * caller's scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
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
     * Lets the caller choose both flags, for example to send only the operation id when automatic
     * persisted queries are enabled.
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
     * Returns its input unchanged because the wire data type and the result type are the same
     * class.
     */
    override fun wrapData(`data`: Data?): Data? = data

    override fun operationId(): String = OPERATION_ID

    /**
     * Root of the response; its one field is null when the server returns null for it.
     */
    data class Data(val collectionComparisonChartData: CollectionComparisonChartData?) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeObject(RESPONSE_FIELDS[0], collectionComparisonChartData?.marshaller())
        }

      companion object {
        /**
         * Maps the GraphQL argument `finance` to the operation variable named `input`, so the
         * argument value is taken from `valueMap` when the request is built. The `true` marks the
         * field as nullable.
         */
        private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
          com.apollographql.apollo.api.ResponseField.forObject("collectionComparisonChartData", "collectionComparisonChartData",
              mapOf<String, Any?>("finance" to mapOf<String, Any?>("kind" to "Variable", "variableName"
              to "input")), true, null)
        )

        /**
         * Reads the single root field and builds the chart object through
         * `CollectionComparisonChartData.invoke`, or stores null if the field is null.
         */
        operator fun invoke(reader: ResponseReader): Data = reader.run {
          val collectionComparisonChartData = readObject<CollectionComparisonChartData>(RESPONSE_FIELDS[0]) {
              it.run { CollectionComparisonChartData.invoke(this) }
            }
          Data(collectionComparisonChartData)
        }

        fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> = com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
            it.run { Data.invoke(this) }
          }
      }
    }

    /**
     * Holds two independent nullable lists, and each list may itself contain null entries.
     */
    data class CollectionComparisonChartData(
      val __typename: String = "CollectionComparisonChartData",
      val collectionData: List<CollectionDatum?>?,
      val financeData: List<FinanceDatum?>?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeString(RESPONSE_FIELDS[0], __typename)
          // Uses the same indices as `invoke`: 0 is the typename, 1 is `collectionData`, 2 is
          // `financeData`.
          it.writeList(RESPONSE_FIELDS[1], collectionData) { value, listItemWriter ->
              value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
          it.writeList(RESPONSE_FIELDS[2], financeData) { value, listItemWriter ->
              value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

      companion object {
        private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
          com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
          com.apollographql.apollo.api.ResponseField.forList("collectionData", "collectionData", null, true, null),
          com.apollographql.apollo.api.ResponseField.forList("financeData", "financeData", null, true, null)
        )

        operator fun invoke(reader: ResponseReader): CollectionComparisonChartData = reader.run {
          // `__typename` is declared non-optional, so a missing value makes `!!` throw
          // `NullPointerException` and parsing of this object fails.
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // Each list item is read as an object and built by `CollectionDatum.invoke`; a null item
          // stays null in the list.
          val collectionData = readList<CollectionDatum>(RESPONSE_FIELDS[1]) {
              it.readObject<CollectionDatum> {
                it.run { CollectionDatum.invoke(this) }
              }
            }
          val financeData = readList<FinanceDatum>(RESPONSE_FIELDS[2]) {
              it.readObject<FinanceDatum> {
                it.run { FinanceDatum.invoke(this) }
              }
            }
          CollectionComparisonChartData(__typename, collectionData, financeData)
        }

        fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<CollectionComparisonChartData> = com.apollographql.apollo.api.internal.ResponseFieldMapper<CollectionComparisonChartData> {
            it.run { CollectionComparisonChartData.invoke(this) }
          }
      }
    }

    /**
     * `date` is typed `Any?` because it is the custom `DATE` scalar; its runtime type depends on
     * the adapter in the `ScalarTypeAdapters` given to `parse`.
     */
    data class CollectionDatum(
      val __typename: String = "CollectionData",
      val index: Double?,
      val date: Any?,
      val timestamp: Int?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeString(RESPONSE_FIELDS[0], __typename)
          it.writeDouble(RESPONSE_FIELDS[1], index)
          // The cast holds only because index 2 is built with `forCustomType`; reordering the
          // array without updating this index makes the cast fail at runtime.
          it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, date)
          it.writeInt(RESPONSE_FIELDS[3], timestamp)
        }

      companion object {
        private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
          com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
          com.apollographql.apollo.api.ResponseField.forDouble("index", "index", null, true, null),
          com.apollographql.apollo.api.ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
          com.apollographql.apollo.api.ResponseField.forInt("timestamp", "timestamp", null, true, null)
        )

        operator fun invoke(reader: ResponseReader): CollectionDatum = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val index = readDouble(RESPONSE_FIELDS[1])
          // Decodes the value through the adapter registered for `CustomType.DATE`. `index` and
          // `timestamp` come back as null when the server sends null.
          val date = readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
          val timestamp = readInt(RESPONSE_FIELDS[3])
          CollectionDatum(__typename, index, date, timestamp)
        }

        fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<CollectionDatum> = com.apollographql.apollo.api.internal.ResponseFieldMapper<CollectionDatum> {
            it.run { CollectionDatum.invoke(this) }
          }
      }
    }

    /**
     * Pairs an optional `quote` with an optional list of `Data1` points; the nested list is read
     * item by item, just like the outer lists.
     */
    data class FinanceDatum(
      val __typename: String = "FinanceData",
      val quote: Quote?,
      val data: List<Data1?>?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeString(RESPONSE_FIELDS[0], __typename)
          it.writeObject(RESPONSE_FIELDS[1], quote?.marshaller())
          it.writeList(RESPONSE_FIELDS[2], data) { value, listItemWriter ->
              value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }

      companion object {
        private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
          com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
          com.apollographql.apollo.api.ResponseField.forObject("quote", "quote", null, true, null),
          com.apollographql.apollo.api.ResponseField.forList("data", "data", null, true, null)
        )

        /**
         * Reads fields in array order: typename, then the `quote` object through `Quote.invoke`,
         * then each `data` item through `Data1.invoke`.
         */
        operator fun invoke(reader: ResponseReader): FinanceDatum = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val quote = readObject<Quote>(RESPONSE_FIELDS[1]) {
              it.run { Quote.invoke(this) }
            }
          val data = readList<Data1>(RESPONSE_FIELDS[2]) {
              it.readObject<Data1> {
                it.run { Data1.invoke(this) }
              }
            }
          FinanceDatum(__typename, quote, data)
        }

        fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<FinanceDatum> = com.apollographql.apollo.api.internal.ResponseFieldMapper<FinanceDatum> {
            it.run { FinanceDatum.invoke(this) }
          }
      }
    }

    /**
     * Holds only the typename and an optional `name`.
     */
    data class Quote(
      val __typename: String = "Quote",
      val name: String?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeString(RESPONSE_FIELDS[0], __typename)
          it.writeString(RESPONSE_FIELDS[1], name)
        }

      companion object {
        private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
          com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
          com.apollographql.apollo.api.ResponseField.forString("name", "name", null, true, null)
        )

        operator fun invoke(reader: ResponseReader): Quote = reader.run {
          // As in the other types, a missing `__typename` throws here, while a null `name` is
          // allowed.
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val name = readString(RESPONSE_FIELDS[1])
          Quote(__typename, name)
        }

        fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Quote> = com.apollographql.apollo.api.internal.ResponseFieldMapper<Quote> {
            it.run { Quote.invoke(this) }
          }
      }
    }

    /**
     * Has the same fields and reading logic as `CollectionDatum`; only the default `__typename`
     * differs, so the two lists produce different Kotlin types.
     */
    data class Data1(
      val __typename: String = "FinanceIndexData",
      val index: Double?,
      val date: Any?,
      val timestamp: Int?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          it.writeString(RESPONSE_FIELDS[0], __typename)
          it.writeDouble(RESPONSE_FIELDS[1], index)
          it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, date)
          it.writeInt(RESPONSE_FIELDS[3], timestamp)
        }

      companion object {
        private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
          com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, null),
          com.apollographql.apollo.api.ResponseField.forDouble("index", "index", null, true, null),
          com.apollographql.apollo.api.ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
          com.apollographql.apollo.api.ResponseField.forInt("timestamp", "timestamp", null, true, null)
        )

        operator fun invoke(reader: ResponseReader): Data1 = reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          val index = readDouble(RESPONSE_FIELDS[1])
          // Uses the same `DATE` custom-scalar path and index-2 cast as `CollectionDatum`.
          val date = readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
          val timestamp = readInt(RESPONSE_FIELDS[3])
          Data1(__typename, index, date, timestamp)
        }

        fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data1> = com.apollographql.apollo.api.internal.ResponseFieldMapper<Data1> {
            it.run { Data1.invoke(this) }
          }
      }
    }

    companion object {
      /**
       * Returned by `operationId()`; it identifies this operation when a request body is composed
       * with automatic persisted queries.
       */
      const val OPERATION_ID: String =
          "bdff7aee47e751ccafa077e566f05f426a238f01a385b8e168a9a8f0086cbef8"

      /**
       * `${'$'}` produces a literal dollar sign, so `$input` stays GraphQL variable syntax instead
       * of Kotlin interpolation. `trimMargin` strips the `|` margins before minifying. The fields
       * selected here must match every `RESPONSE_FIELDS` array, or the readers will look up fields
       * the response does not contain.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query getCollectionComparisonChartData(${'$'}input: [InputFinance]) {
        |  collectionComparisonChartData(finance: ${'$'}input) {
        |    __typename
        |    collectionData {
        |      __typename
        |      index
        |      date
        |      timestamp
        |    }
        |    financeData {
        |      __typename
        |      quote {
        |        __typename
        |        name
        |      }
        |      data {
        |        __typename
        |        index
        |        date
        |        timestamp
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
      )

      /**
       * Must equal the operation name declared in `QUERY_DOCUMENT`.
       */
      val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "getCollectionComparisonChartData"
      }
    }
  }
