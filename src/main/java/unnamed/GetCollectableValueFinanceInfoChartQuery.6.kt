package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * The constructor id is the value meant for the $id variable, which QUERY_DOCUMENT declares as
 * ID!.
 */
class GetCollectableValueFinanceInfoChartQuery(
  val id: Int
) : Query<GetCollectableValueFinanceInfoChartQuery.Data, GetCollectableValueFinanceInfoChartQuery.Data, Operation.Variables> {
  data class Value(
    val __typename: String = "ValueItem",
    val value: Double?,
    val valueLow: Double?,
    val valueHigh: Double?,
    val date: Any?,
    val timestamp: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeDouble(RESPONSE_FIELDS[1], value)
            writer.writeDouble(RESPONSE_FIELDS[2], valueLow)
            writer.writeDouble(RESPONSE_FIELDS[3], valueHigh)
            // The cast is needed because custom scalars go through writeCustom, which takes a
            // CustomTypeField. Index 4 must stay a forCustomType entry or this cast fails at
            // runtime.
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, date)
            writer.writeInt(RESPONSE_FIELDS[5], timestamp)
    }
    companion object {
      /**
       * Indices here are shared with marshaller() and invoke(); reordering or inserting an entry
       * shifts every position, so all three must change together. Only __typename is non-nullable;
       * date is a custom scalar mapped through CustomType.DATE.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forDouble("value", "value", null, true, null), ResponseField.forDouble("valueLow", "valueLow", null, true, null), ResponseField.forDouble("valueHigh", "valueHigh", null, true, null), ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null), ResponseField.forInt("timestamp", "timestamp", null, true, null))

      /**
       * The !! throws if the response lacks __typename. Every other field may be absent and stays
       * null.
       */
      operator fun invoke(reader: ResponseReader): Value = Value(reader.readString(RESPONSE_FIELDS[0])!!, reader.readDouble(RESPONSE_FIELDS[1]), reader.readDouble(RESPONSE_FIELDS[2]), reader.readDouble(RESPONSE_FIELDS[3]), reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField), reader.readInt(RESPONSE_FIELDS[5]))

      fun Mapper(): ResponseFieldMapper<Value> = ResponseFieldMapper.invoke { reader ->
          Value.invoke(reader)
      }
    }
  }

  data class Artist1(
    val name: String?,
    val modelVersion: String?,
    val __typename: String = "Artist"
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], name)
            writer.writeString(RESPONSE_FIELDS[1], modelVersion)
            writer.writeString(RESPONSE_FIELDS[2], __typename)
    }
    companion object {
      /**
       * Unlike Value and Image1, __typename comes last here, so it sits at index 2 in both
       * marshaller() and invoke().
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("name", "name", null, true, null), ResponseField.forString("modelVersion", "modelVersion", null, true, null), ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Artist1 = Artist1(reader.readString(RESPONSE_FIELDS[0]), reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2])!!)

      fun Mapper(): ResponseFieldMapper<Artist1> = ResponseFieldMapper.invoke { reader ->
          Artist1.invoke(reader)
      }
    }
  }

  data class Image1(
    val __typename: String = "Image",
    val id: Int?,
    val originalUrl: String?,
    val thumbnailS3PresignedUrl: String?,
    val mediumS3PresignedUrl: String?,
    val largeS3PresignedUrl: String?,
    val s3PresignedUrl: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], originalUrl)
            writer.writeString(RESPONSE_FIELDS[3], thumbnailS3PresignedUrl)
            writer.writeString(RESPONSE_FIELDS[4], mediumS3PresignedUrl)
            writer.writeString(RESPONSE_FIELDS[5], largeS3PresignedUrl)
            writer.writeString(RESPONSE_FIELDS[6], s3PresignedUrl)
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("id", "id", null, true, null), ResponseField.forString("originalUrl", "originalUrl", null, true, null), ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null, true, null), ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true, null), ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true, null), ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null))

      operator fun invoke(reader: ResponseReader): Image1 = Image1(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]), reader.readString(RESPONSE_FIELDS[5]), reader.readString(RESPONSE_FIELDS[6]))

      fun Mapper(): ResponseFieldMapper<Image1> = ResponseFieldMapper.invoke { reader ->
          Image1.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * ${'$'} puts a literal dollar sign into the raw string, so the text reads "$id" rather than a
     * Kotlin template. trimMargin() strips everything up to and including each leading "|".
     */
    val QUERY_DOCUMENT: String = """
        |query GetCollectableValueFinanceInfoChart(${'$'}id: ID!) {
        |  collectable(id: ${'$'}id) {
        |    __typename
        |    history {
        |      __typename
        |      values {
        |        __typename
        |        value
        |        valueLow
        |        valueHigh
        |        date
        |        timestamp
        |      }
        |    }
        |  }
        |}
        |""".trimMargin()

    val OPERATION_NAME: OperationName = object : OperationName {
      // This must match the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "GetCollectableValueFinanceInfoChart"
    }
  }
}
