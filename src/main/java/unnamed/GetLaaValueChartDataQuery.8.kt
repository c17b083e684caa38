/*
 * Describes a GraphQL query for the Apollo Android client that fetches versioned LAA value data
 * and value chart data for one school. The data class carries the three variables, and the
 * companion object holds the fixed query text and operation name that go out with them. Every
 * instance shares the text and name, so only the variables change from one request to the next.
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

/**
 * schoolId and versionBucket are always required, as the query text declares them non-null with
 * Int! and String!. modelVersion is wrapped in Input so the caller can leave it undefined, and the
 * query declares it without !, which makes it optional.
 */
data class GetLaaValueChartDataQuery(
  val schoolId: Int,
  val versionBucket: String,
  val modelVersion: Input<List<String>>
) : Query<GetLaaValueChartDataQuery.Data, GetLaaValueChartDataQuery.Data, Operation.Variables> {



  companion object {
    /**
     * Each ${'$'} is a Kotlin template that yields a literal dollar sign, so the text holds
     * GraphQL variable references such as $schoolId rather than Kotlin interpolations. Both root
     * fields take schoolId and versionBucket, but only getVersionedLaaValueData also receives
     * modelVersion. The fragment definitions follow the operation. Each root selection reaches its
     * fields through one spread, VersionedSale or BaseSale, and those fragments spread further
     * ones.
     */
    val QUERY_DOCUMENT: String =
        "query getLaaValueChartData(${'$'}schoolId: Int!, ${'$'}versionBucket: String!, ${'$'}modelVersion: String) {\n  getVersionedLaaValueData(schoolId: ${'$'}schoolId, versionBucket: ${'$'}versionBucket, modelVersion: ${'$'}modelVersion) {\n    __typename\n    ...VersionedSale\n  }\n  getValueChartData(schoolId: ${'$'}schoolId, versionBucket: ${'$'}versionBucket) {\n    __typename\n    ...BaseSale\n  }\n}\nfragment FullArtist2 on Artist {\n  __typename\n  id\n  createdAt\n  updatedAt\n  name\n  modelVersion\n  isActive\n  images {\n    __typename\n    ...FullImage\n  }\n  birthYear\n  deathYear\n}\nfragment FullImage on Image {\n  __typename\n  id\n  createdAt\n  updatedAt\n  originalUrl\n  thumbnailS3PresignedUrl\n  mediumS3PresignedUrl\n  largeS3PresignedUrl\n  s3PresignedUrl\n}\nfragment FullSale2 on Sale {\n  __typename\n  id\n  createdAt\n  updatedAt\n  artist {\n    __typename\n    ...FullArtist2\n  }\n  title\n  medium\n  year {\n    __typename\n    ...AuctionYear2\n  }\n  dimensions {\n    __typename\n    ...Dimensions2\n  }\n  images {\n    __typename\n    ...FullImage\n  }\n  lots {\n    __typename\n    ...Lot2\n  }\n  tags {\n    __typename\n    ...SaleTag2\n  }\n}\nfragment Dimensions2 on Dimensions {\n  __typename\n  id\n  createdAt\n  updatedAt\n  artwork {\n    __typename\n    ...SaleDimensions\n  }\n  packaging {\n    __typename\n    ...SaleDimensions\n  }\n  object {\n    __typename\n    ...SaleDimensions\n  }\n  sheet {\n    __typename\n    ...SaleDimensions\n  }\n  unit\n}\nfragment Lot2 on Lot {\n  __typename\n  id\n  createdAt\n  updatedAt\n  lotNumber\n  estimateMinCents\n  estimateMaxCents\n  grossHammerPriceCents\n}\nfragment AuctionYear2 on AuctionYear {\n  __typename\n  id\n  label\n}\nfragment SaleTag2 on SaleTag {\n  __typename\n  id\n  createdAt\n  updatedAt\n  name\n  weight\n}\nfragment FullSchool2 on School {\n  __typename\n  id\n  createdAt\n  updatedAt\n  name\n  website\n  eldest\n  latitude\n  longitude\n}\nfragment SaleDimensions on DimensionElement {\n  __typename\n  height\n  width\n  depth\n  diameter\n  weightKilograms\n}\nfragment SimilarSale on Sale {\n  __typename\n  id\n  createdAt\n  updatedAt\n  artist {\n    __typename\n    ...FullArtist2\n  }\n  images {\n    __typename\n    ...FullImage\n  }\n  tags {\n    __typename\n    ...SaleTag2\n  }\n  year {\n    __typename\n    ...AuctionYear2\n  }\n}\nfragment SimilarSale2 on Sale {\n  __typename\n  id\n  createdAt\n  updatedAt\n  artist {\n    __typename\n    ...FullArtist2\n  }\n  images {\n    __typename\n    ...FullImage\n  }\n  tags {\n    __typename\n    ...SaleTag2\n  }\n  year {\n    __typename\n    ...AuctionYear2\n  }\n}\nfragment Value on ValueChartData {\n  __typename\n  laaValue\n  year\n  worksSold\n  worksOpened\n  value\n  girth\n  valueToGirth\n}\nfragment BaseSale on Sale {\n  __typename\n  id\n  createdAt\n  updatedAt\n  artist {\n    __typename\n    ...FullArtist2\n  }\n  title\n  medium\n  year {\n    __typename\n    ...AuctionYear2\n  }\n  images {\n    __typename\n    ...FullImage\n  }\n  tags {\n    __typename\n    ...SaleTag2\n  }\n}\nfragment VersionedSale on VersionedData {\n  __typename\n  version\n  similarSales {\n    __typename\n    ...SimilarSale2\n  }\n  values {\n    __typename\n    ...Value\n  }\n}"

    /**
     * The returned name is the same as the operation name written in QUERY_DOCUMENT. Renaming one
     * without the other makes the two disagree.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getLaaValueChartData"
    }
  }
}
