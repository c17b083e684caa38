/*
 * Declares a GraphQL query for a collectable's value timeline, keyed by an Int! variable $id,
 * along with the Data type its response is mapped into. The companion holds the operation name and
 * the query text. Data reads its one list field through invoke or Mapper and writes it back
 * through marshaller, and both directions use the same RESPONSE_FIELDS entry.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

data class GetCollectableValueFinanceInfoChartQuery(val id: Int)
    : Query<GetCollectableValueFinanceInfoChartQuery.Data, GetCollectableValueFinanceInfoChartQuery.Data, Operation.Variables> {
    companion object {
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getCollectableValueFinanceInfoChart"
        }
        /**
         * ${'$'} puts a literal dollar sign into the raw string, so $id stays a GraphQL variable
         * and is not read as a Kotlin template.
         */
        val QUERY_DOCUMENT: String = """query getCollectableValueFinanceInfoChart (${'$'}id: Int!)
{
  collectableValuesTimeline(collectableId: ${'$'}id)
  {
   id
    date
    value
    valueUsd
    currencyObject { symbol }
    location
    type
    galeryOrDealerName
    auctionHouse
    {
       id
       name
   }
    artistStudioName
    sellerName
    otherType
    isBestGuess
    useInsteadOfEstimates
  }
}""".trimIndent()
    }


    /**
     * Both the list and its items may be null, matching the nullable list field declared in
     * RESPONSE_FIELDS.
     */
    data class Data(val collectableValuesTimeline: List<Acquired?>?): Operation.Data
    {
        override fun marshaller() : ResponseFieldMarshaller {
            // When the list is null, value?.forEach skips every item, and a null item passes a
            // null marshaller to writeObject.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeList(RESPONSE_FIELDS[0], this@Data.collectableValuesTimeline) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * The argument map passes the query variable id as collectableId, and true marks the
             * field as nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forList("collectableValuesTimeline", "collectableValuesTimeline", mapOf("collectableId" to mapOf("kind" to "Variable", "variableName" to "id")), true, emptyList()))
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readList<Acquired>(RESPONSE_FIELDS[0]) { listItemReader ->
                    listItemReader.readObject<Acquired> { objectReader -> Acquired(objectReader) }
                })
            }

            /**
             * Wraps invoke in a ResponseFieldMapper for callers that need a mapper object instead
             * of a function.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { reader -> Data(reader) }
            }
        }
    }



}
