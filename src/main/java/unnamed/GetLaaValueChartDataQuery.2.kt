/*
 * Holds the GraphQL text and operation name for a query that fetches, for each requested slug, the
 * slug aliased as id and the latest cycle's assessments with aiValue, humanValue and samplingYear.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class GetLaaValueChartDataQuery : Query<GetLaaValueChartDataQuery.Data, GetLaaValueChartDataQuery.Data, Operation.Variables> {

  companion object {
    /**
     * The dollar signs are escaped so Kotlin keeps $laaSlugs as literal text instead of
     * interpolating it; the variable's type allows an empty list but not null.
     */
    val QUERY_DOCUMENT: String = "query getLaaValueChartData(\$laaSlugs: [String!]!) {\n" +
      "  laas(filters: {slugs: \$laaSlugs}) {\n" +
      "    id : slug # Legacy slug used as the id \n" +
      "    latestCycle {\n" +
      "      assessments {\n" +
      "        aiValue\n" +
      "        humanValue\n" +
      "        samplingYear\n" +
      "      }\n" +
      "    }\n" +
      "  }\n" +
      "}"

    /**
     * The string returned by name() matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getLaaValueChartData"
    }
  }

}
