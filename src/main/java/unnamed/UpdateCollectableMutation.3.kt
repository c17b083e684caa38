package unnamed

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/*
 * Apollo mutation that updates a collectable. Holds the nested Image and Provenance
 * response types, with their field lists, marshallers and response readers, and the
 * companion accessors for the query text and operation name.
 */
class UpdateCollectableMutation(val updateCollectableInput: UpdateCollectableInput) : Mutation<UpdateCollectableMutation.Data, UpdateCollectableMutation.Data, Operation.Variables> {

    /**
     * The __typename default applies only when an Image is built by hand; the reader always passes
     * the value it read.
     */
    data class Image(
	val __typename: String = "Image",
	val id: kotlin.Int?,
	val originalUrl: kotlin.String?,
	val thumbnailS3PresignedUrl: kotlin.String?,
	val s3PresignedUrl: kotlin.String?,
	val largeS3PresignedUrl: kotlin.String?,
	val mediumS3PresignedUrl: kotlin.String?
    ) {
    /**
     * Writes all seven fields in RESPONSE_FIELDS order, passing null values through as they are.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
	    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
	    writer.writeInt(RESPONSE_FIELDS[1], this.id)
	    writer.writeString(RESPONSE_FIELDS[2], this.originalUrl)
	    writer.writeString(RESPONSE_FIELDS[3], this.thumbnailS3PresignedUrl)
	    writer.writeString(RESPONSE_FIELDS[4], this.s3PresignedUrl)
	    writer.writeString(RESPONSE_FIELDS[5], this.largeS3PresignedUrl)
	    writer.writeString(RESPONSE_FIELDS[6], this.mediumS3PresignedUrl)
	}
    
	companion object {
	    operator fun invoke(reader: ResponseReader): Image {
                // The !! throws a NullPointerException if the response has no __typename, because
                // that field is the one declared non-optional. The remaining reads may return null
                // and are kept as null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
		val id = reader.readInt(RESPONSE_FIELDS[1])
		val originalUrl = reader.readString(RESPONSE_FIELDS[2])
		val thumbnailS3PresignedUrl = reader.readString(RESPONSE_FIELDS[3])
		val s3PresignedUrl = reader.readString(RESPONSE_FIELDS[4])
		val largeS3PresignedUrl = reader.readString(RESPONSE_FIELDS[5])
		val mediumS3PresignedUrl = reader.readString(RESPONSE_FIELDS[6])
 return Image(__typename, id, originalUrl, thumbnailS3PresignedUrl, s3PresignedUrl, largeS3PresignedUrl, mediumS3PresignedUrl
    ) }
    
	    /**
	     * Wraps the reader factory so it can be passed wherever a ResponseFieldMapper is expected.
	     */
	    fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper.invoke { reader ->
		    invoke(reader) }
    
	     /**
	      * Each index here is shared with the marshaller and the reader below, so entries must
	      * keep this order; adding or moving one means changing both index lists. Only __typename
	      * is passed false for the optional flag; the other six are nullable.
	      */
	     private val RESPONSE_FIELDS = arrayOf<ResponseField>(
	    ResponseField.forString("__typename", "__typename", null, false, null),
	ResponseField.forInt("id", "id", null, true, null),
	ResponseField.forString("originalUrl", "originalUrl", null, true, null),
	ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null, true, null),
	ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null),
	ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true, null),
	ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true, null)
	    )
    }
    }
    
    /**
     * The __typename default applies only to hand-built instances; parsed ones carry the value
     * from the response.
     */
    data class Provenance(
	val __typename: String = "Provenance",
	val id: kotlin.Int?,
	val location: kotlin.String?,
	val owner: kotlin.String?,
	val yearFrom: kotlin.Int?,
	val yearTo: kotlin.Int?,
	val isUpToPresent: kotlin.Boolean?
    ) {
    /**
     * Writes the seven fields in the same order they are read, with year fields as Int and
     * isUpToPresent as Boolean.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
	    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
	    writer.writeInt(RESPONSE_FIELDS[1], this.id)
	    writer.writeString(RESPONSE_FIELDS[2], this.location)
	    writer.writeString(RESPONSE_FIELDS[3], this.owner)
	    writer.writeInt(RESPONSE_FIELDS[4], this.yearFrom)
	    writer.writeInt(RESPONSE_FIELDS[5], this.yearTo)
	    writer.writeBoolean(RESPONSE_FIELDS[6], this.isUpToPresent)
	}
    
	companion object {
	    operator fun invoke(reader: ResponseReader): Provenance {
                // As with Image, a missing __typename throws here, while any other field may come
                // back null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
		val id = reader.readInt(RESPONSE_FIELDS[1])
		val location = reader.readString(RESPONSE_FIELDS[2])
		val owner = reader.readString(RESPONSE_FIELDS[3])
		val yearFrom = reader.readInt(RESPONSE_FIELDS[4])
		val yearTo = reader.readInt(RESPONSE_FIELDS[5])
		val isUpToPresent = reader.readBoolean(RESPONSE_FIELDS[6])
 return Provenance(__typename, id, location, owner, yearFrom, yearTo, isUpToPresent
    ) }
    
	    fun Mapper(): ResponseFieldMapper<Provenance> = ResponseFieldMapper.invoke { reader ->
		    invoke(reader) }
    
	     /**
	      * Indices must match the marshaller and reader above; isUpToPresent is read and written
	      * as a Boolean, and year fields as Int.
	      */
	     private val RESPONSE_FIELDS = arrayOf<ResponseField>(
	    ResponseField.forString("__typename", "__typename", null, false, null),
	ResponseField.forInt("id", "id", null, true, null),
	ResponseField.forString("location", "location", null, true, null),
	ResponseField.forString("owner", "owner", null, true, null),
	ResponseField.forInt("yearFrom", "yearFrom", null, true, null),
	ResponseField.forInt("yearTo", "yearTo", null, true, null),
	ResponseField.forBoolean("isUpToPresent", "isUpToPresent", null, true, null)
	    )
    }
    }
    
    companion object {
	     /**
	      * The dollar signs are escaped so Kotlin does not treat $updateCollectableInput as string
	      * interpolation. The images and provenances selections list the same fields as Image and
	      * Provenance, so a change to either side needs the other.
	      */
	     val QUERY_DOCUMENT = "mutation UpdateCollectable(\$updateCollectableInput: UpdateCollectableInput!) {\n" +
		    "  updateCollectable(updateCollectableInput: \$updateCollectableInput) {\n" +
		    "    __typename\n" +
		    "    id\n" +
		    "    title\n" +
		    "    description\n" +
		    "    isPubliclyAvailable\n" +
		    "    isOwnedByCurrentUser\n" +
		    "    aquisitionLocation\n" +
		    "    aquisitionAdditionalInfo {\n" +
		    "      __typename\n" +
		    "      rawJson\n" +
		    "    }\n" +
		    "    collectedYearFrom\n" +
		    "    collectedYearTo\n" +
		    "    isCollectedUpToPresent\n" +
		    "    auctionHouse\n" +
		    "    lotNumber\n" +
		    "    dateOfAuction\n" +
		    "    priceHammer\n" +
		    "    priceTotal\n" +
		    "    currency\n" +
		    "    costTotalHomeCurrency\n" +
		    "    homeCurrency\n" +
		    "    estimateLowHammer\n" +
		    "    estimateHighHammer\n" +
		    "    startingBid\n" +
		    "    saleStatus\n" +
		    "    saleType\n" +
		    "    images {\n" +
		    "      __typename\n" +
		    "      id\n" +
		    "      originalUrl\n" +
		    "      thumbnailS3PresignedUrl\n" +
		    "      s3PresignedUrl\n" +
		    "      largeS3PresignedUrl\n" +
		    "      mediumS3PresignedUrl\n" +
		    "    }\n" +
		    "    provenances {\n" +
		    "      __typename\n" +
		    "      id\n" +
		    "      location\n" +
		    "      owner\n" +
		    "      yearFrom\n" +
		    "      yearTo\n" +
		    "      isUpToPresent\n" +
		    "    }\n" +
		    "    collectableCategories {\n" +
		    "      __typename\n" +
		    "      id\n" +
		    "      title\n" +
		    "    }\n" +
		    "    collectableTags {\n" +
		    "      __typename\n" +
		    "      id\n" +
		    "      title\n" +
		    "    }\n" +
		    "    collectableCollections {\n" +
		    "      __typename\n" +
		    "      id\n" +
		    "      title\n" +
		    "    }\n" +
		    "    references {\n" +
		    "      __typename\n" +
		    "      id\n" +
		    "      author\n" +
		    "      title\n" +
		    "      edition\n" +
		    "      publisher\n" +
		    "      publishYear\n" +
		    "      pagesText\n" +
		    "      referenceCategoryId\n" +
		    "      notes\n" +
		    "    }\n" +
		    "    findings {\n" +
		    "      __typename\n" +
		    "      id\n" +
		    "      condition\n" +
		    "      itemState1\n" +
		    "      itemState2\n" +
		    "      size\n" +
		    "      paper\n" +
		    "      printRun\n" +
		    "      material\n" +
		    "      notes\n" +
		    "      findingCategoryId\n" +
		    "      findingTags {\n" +
		    "        __typename\n" +
		    "        id\n" +
		    "        title\n" +
		    "      }\n" +
		    "    }\n" +
		    "    itemType\n" +
		    "  }\n" +
		    "}"
 /**
  * Must equal the operation name written in QUERY_DOCUMENT, "UpdateCollectable".
  */
 val OPERATION_NAME : OperationName =  object : OperationName {
        override fun name() : String {
          return "UpdateCollectable"
        }
      }

    }
}
