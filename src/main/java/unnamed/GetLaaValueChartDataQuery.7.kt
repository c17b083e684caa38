/*
 * Defines an Apollo GraphQL query that fetches a value time series and a list of similar sales,
 * each with its artwork, for one item narrowed by a similarity number. The class holds the
 * optional similarity variable, and its companion holds the query text and its operation name.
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
 * similarity defaults to Input.absent(), which Apollo treats as not set, so the variable is left
 * out of the request rather than sent as null.
 */
class GetLaaValueChartDataQuery(
  val similarity: Input<Double> = Input.absent()
) : Query<GetLaaValueChartDataQuery.Data, GetLaaValueChartDataQuery.Data, Operation.Variables> {
  companion object {
    /**
     * ${"$"} inserts a literal dollar sign, since a bare one would start a Kotlin template, and
     * trimMargin strips each leading bar; thumbnailSrc: src is a GraphQL alias, so artwork src
     * arrives under thumbnailSrc.
     */
    val QUERY_DOCUMENT: String = """
    |query GetLaaValueChartData(${"$"}id: ID!, ${"$"}similarity: Float) {
    |  laaValueData(id: ${"$"}id, similarity: ${"$"}similarity)  {
    |    __typename
    |    values {
    |      __typename
    |      value
    |      valueLow
    |      valueHigh
    |      date
    |      timestamp
    |    }
    |    similarSales {
    |      __typename
    |      artwork {
    |        __typename
    |        slug
    |        category
    |        thumbnailSrc: src
    |        title
    |        name
    |        date
    |        art_medium
    |        art_dimensions
    |      }
    |      timestamp
    |      price
    |      priceEstimateMinUsdZeroied
    |      priceEstimateMaxUsdZeroied
    |      date
    |      url
    |      auctionHouseName
    |      similarity
    |    }
    |  }
    |}
    """.trimMargin()

    val OPERATION_NAME: OperationName = object : OperationName {
      // Returns the same name that QUERY_DOCUMENT gives its query.
      override fun name(): String = "GetLaaValueChartData"
    }
  }


}
