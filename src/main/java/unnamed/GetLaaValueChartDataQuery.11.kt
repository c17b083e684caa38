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

  data class Data(
    val laaArtworkValueChartData: LaaArtworkValueChartData?
  ) : Operation.Data {
    /**
     * Writes through the same RESPONSE_FIELDS[0] that invoke reads, so both sides stay in step.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0],
      laaArtworkValueChartData?.marshaller())
    }

    companion object {
      /**
       * Each argument refers to a query variable by name, so these names must match the variables
       * laaLotId, versionList and similarity. The true flag marks the field optional, which is why
       * it may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("laaArtworkValueChartData",
          "laaArtworkValueChartData", mapOf<String, Any>("laaLotId" to
          mapOf<String, Any>("kind" to "Variable", "variableName" to "laaLotId"),
          "versionList" to mapOf<String, Any>("kind" to "Variable", "variableName" to
          "versionList"), "similarity" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "similarity")), true, null))

      /**
       * Reads field 0 and hands its object reader to LaaArtworkValueChartData.
       */
      operator fun invoke(reader: ResponseReader): Data =
          Data(
              laaArtworkValueChartData = reader.readObject(RESPONSE_FIELDS[0]) { objectReader ->
                LaaArtworkValueChartData(objectReader)
              }
          )

      /**
       * Wraps invoke so responses can be parsed into Data.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getLaaValueChartData"
    }
  }
}
