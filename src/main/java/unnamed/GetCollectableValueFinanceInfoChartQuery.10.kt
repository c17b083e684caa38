/*
 * Declares an Apollo GraphQL query keyed by an integer id, with a companion object supplying the
 * fixed operation name that identifies the request.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * As a data class whose only constructor property is id, two queries with the same id compare
 * equal and share a hash code.
 */
data class GetCollectableValueFinanceInfoChartQuery(
  private val id: Int
) : Query<GetCollectableValueFinanceInfoChartQuery.Data, GetCollectableValueFinanceInfoChartQuery.Data, Operation.Variables> {



  companion object {
    /**
     * Held in the companion, so all instances share one name object, and name() returns the same
     * literal whatever the id.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "getCollectableValueFinanceInfoChart"
      }
    }
  }
}
