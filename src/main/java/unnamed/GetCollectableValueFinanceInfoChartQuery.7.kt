/*
 * Describes an Apollo GraphQL query that fetches the collectable value finance info chart for one
 * numeric id. Its companion holds the operation name and the minified query text, which selects
 * only the result's __typename.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * id is meant to fill the non-null $id Int variable declared in the query text.
 */
class GetCollectableValueFinanceInfoChartQuery(
  val id: Int
) : Query<GetCollectableValueFinanceInfoChartQuery.Data, GetCollectableValueFinanceInfoChartQuery.Data, Operation.Variables> {

  companion object {
    /**
     * This name must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "GetCollectableValueFinanceInfoChart"
      }
    }

    /**
     * The ${'$'} escapes put a literal dollar sign into the raw string, and trimMargin strips each
     * line up to its | before the text is minified.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetCollectableValueFinanceInfoChart(${'$'}id: Int!) {
      |  collectableValueFinanceInfoChart(id: ${'$'}id) {
      |    __typename
      |  }
      |}
      """.trimMargin()
    )
  }

}
