package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class QueryVariables(val query: GetLaaValueChartDataQuery): Operation.Variables() {
  override fun valueMap(): Map<String, Any?> {
    val result = mutableMapOf<String, Any?>()
    result["laaLotId"] = query.laaLotId
    // Undefined optionals are left out of the map entirely; a defined null is still stored as a
    // null entry.
    if (query.similarity.defined) {
      result["similarity"] = query.similarity.value
    }
    if (query.versionList.defined) {
      result["versionList"] = query.versionList.value
    }
    return result
  }

  override fun marshaller(): InputFieldMarshaller {
    return object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // laaLotId is always sent, and the optional fields follow the same defined checks as
        // valueMap.
        writer.writeInt("laaLotId", query.laaLotId)
        if (query.similarity.defined) {
          writer.writeDouble("similarity", query.similarity.value)
        }
        if (query.versionList.defined) {
          val value = query.versionList.value
          // An undefined-but-null list is written as an explicit null
          writer.writeList("versionList", if (value != null) InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach {
              listItemWriter.writeString(it)
            }
          } else null)
        }
      }
    }
  }
}
