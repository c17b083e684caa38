/*
 * Defines an Apollo query operation whose companion object holds the GraphQL text sent to the
 * server and the name that identifies the operation.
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

  public companion object {
    /**
     * The nullable Int variable $id selects the product, and at most 25 images are requested; each
     * ${'$'} emits a literal dollar sign, and trimIndent strips the shared leading indentation.
     */
    public val QUERY_DOCUMENT: String = """
  query getLaaValueChartData(${'$'}id: Int) {
    product(id: ${'$'}id) {
      __typename
      name
      allProductImages(pageSize: 25) {
        __typename
        items {
          __typename
          image {
            __typename
            id
            originalUrl
            thumbnailS3PresignedUrl
            mediumS3PresignedUrl
            largeS3PresignedUrl
            s3PresignedUrl
          }
        }
      }
    }
  }
  """.trimIndent()

    /**
     * Returns the same name that follows the query keyword in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getLaaValueChartData"
    }
  }
}
