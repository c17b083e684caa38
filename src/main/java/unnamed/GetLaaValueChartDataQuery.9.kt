/*
 * Defines an Apollo GraphQL query that fetches one artwork, selected by name and laaId, with its
 * measurements, sale date, price estimates, artist and image fields. The constructor arguments
 * supply the query's variables, while the companion holds the document text and operation name
 * that every instance shares.
 */
package unnamed

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * Both arguments are Input-wrapped nullable values, so either can be omitted; they correspond to
 * the $artworkName and $laaId variables of the document.
 */
class GetLaaValueChartDataQuery(
  val artworkName: Input<String?>,
  val laaId: Input<Int?>
) : Query<GetLaaValueChartDataQuery.Data, GetLaaValueChartDataQuery.Data, Operation.Variables> {

  /**
   * The document pieces are joined without newlines, so the text sent is a single line with fields
   * separated only by their leading spaces.
   */
  companion object {
    /**
     * The raw GraphQL document, as a String. This is the exact String that is sent to the API.
     */
    val QUERY_DOCUMENT: String = "query GetLaaValueChartData(\$artworkName: String, \$laaId: Int) {" +
        "  artwork(name: \$artworkName, laaId: \$laaId) {" +
        "    __typename" +
        "    id" +
        "    laaIds" +
        "    name" +
        "    creationYear" +
        "    measurementsHeight" +
        "    measurementsWidth" +
        "    measurementsDepth" +
        "    measurementsUnit" +
        "    dateLastSold" +
        "    currentEstimatedPrice" +
        "    estimatedPriceMin" +
        "    estimatedPriceMax" +
        "    artist {" +
        "      __typename" +
        "      id" +
        "      name" +
        "      gender" +
        "      nationality" +
        "      dobMin" +
        "      dobMax" +
        "      gender" +
        "    }" +
        "    image {" +
        "      __typename" +
        "      id" +
        "      iipImageNumber" +
        "      imageWidth" +
        "      imageHeight" +
        "    }" +
        "  }" +
        "}"

    /**
     * The GraphQL operation name
     */
    val OPERATION_NAME: OperationName = OperationName { "GetLaaValueChartData" }
  }

}
