/*
 * Declares an Apollo mutation that is built around one UpdateCollectableInput value. Its companion
 * keeps two values that are the same for every instance: the GraphQL text sent for the operation
 * and the name that identifies it.
 */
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
     * These values do not depend on the constructor input, so they live in the companion and are
     * built once rather than per instance.
     */
    companion object {
	     /**
	      * The text declares a single variable, $updateCollectableInput, which the trailing !
	      * marks as non-null in GraphQL. The \$ escapes stop Kotlin from treating $ as a string
	      * template, so a literal $ reaches the server. Every nested selection asks for __typename
	      * next to its own fields, and findings goes one level deeper through findingTags. Field
	      * names here are checked against the server schema, so any spelling change must match the
	      * schema exactly or the server will reject the document.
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
  * An anonymous object implementing OperationName wraps the fixed name. A single shared instance
  * is returned rather than a new one per call.
  */
 val OPERATION_NAME : OperationName =  object : OperationName {
        // The returned string is the same name declared after the mutation keyword in
        // QUERY_DOCUMENT. If either is renamed, change the other so the two stay consistent.
        override fun name() : String {
          return "UpdateCollectable"
        }
      }

    }
}
