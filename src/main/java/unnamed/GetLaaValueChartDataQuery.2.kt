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
     * The dollar signs are escaped so Kotlin keeps $laaSlugs as a GraphQL variable instead of
     * interpolating it. The query aliases slug to id, so each result carries its slug under id.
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

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getLaaValueChartData"
    }
  }

  data class Image(
    val __typename: String = "Image",
    val id: Int?,
    val originalUrl: String?,
    val thumbnailS3PresignedUrl: String?,
    val mediumS3PresignedUrl: String?,
    val largeS3PresignedUrl: String?,
    val s3PresignedUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], originalUrl)
      writer.writeString(RESPONSE_FIELDS[3], thumbnailS3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[4], mediumS3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[5], largeS3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[6], s3PresignedUrl)
    }

    companion object {
      /**
       * Each entry's position is the index that the marshaller and invoke use. Reordering or
       * inserting an entry means updating both. Only __typename is declared non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("originalUrl", "originalUrl", null, true, null),
        ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null, true, null),
        ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true, null),
        ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true, null),
        ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null)
      )

      /**
       * __typename is read with !!, so a response without it throws a NullPointerException instead
       * of building an Image. Every other field may come back null.
       */
      operator fun invoke(reader: ResponseReader): Image =
        Image(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1]),
          originalUrl = reader.readString(RESPONSE_FIELDS[2]),
          thumbnailS3PresignedUrl = reader.readString(RESPONSE_FIELDS[3]),
          mediumS3PresignedUrl = reader.readString(RESPONSE_FIELDS[4]),
          largeS3PresignedUrl = reader.readString(RESPONSE_FIELDS[5]),
          s3PresignedUrl = reader.readString(RESPONSE_FIELDS[6])
        )

      /**
       * Mapper starts with a capital letter, which the function naming inspection would otherwise
       * flag.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { invoke(it) }
    }
  }
}
