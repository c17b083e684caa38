/*
 * Holds the fixed parts of a GraphQL query that takes no variables: the query text and the
 * operation name. The class uses Data as both its data and result type, with plain
 * Operation.Variables. The query asks for one collectable's title and year with their unknown
 * flags, its artist and image, price momentum and estimates, and lists of appraisals, sales and
 * acquisition figures.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// Members used here but declared elsewhere in this class:
//   class Data
//   class Artist
//   class Image
//   class Appraisal
//   class Sale
//   class Acquired
class GetCollectableValueFinanceInfoChartQuery :
    Query<GetCollectableValueFinanceInfoChartQuery.Data, GetCollectableValueFinanceInfoChartQuery.Data, Operation.Variables> {

    /**
     * Both values are built once per class load and shared by every instance.
     */
    companion object {
        /**
         * trimMargin removes each line's indentation up to and including the leading pipe, so the
         * text sent keeps only the query's own nesting spaces.
         */
        val QUERY_DOCUMENT: String =
            """
            |query GetCollectableValueFinanceInfoChart {
            |  collectable {
            |    title
            |    isTitleUnknown
            |    yearCreated
            |    isYearCreatedUnknown
            |    artist {
            |      fullname
            |      firstName
            |      lastName
            |      execId
            |      __typename
            |    }
            |    image {
            |      id
            |      urlMedium
            |      urlLarge
            |      urlXlarge
            |      __typename
            |    }
            |    priceMomentum12mo
            |    priceMomentum24mo
            |    currentEstimatedPriceHigh
            |    currentEstimatedPriceLow
            |    currentEstimatedPrice
            |    appraisals {
            |      low
            |      average
            |      high
            |      auctionHouseName
            |      __typename
            |    }
            |    sales {
            |      low
            |      average
            |      high
            |      date
            |      auctionHouseName
            |      __typename
            |    }
            |    acquired {
            |      date
            |      low
            |      average
            |      high
            |      auctionHouseName
            |    }
            |  }
            |}
            |
            """.trimMargin()

        val OPERATION_NAME: OperationName =
            object : OperationName {
                // Must equal the operation name written in QUERY_DOCUMENT.
                override fun name(): String = "GetCollectableValueFinanceInfoChart"
            }
    }

}
