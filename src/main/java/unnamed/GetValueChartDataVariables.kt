/*
 * Supplies a chart-data query's variables to the Apollo runtime in two forms: a plain map from
 * valueMap() and a marshaller that writes typed input fields. Both read the same query object.
 * Both always include artworkId. Both include similarity and versionList only when their wrapper
 * reports defined, so an undefined optional is left out rather than sent as null.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class GetValueChartDataVariables(private val query: GetValueChartDataQuery) : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> =
            mutableMapOf<String, Any?>().apply {
                        put("artworkId", query.artworkId)
                        // An undefined optional is skipped entirely. A defined optional is added
                        // even when its value is null.
                        if (query.similarity.defined) {
                            put("similarity", query.similarity.value)
                        }
                        if (query.versionList.defined) {
                            put("versionList", query.versionList.value)
                        }
                    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeInt("artworkId", query.artworkId)
            if (query.similarity.defined) {
                // The value is cast to a nullable Double, so a defined but null similarity is
                // written as null.
                writer.writeDouble("similarity", query.similarity.value as Double?)
            }
            if (query.versionList.defined) {
                // A null list passes null instead of a ListWriter. A non-null list writes each
                // element as a string, in list order.
                writer.writeList("versionList", query.versionList.value.let { list ->
                    if(list != null)
                    object : InputFieldWriter.ListWriter {
                        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                            list.forEach {
                                listItemWriter.writeString(it)
                            }
                        }
                    } else
                        null
                })
            }
        }
    }
}
