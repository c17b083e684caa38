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
 * Query with two required variables, schoolId and versionBucket (declared Int! and String! in the
 * document). modelVersion is wrapped in Input so it can be left undefined rather than sent.
 */
data class GetLaaValueChartDataQuery(
  val schoolId: Int,
  val versionBucket: String,
  val modelVersion: Input<List<String>>
) : Query<GetLaaValueChartDataQuery.Data, GetLaaValueChartDataQuery.Data, Operation.Variables> {
  /**
   * Maps one VersionedSale fragment result. The version field, both lists and every element in
   * them may be null.
   */
  data class VersionedSale(
    val __typename: String = "VersionedData",
    val version: String?,
    val similarSales: List<SimilarSale?>?,
    val values: List<Value?>?
  ) {
    companion object {
      /**
       * The order of this array is a contract. invoke and marshaller address fields by index, so
       * inserting or reordering an entry shifts every read and write. The false flag marks
       * __typename as the only non-null field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("version", "version", null, true, null),
          ResponseField.forList("similarSales", "similarSales", null, true, null),
          ResponseField.forList("values", "values", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): VersionedSale {
        // __typename is declared non-null, so the `!!` throws if a response omits it.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val version = reader.readString(RESPONSE_FIELDS[1])
        // A missing list yields null. Each present element is parsed by the nested type's own
        // invoke through readObject.
        val similarSales = reader.readList<SimilarSale>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<SimilarSale> { reader -> SimilarSale(reader) }
        }
        val values = reader.readList<Value>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Value> { reader -> Value(reader) }
        }
        return VersionedSale(
          __typename = __typename,
          version = version,
          similarSales = similarSales,
          values = values
        )
      }

      /**
       * Exposes invoke as a ResponseFieldMapper so Apollo can parse this type with the same field
       * order.
       */
      fun Mapper(): ResponseFieldMapper<VersionedSale> = ResponseFieldMapper { reader ->
          VersionedSale(reader)
      }
    }

    /**
     * Writes fields in the same index order that invoke reads them, so a read followed by a write
     * reproduces the object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], version)
      // A null list is written as null. A null element is written as a null object, because
      // it?.marshaller() passes null through.
      writer.writeList(RESPONSE_FIELDS[2], similarSales) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[3], values) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }
  }

  /**
   * Only id, name and modelVersion are mapped. The other fields that FullArtist2 selects, such as
   * createdAt, images and birthYear, are not read into this class.
   */
  data class Artist2(
    val __typename: String = "Artist",
    val id: Int?,
    val name: String?,
    val modelVersion: String?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("modelVersion", "modelVersion", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Artist2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val modelVersion = reader.readString(RESPONSE_FIELDS[3])
        return Artist2(
          __typename = __typename,
          id = id,
          name = name,
          modelVersion = modelVersion
        )
      }

      fun Mapper(): ResponseFieldMapper<Artist2> = ResponseFieldMapper { reader ->
          Artist2(reader)
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], modelVersion)
    }
  }

  /**
   * Maps the FullImage selection except createdAt and updatedAt. Each URL field may be null
   * independently.
   */
  data class Image2(
    val __typename: String = "Image",
    val id: Int?,
    val originalUrl: String?,
    val thumbnailS3PresignedUrl: String?,
    val mediumS3PresignedUrl: String?,
    val largeS3PresignedUrl: String?,
    val s3PresignedUrl: String?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("originalUrl", "originalUrl", null, true, null),
          ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null, true,
              null),
          ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true, null),
          ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true, null),
          ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): Image2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val originalUrl = reader.readString(RESPONSE_FIELDS[2])
        val thumbnailS3PresignedUrl = reader.readString(RESPONSE_FIELDS[3])
        val mediumS3PresignedUrl = reader.readString(RESPONSE_FIELDS[4])
        val largeS3PresignedUrl = reader.readString(RESPONSE_FIELDS[5])
        val s3PresignedUrl = reader.readString(RESPONSE_FIELDS[6])
        return Image2(
          __typename = __typename,
          id = id,
          originalUrl = originalUrl,
          thumbnailS3PresignedUrl = thumbnailS3PresignedUrl,
          mediumS3PresignedUrl = mediumS3PresignedUrl,
          largeS3PresignedUrl = largeS3PresignedUrl,
          s3PresignedUrl = s3PresignedUrl
        )
      }

      fun Mapper(): ResponseFieldMapper<Image2> = ResponseFieldMapper { reader ->
          Image2(reader)
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], originalUrl)
      writer.writeString(RESPONSE_FIELDS[3], thumbnailS3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[4], mediumS3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[5], largeS3PresignedUrl)
      writer.writeString(RESPONSE_FIELDS[6], s3PresignedUrl)
    }
  }

  companion object {
    /**
     * ${'$'} emits a literal dollar sign, because a bare $ would start a Kotlin string template.
     * Every ...Name spread must match a fragment defined later in this same string, or the server
     * rejects the document.
     */
    val QUERY_DOCUMENT: String =
        "query getLaaValueChartData(${'$'}schoolId: Int!, ${'$'}versionBucket: String!, ${'$'}modelVersion: String) {\n  getVersionedLaaValueData(schoolId: ${'$'}schoolId, versionBucket: ${'$'}versionBucket, modelVersion: ${'$'}modelVersion) {\n    __typename\n    ...VersionedSale\n  }\n  getValueChartData(schoolId: ${'$'}schoolId, versionBucket: ${'$'}versionBucket) {\n    __typename\n    ...BaseSale\n  }\n}\nfragment FullArtist2 on Artist {\n  __typename\n  id\n  createdAt\n  updatedAt\n  name\n  modelVersion\n  isActive\n  images {\n    __typename\n    ...FullImage\n  }\n  birthYear\n  deathYear\n}\nfragment FullImage on Image {\n  __typename\n  id\n  createdAt\n  updatedAt\n  originalUrl\n  thumbnailS3PresignedUrl\n  mediumS3PresignedUrl\n  largeS3PresignedUrl\n  s3PresignedUrl\n}\nfragment FullSale2 on Sale {\n  __typename\n  id\n  createdAt\n  updatedAt\n  artist {\n    __typename\n    ...FullArtist2\n  }\n  title\n  medium\n  year {\n    __typename\n    ...AuctionYear2\n  }\n  dimensions {\n    __typename\n    ...Dimensions2\n  }\n  images {\n    __typename\n    ...FullImage\n  }\n  lots {\n    __typename\n    ...Lot2\n  }\n  tags {\n    __typename\n    ...SaleTag2\n  }\n}\nfragment Dimensions2 on Dimensions {\n  __typename\n  id\n  createdAt\n  updatedAt\n  artwork {\n    __typename\n    ...SaleDimensions\n  }\n  packaging {\n    __typename\n    ...SaleDimensions\n  }\n  object {\n    __typename\n    ...SaleDimensions\n  }\n  sheet {\n    __typename\n    ...SaleDimensions\n  }\n  unit\n}\nfragment Lot2 on Lot {\n  __typename\n  id\n  createdAt\n  updatedAt\n  lotNumber\n  estimateMinCents\n  estimateMaxCents\n  grossHammerPriceCents\n}\nfragment AuctionYear2 on AuctionYear {\n  __typename\n  id\n  label\n}\nfragment SaleTag2 on SaleTag {\n  __typename\n  id\n  createdAt\n  updatedAt\n  name\n  weight\n}\nfragment FullSchool2 on School {\n  __typename\n  id\n  createdAt\n  updatedAt\n  name\n  website\n  eldest\n  latitude\n  longitude\n}\nfragment SaleDimensions on DimensionElement {\n  __typename\n  height\n  width\n  depth\n  diameter\n  weightKilograms\n}\nfragment SimilarSale on Sale {\n  __typename\n  id\n  createdAt\n  updatedAt\n  artist {\n    __typename\n    ...FullArtist2\n  }\n  images {\n    __typename\n    ...FullImage\n  }\n  tags {\n    __typename\n    ...SaleTag2\n  }\n  year {\n    __typename\n    ...AuctionYear2\n  }\n}\nfragment SimilarSale2 on Sale {\n  __typename\n  id\n  createdAt\n  updatedAt\n  artist {\n    __typename\n    ...FullArtist2\n  }\n  images {\n    __typename\n    ...FullImage\n  }\n  tags {\n    __typename\n    ...SaleTag2\n  }\n  year {\n    __typename\n    ...AuctionYear2\n  }\n}\nfragment Value on ValueChartData {\n  __typename\n  laaValue\n  year\n  worksSold\n  worksOpened\n  value\n  girth\n  valueToGirth\n}\nfragment BaseSale on Sale {\n  __typename\n  id\n  createdAt\n  updatedAt\n  artist {\n    __typename\n    ...FullArtist2\n  }\n  title\n  medium\n  year {\n    __typename\n    ...AuctionYear2\n  }\n  images {\n    __typename\n    ...FullImage\n  }\n  tags {\n    __typename\n    ...SaleTag2\n  }\n}\nfragment VersionedSale on VersionedData {\n  __typename\n  version\n  similarSales {\n    __typename\n    ...SimilarSale2\n  }\n  values {\n    __typename\n    ...Value\n  }\n}"

    /**
     * Must equal the operation name written in QUERY_DOCUMENT, getLaaValueChartData.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getLaaValueChartData"
    }
  }
}
