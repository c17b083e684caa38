package unnamed

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// This file shows part of the GetLaaValueChartDataQuery class: the operation name, and the
// nested Data type with its response fields, marshalling, reading and mapping.
// Members used here and declared in other parts:
//   val QUERY_DOCUMENT: String (in the companion object)
//   class LaaArtworkValueChartData
data class GetLaaValueChartDataQuery(
  val laaLotId: Int,
  val similarity: Input<Double>,
  val versionList: Input<List<String>>
) : Query<GetLaaValueChartDataQuery.Data, GetLaaValueChartDataQuery.Data, Operation.Variables>{


  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getLaaValueChartData"
    }
  }
}
