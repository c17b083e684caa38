package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class GetLaaValueChartDataQuery : Query<GetLaaValueChartDataQuery.Data, GetLaaValueChartDataQuery.Data, Operation.Variables> {
  public data class Image1(
    public val __typename: String = "Image",
    public val id: Int?,
    public val originalUrl: String?,
    public val thumbnailS3PresignedUrl: String?,
    public val mediumS3PresignedUrl: String?,
    public val largeS3PresignedUrl: String?,
    public val s3PresignedUrl: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], originalUrl)
      writer.writeString(RESPONSE_FIELDS[3], thumbnailS3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[4], mediumS3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[5], largeS3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[6], s3PresignedUrl)
    }

    public companion object {
      /**
       * Indices 0 to 6 are shared by the marshaller and the reader, so reordering or inserting an
       * entry here shifts both. Only __typename is declared non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("originalUrl", "originalUrl", null, true, null),
          ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null, true, null),
          ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true, null),
          ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true, null),
          ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null))

      public operator fun invoke(reader: ResponseReader): Image1 {
        // __typename is the one non-optional field, so a missing value fails here with a
        // NullPointerException. The other fields stay null when absent.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val originalUrl = reader.readString(RESPONSE_FIELDS[2])
        val thumbnailS3PresignedUrl = reader.readString(RESPONSE_FIELDS[3])
        val mediumS3PresignedUrl = reader.readString(RESPONSE_FIELDS[4])
        val largeS3PresignedUrl = reader.readString(RESPONSE_FIELDS[5])
        val s3PresignedUrl = reader.readString(RESPONSE_FIELDS[6])
        return Image1(__typename, id, originalUrl, thumbnailS3PresignedUrl, mediumS3PresignedUrl,
            largeS3PresignedUrl, s3PresignedUrl)
      }

      public fun Mapper(): ResponseFieldMapper<Image1> = ResponseFieldMapper { reader ->
        Image1(reader)
      }
    }
  }

  public companion object {
    /**
     * ${'$'} puts a literal dollar sign into the raw string, so the GraphQL variable reads as $id
     * rather than a Kotlin template. trimIndent removes the shared leading indentation. pageSize
     * 25 caps how many images one product returns.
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
     * Must match the operation name declared in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getLaaValueChartData"
    }
  }
}
