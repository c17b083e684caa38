/*
 * Describes a GraphQL query for one collectable's value history, where each point has a value, a
 * low and high bound, a date and a timestamp. The query instance holds the requested id, and the
 * companion holds the query text and operation name shared by every instance.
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

class GetCollectableValueFinanceInfoChartQuery(
  val id: Int
) : Query<GetCollectableValueFinanceInfoChartQuery.Data, GetCollectableValueFinanceInfoChartQuery.Data, Operation.Variables> {



  companion object {
    /**
     * The ${'$'} template writes a literal dollar sign, because a bare $id would be read as Kotlin
     * string interpolation. trimMargin then removes each line's indentation up to and including
     * the leading bar.
     */
    val QUERY_DOCUMENT: String = """
        |query GetCollectableValueFinanceInfoChart(${'$'}id: ID!) {
        |  collectable(id: ${'$'}id) {
        |    __typename
        |    history {
        |      __typename
        |      values {
        |        __typename
        |        value
        |        valueLow
        |        valueHigh
        |        date
        |        timestamp
        |      }
        |    }
        |  }
        |}
        |""".trimMargin()

    /**
     * The returned name matches the operation name written in the query text above.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetCollectableValueFinanceInfoChart"
    }
  }
}
