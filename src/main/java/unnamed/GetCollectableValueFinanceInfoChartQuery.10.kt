package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The id is the only input and becomes the collectableId argument of the collectableFinanceInfo
 * field.
 */
data class GetCollectableValueFinanceInfoChartQuery(
  private val id: Int
) : Query<GetCollectableValueFinanceInfoChartQuery.Data, GetCollectableValueFinanceInfoChartQuery.Data, Operation.Variables> {

  @Suppress("UNUSED")
  data class CollectableFinanceInfo(
    val __typename: String = "CollectableFinanceInfo",
    val collectable: Collectable?,
    /**
     * 評価額
     */
    val values: List<Value?>?,
    /**
     * 類似コレクタブルの販売情報
     */
    val similarSales: List<SimilarSale?>?,
    val recordedPrices: List<RecordedPrice?>?
  ) {
    @Suppress("UNUSED")
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(CollectableFinanceInfo.RESPONSE_FIELDS[0], __typename)
        writer.writeObject(CollectableFinanceInfo.RESPONSE_FIELDS[1], collectable?.marshaller())
        // A null list writes null for the whole field, while null items inside a list are written
        // as null entries, so their positions in the list are kept.
        writer.writeList(CollectableFinanceInfo.RESPONSE_FIELDS[2], values) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
        }
        writer.writeList(CollectableFinanceInfo.RESPONSE_FIELDS[3], similarSales) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
        }
        writer.writeList(CollectableFinanceInfo.RESPONSE_FIELDS[4], recordedPrices) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * The indexes used by marshaller() and invoke() follow this array's order, so reordering
       * entries silently pairs values with the wrong fields.
       */
      @Suppress("UNUSED")
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("collectable", "collectable", null, true, null),
          ResponseField.forList("values", "values", null, true, null),
          ResponseField.forList("similarSales", "similarSales", null, true, null),
          ResponseField.forList("recordedPrices", "recordedPrices", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CollectableFinanceInfo {
        // __typename is declared non-optional, so a missing value throws here rather than building
        // an instance.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val collectable = reader.readObject<Collectable>(RESPONSE_FIELDS[1]) { reader ->
          Collectable.invoke(
            reader
          )
        }
        val values = reader.readList<Value>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject { reader ->
            Value.invoke(
              reader
            )
          }
        }
        val similarSales = reader.readList<SimilarSale>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject { reader ->
            SimilarSale.invoke(
              reader
            )
          }
        }
        val recordedPrices = reader.readList<RecordedPrice>(RESPONSE_FIELDS[4]) { reader ->
          reader.readObject { reader ->
            RecordedPrice.invoke(
              reader
            )
          }
        }
        return CollectableFinanceInfo(
          __typename = __typename,
          collectable = collectable,
          values = values,
          similarSales = similarSales,
          recordedPrices = recordedPrices
        )
      }

      /**
       * The mapper delegates to invoke, so both read paths parse a response the same way.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<CollectableFinanceInfo> {
        return ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }

  @Suppress("UNUSED")
  data class Data(
    /**
     * コレクタブルの評価額情報/評価額情報
     */
    val collectableFinanceInfo: CollectableFinanceInfo?
  ) : Operation.Data {
    @Suppress("UNUSED")
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(Data.RESPONSE_FIELDS[0], collectableFinanceInfo?.marshaller())
      }
    }

    companion object {
      /**
       * The collectableId argument is filled from the operation variable named "id", so renaming
       * that variable breaks the lookup without a compile error.
       */
      @Suppress("UNUSED")
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("collectableFinanceInfo", "collectableFinanceInfo", mapOf(
              "collectableId" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "id"
              )
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // A null or absent collectableFinanceInfo gives Data with a null field; it does not throw.
        val collectableFinanceInfo = reader.readObject<CollectableFinanceInfo>(RESPONSE_FIELDS[0]) { reader ->
          CollectableFinanceInfo.invoke(
            reader
          )
        }
        return Data(
          collectableFinanceInfo = collectableFinanceInfo
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { reader -> invoke(reader) }
      }
    }
  }

  companion object {
    /**
     * This name must match the operation in the query document, or responses and cache entries
     * cannot be tied to this query.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "getCollectableValueFinanceInfoChart"
      }
    }
  }
}
