/*
 * Declares an Apollo GraphQL query, keyed by an integer id, whose response and wrapped data types
 * are both Data, with a shared operation name in its companion.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class GetCollectableValueFinanceInfoChartQuery(
	private val id: Int
) : Query<GetCollectableValueFinanceInfoChartQuery.Data, GetCollectableValueFinanceInfoChartQuery.Data, Operation.Variables> {

	/**
	 * Implementers hand back a ResponseFieldMarshaller that writes their fields.
	 */
	interface PriceInfoManualEstimate {
		fun marshaller() : ResponseFieldMarshaller
	}

	companion object {
		val QUERY_DOCUMENT = "..."
		/**
		 * One shared instance serves every query object, since name() returns a fixed literal.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "getCollectableValueFinanceInfoChart"
			}
		}
	}



 // data class RecordedPrice

} // class GetCollectableValueFinanceInfoChartQuery
