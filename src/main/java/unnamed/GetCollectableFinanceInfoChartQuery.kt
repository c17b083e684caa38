/*
 * Builds one GraphQL query for a single collectable id and turns its JSON response into nested
 * immutable data classes. The response holds the collectable's estimate and price-change numbers,
 * lists of appraisals and sales, an acquisition record, a manual estimate that can be one of three
 * types, dated value points and similar sales of other artworks. The outer query class supplies
 * the operation id, the operation name, the minified query text and the `id` variable. It hands
 * request-body building to OperationRequestBodyComposer and response parsing to
 * SimpleOperationResponseParser. Parsing enters at Data.Mapper, and each class's companion invoke
 * reads its fields by position from a private RESPONSE_FIELDS array and calls the child class's
 * invoke for nested objects and list items. Each marshaller writes the same positions in the same
 * order, so the query text, the arrays, the readers and the writers must change together.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

import type.CustomType
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Query instance for one collectable id. Only the constructor parameter id takes part in the
 * generated equals, hashCode, toString and copy, so two instances built with the same id are
 * equal. The type arguments make Data both the parsed type and the wrapped type, which is why
 * wrapData can return its argument unchanged.
 */
data class GetCollectableFinanceInfoChartQuery(
    val id: Int
) : Query<GetCollectableFinanceInfoChartQuery.Data, GetCollectableFinanceInfoChartQuery.Data, Operation.Variables> {

    // Supplies the $id argument of the query document
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Map form of the variables. The key "id" must match the `$id` declared in QUERY_DOCUMENT
        // and the variableName in Data's argument map. If the key were renamed, the non-null `$id`
        // would be left without a value.
        override fun valueMap(): Map<String, Any?> = mapOf("id" to this@GetCollectableFinanceInfoChartQuery.id)

        // Streaming form of the same variables, used when the request JSON is written. It must
        // write the same key and value as valueMap so that both views of the variables agree.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeInt("id", this@GetCollectableFinanceInfoChartQuery.id)
            }
        }
    }

    /**
     * Returns the fixed companion constant. It does not depend on id, so every instance reports
     * the same value.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Returns the text that was minified once in the companion. All instances share it, so calling
     * this method repeatedly costs nothing extra.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Returns the shared companion object. The name it reports has to match the operation name
     * written in QUERY_DOCUMENT.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Identity, because Data is both the raw type and the wrapped type. A null result stays null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Returns the one Variables object created with this instance. That object reads id from the
     * enclosing query on each call, so it always reflects this instance's id.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Parsing enters here. Each call builds a new mapper that hands the root reader to
     * Data.invoke, which then goes down through CollectableFinanceInfo and every class below it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { Data.Mapper().map(it) }
    }

    /**
     * The other three parse overloads all end in this one. The parser reads the JSON from source,
     * maps the data through responseFieldMapper and uses scalarTypeAdapters to decide what object
     * each DATE custom scalar becomes in the Any? date fields.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a new okio Buffer so that the BufferedSource overload can do the
        // actual parsing.
        return this.parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Passes ScalarTypeAdapters.DEFAULT, so no scalar adapters chosen by the caller apply on
        // this path. DATE values then get only the default conversion.
        return this.parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        // Goes through two steps: this overload calls the ByteString overload with default
        // adapters, which wraps the bytes in a Buffer and calls the BufferedSource parser.
        return this.parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Fixes the flags so that the body carries the full query text and no automatic
     * persisted-query request. Only the scalar adapters are left to the caller.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        // Same as the overload above, but with default scalar adapters.
        return this.composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Leaves both flags to the caller. The other two overloads fix them to autoPersistQueries
     * false and withQueryDocument true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Acquisition record of the collectable, built from the acquired object. Every field is
     * nullable except __typename, which matches the optional flags in RESPONSE_FIELDS. The default
     * __typename applies only when an instance is built by hand, because invoke always passes the
     * value it read.
     */
    data class Acquired(
        val __typename: String = "Acquired",
        val id: Int?,
        val currency: String?,
        val date: Any?,
        val location: String?,
        val type: String?,
        val value: Double?,
        val valueUsd: Double?,
        val galeryOrDealerName: String?,
        val auctionHouse: AuctionHouse?,
        val artistStudioName: String?,
        val sellerName: String?,
        val otherType: String?,
        val isBestGuess: Boolean?,
        val useInsteadOfEstimates: Boolean?
    ) {
        /**
         * Writes the fields in the same index order that invoke reads them. Inside the lambda,
         * this still refers to the Acquired instance, because the lambda has no receiver of its
         * own.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this.id)
                writer.writeString(RESPONSE_FIELDS[2], this.currency)
                // The cast is needed because writeCustom accepts only a CustomTypeField. Index 3
                // must stay the forCustomType entry, or the cast throws ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this.date)
                writer.writeString(RESPONSE_FIELDS[4], this.location)
                writer.writeString(RESPONSE_FIELDS[5], this.type)
                writer.writeDouble(RESPONSE_FIELDS[6], this.value)
                writer.writeDouble(RESPONSE_FIELDS[7], this.valueUsd)
                writer.writeString(RESPONSE_FIELDS[8], this.galeryOrDealerName)
                // When auctionHouse is null, the safe call produces a null marshaller, and the
                // field is written as a null object rather than skipped.
                writer.writeObject(RESPONSE_FIELDS[9], this.auctionHouse?.marshaller())
                writer.writeString(RESPONSE_FIELDS[10], this.artistStudioName)
                writer.writeString(RESPONSE_FIELDS[11], this.sellerName)
                writer.writeString(RESPONSE_FIELDS[12], this.otherType)
                // The two Boolean fields are written last, at indices 13 and 14, matching their
                // positions in RESPONSE_FIELDS.
                writer.writeBoolean(RESPONSE_FIELDS[13], this.isBestGuess)
                writer.writeBoolean(RESPONSE_FIELDS[14], this.useInsteadOfEstimates)
            }
        }

        companion object {
            /**
             * Field descriptors shared by invoke and marshaller and used only by position. Adding
             * a field means inserting it here, renumbering every later index in both methods and
             * adding it to QUERY_DOCUMENT. Index 0 (__typename) is the only entry marked as not
             * optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("currency", "currency", null, true, null),
                ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
                ResponseField.forString("location", "location", null, true, null),
                ResponseField.forString("type", "type", null, true, null),
                ResponseField.forDouble("value", "value", null, true, null),
                ResponseField.forDouble("valueUsd", "valueUsd", null, true, null),
                ResponseField.forString("galeryOrDealerName", "galeryOrDealerName", null, true, null),
                ResponseField.forObject("auctionHouse", "auctionHouse", null, true, null),
                ResponseField.forString("artistStudioName", "artistStudioName", null, true, null),
                ResponseField.forString("sellerName", "sellerName", null, true, null),
                ResponseField.forString("otherType", "otherType", null, true, null),
                ResponseField.forBoolean("isBestGuess", "isBestGuess", null, true, null),
                ResponseField.forBoolean("useInsteadOfEstimates", "useInsteadOfEstimates", null, true, null)
            )

            /**
             * Builds an Acquired from the reader's current JSON object. The !! on __typename
             * throws NullPointerException if the response lacks that field, while every other
             * field may come back null. The nested auctionHouse object is built by
             * AuctionHouse.invoke on a child reader.
             */
            operator fun invoke(reader: ResponseReader): Acquired {
                return Acquired(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1]),
                    currency = reader.readString(RESPONSE_FIELDS[2]),
                    date = reader.readCustomType(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                    location = reader.readString(RESPONSE_FIELDS[4]),
                    type = reader.readString(RESPONSE_FIELDS[5]),
                    value = reader.readDouble(RESPONSE_FIELDS[6]),
                    valueUsd = reader.readDouble(RESPONSE_FIELDS[7]),
                    galeryOrDealerName = reader.readString(RESPONSE_FIELDS[8]),
                    auctionHouse = reader.readObject<AuctionHouse>(RESPONSE_FIELDS[9], { reader -> AuctionHouse.invoke(reader) }),
                    artistStudioName = reader.readString(RESPONSE_FIELDS[10]),
                    sellerName = reader.readString(RESPONSE_FIELDS[11]),
                    otherType = reader.readString(RESPONSE_FIELDS[12]),
                    isBestGuess = reader.readBoolean(RESPONSE_FIELDS[13]),
                    useInsteadOfEstimates = reader.readBoolean(RESPONSE_FIELDS[14])
                )
            }

            /**
             * Wraps invoke as a ResponseFieldMapper for callers that need one. Each call creates a
             * new mapper.
             */
            fun Mapper(): ResponseFieldMapper<Acquired> {
                return ResponseFieldMapper.invoke { Acquired.invoke(it) }
            }
        }
    }

    /**
     * One entry of the collectable's appraisals list. It follows the same rules as Acquired: nine
     * fields at indices 0 to 8, and only __typename is required.
     */
    data class Appraisal(
        val __typename: String = "Appraisal",
        val id: Int?,
        val currency: String?,
        val date: Any?,
        val type: String?,
        val value: Double?,
        val valueUsd: Double?,
        val companyName: String?,
        val isBestGuess: Boolean?
    ) {
        /**
         * Names the instance explicitly with this@Appraisal. Other marshallers in this file use
         * plain this, which refers to the same object here.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Appraisal.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@Appraisal.id)
                writer.writeString(RESPONSE_FIELDS[2], this@Appraisal.currency)
                // Index 3 is the DATE custom field, and the cast lets writeCustom run the value
                // through the scalar adapters.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Appraisal.date)
                writer.writeString(RESPONSE_FIELDS[4], this@Appraisal.type)
                // The value and valueUsd fields are both Doubles, written at indices 5 and 6 in
                // declaration order.
                writer.writeDouble(RESPONSE_FIELDS[5], this@Appraisal.value)
                writer.writeDouble(RESPONSE_FIELDS[6], this@Appraisal.valueUsd)
                writer.writeString(RESPONSE_FIELDS[7], this@Appraisal.companyName)
                writer.writeBoolean(RESPONSE_FIELDS[8], this@Appraisal.isBestGuess)
            }
        }

        companion object {
            /**
             * The order here sets the indices that both invoke and marshaller rely on. For
             * example, companyName is at index 7 in all three places.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("currency", "currency", null, true, null),
                ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
                ResponseField.forString("type", "type", null, true, null),
                ResponseField.forDouble("value", "value", null, true, null),
                ResponseField.forDouble("valueUsd", "valueUsd", null, true, null),
                ResponseField.forString("companyName", "companyName", null, true, null),
                ResponseField.forBoolean("isBestGuess", "isBestGuess", null, true, null)
            )

            /**
             * Called once per list element by Collectable.invoke. The !! on __typename is the only
             * step that can throw on a missing field.
             */
            operator fun invoke(reader: ResponseReader): Appraisal {
                return Appraisal(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1]),
                    currency = reader.readString(RESPONSE_FIELDS[2]),
                    date = reader.readCustomType(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                    type = reader.readString(RESPONSE_FIELDS[4]),
                    value = reader.readDouble(RESPONSE_FIELDS[5]),
                    valueUsd = reader.readDouble(RESPONSE_FIELDS[6]),
                    companyName = reader.readString(RESPONSE_FIELDS[7]),
                    isBestGuess = reader.readBoolean(RESPONSE_FIELDS[8])
                )
            }

            /**
             * Wraps invoke as a mapper; a new one is created on each call.
             */
            fun Mapper(): ResponseFieldMapper<Appraisal> {
                return ResponseFieldMapper.invoke { Appraisal.invoke(it) }
            }
        }
    }

    /**
     * Nested object reached from Acquired's auctionHouse field. It holds only an id and a name,
     * and both may be null.
     */
    data class AuctionHouse(
        val __typename: String = "AuctionHouse",
        val id: Int?,
        val name: String?
    ) {
        /**
         * Writes the three fields at indices 0 to 2, in the order invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@AuctionHouse.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this@AuctionHouse.id)
                writer.writeString(RESPONSE_FIELDS[2], this@AuctionHouse.name)
            }
        }

        companion object {
            /**
             * Keep this array, the marshaller and the auctionHouse block inside acquired in
             * QUERY_DOCUMENT the same.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("name", "name", null, true, null)
            )

            /**
             * Reads from the child reader that Acquired.invoke opens for the auctionHouse object,
             * not from Acquired's own fields.
             */
            operator fun invoke(reader: ResponseReader): AuctionHouse {
                return AuctionHouse(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1]),
                    name = reader.readString(RESPONSE_FIELDS[2])
                )
            }

            /**
             * Returns a new ResponseFieldMapper that calls invoke.
             */
            fun Mapper(): ResponseFieldMapper<AuctionHouse> {
                return ResponseFieldMapper.invoke { AuctionHouse.invoke(it) }
            }
        }
    }

    /**
     * Manual estimate with a variable type. The response gives a __typename, plus an id from
     * whichever inline fragment's type condition names that type. Because the three conditions
     * name different types, at most one of asAcquired, asCollectableSale and asAppraisal is
     * non-null. Example: __typename "Appraisal" with id 42 gives asAppraisal =
     * AsAppraisal("Appraisal", 42), and the other two fields are null.
     */
    data class ManualEstimate(
        val __typename: String = "ManualEstimate",
        val asAcquired: AsAcquired?,
        val asCollectableSale: AsCollectableSale?,
        val asAppraisal: AsAppraisal?
    ) {
        /**
         * Writes __typename and then each fragment. A null fragment produces a null marshaller, so
         * nothing is written for that branch.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // The fragments are written in the same order as RESPONSE_FIELDS indices 1 to 3:
                // Acquired, then CollectableSale, then Appraisal.
                writer.writeFragment(this.asAcquired?.marshaller())
                writer.writeFragment(this.asCollectableSale?.marshaller())
                writer.writeFragment(this.asAppraisal?.marshaller())
            }
        }

        companion object {
            // One inline fragment per concrete type a manual estimate can be
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Acquired")))),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("CollectableSale")))),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Appraisal"))))
            )

            /**
             * Each readFragment reads from the same JSON object as the parent, not from a child
             * object. The id a fragment reads is therefore a sibling of __typename.
             */
            operator fun invoke(reader: ResponseReader): ManualEstimate {
                return ManualEstimate(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    asAcquired = reader.readFragment(RESPONSE_FIELDS[1], { reader -> AsAcquired.invoke(reader) }),
                    asCollectableSale = reader.readFragment(RESPONSE_FIELDS[2], { reader -> AsCollectableSale.invoke(reader) }),
                    asAppraisal = reader.readFragment(RESPONSE_FIELDS[3], { reader -> AsAppraisal.invoke(reader) })
                )
            }

            /**
             * Returns a new ResponseFieldMapper that calls invoke.
             */
            fun Mapper(): ResponseFieldMapper<ManualEstimate> {
                return ResponseFieldMapper.invoke { ManualEstimate.invoke(it) }
            }
        }
    }

    /**
     * Marshaller contract shared by the three fragment classes. ManualEstimate stores the
     * fragments in three separately typed fields, not through this interface.
     */
    interface ManualEstimateManualEstimate {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * Fragment filled when the manual estimate's __typename is Acquired. It carries only the id of
     * that record, not its details.
     */
    data class AsAcquired(
        val __typename: String = "Acquired",
        val id: Int?
    ) : ManualEstimateManualEstimate {
        /**
         * Writes __typename and id. ManualEstimate calls this through writeFragment only when
         * asAcquired is non-null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this.id)
            }
        }

        companion object {
            /**
             * The same two-entry layout is repeated in each fragment class. Each class keeps its
             * own copy, so changing one does not change the others.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null)
            )

            /**
             * Reads __typename again inside the fragment. The default "Acquired" applies only when
             * an instance is built by hand.
             */
            operator fun invoke(reader: ResponseReader): AsAcquired {
                return AsAcquired(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])
                )
            }

            /**
             * Returns a new mapper that calls invoke.
             */
            fun Mapper(): ResponseFieldMapper<AsAcquired> {
                return ResponseFieldMapper.invoke { AsAcquired.invoke(it) }
            }
        }
    }

    /**
     * Fragment filled when the manual estimate's __typename is CollectableSale. That type name is
     * the same default __typename that Sale uses.
     */
    data class AsCollectableSale(
        val __typename: String = "CollectableSale",
        val id: Int?
    ) : ManualEstimateManualEstimate {
        /**
         * Writes the fragment's two fields. It has the same shape as the other two fragment
         * marshallers.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this.id)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null)
            )

            /**
             * Reads __typename with !!, so a missing type name throws here as in every other
             * factory.
             */
            operator fun invoke(reader: ResponseReader): AsCollectableSale {
                return AsCollectableSale(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])
                )
            }

            fun Mapper(): ResponseFieldMapper<AsCollectableSale> {
                return ResponseFieldMapper.invoke { AsCollectableSale.invoke(it) }
            }
        }
    }

    /**
     * Fragment filled when the manual estimate's __typename is Appraisal. It holds only the id;
     * the full appraisal data is in Collectable's appraisals list.
     */
    data class AsAppraisal(
        val __typename: String = "Appraisal",
        val id: Int?
    ) : ManualEstimateManualEstimate {
        /**
         * Writes the fragment's __typename and id at indices 0 and 1.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this.id)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null)
            )

            /**
             * Builds the fragment from the parent object's reader. The id it reads is the manual
             * estimate's own id field.
             */
            operator fun invoke(reader: ResponseReader): AsAppraisal {
                return AsAppraisal(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])
                )
            }

            fun Mapper(): ResponseFieldMapper<AsAppraisal> {
                return ResponseFieldMapper.invoke { AsAppraisal.invoke(it) }
            }
        }
    }

    /**
     * One entry of the collectable's sales list. Unlike Acquired, the auction house is flattened
     * into auctionHouseId and auctionHouseName instead of being a nested object.
     */
    data class Sale(
        val __typename: String = "CollectableSale",
        val id: Int?,
        val currency: String?,
        val date: Any?,
        val type: String?,
        val value: Double?,
        val valueUsd: Double?,
        val location: String?,
        val auctionHouseId: Int?,
        val auctionHouseName: String?,
        val sellerName: String?
    ) {
        /**
         * Writes all eleven fields in index order 0 to 10, matching invoke.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this.id)
                writer.writeString(RESPONSE_FIELDS[2], this.currency)
                // The DATE custom scalar at index 3. Like the other classes, Sale keeps date as
                // Any? because the scalar adapter chooses its runtime type.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this.date)
                writer.writeString(RESPONSE_FIELDS[4], this.type)
                writer.writeDouble(RESPONSE_FIELDS[5], this.value)
                writer.writeDouble(RESPONSE_FIELDS[6], this.valueUsd)
                writer.writeString(RESPONSE_FIELDS[7], this.location)
                // auctionHouseId is a plain nullable Int, written with writeInt rather than
                // writeObject.
                writer.writeInt(RESPONSE_FIELDS[8], this.auctionHouseId)
                writer.writeString(RESPONSE_FIELDS[9], this.auctionHouseName)
                writer.writeString(RESPONSE_FIELDS[10], this.sellerName)
            }
        }

        companion object {
            /**
             * Index order shared with marshaller and invoke. For example, sellerName is at index
             * 10 in all three.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("currency", "currency", null, true, null),
                ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
                ResponseField.forString("type", "type", null, true, null),
                ResponseField.forDouble("value", "value", null, true, null),
                ResponseField.forDouble("valueUsd", "valueUsd", null, true, null),
                ResponseField.forString("location", "location", null, true, null),
                ResponseField.forInt("auctionHouseId", "auctionHouseId", null, true, null),
                ResponseField.forString("auctionHouseName", "auctionHouseName", null, true, null),
                ResponseField.forString("sellerName", "sellerName", null, true, null)
            )

            /**
             * Called once per element of the sales list by Collectable.invoke.
             */
            operator fun invoke(reader: ResponseReader): Sale {
                return Sale(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1]),
                    currency = reader.readString(RESPONSE_FIELDS[2]),
                    date = reader.readCustomType(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                    type = reader.readString(RESPONSE_FIELDS[4]),
                    value = reader.readDouble(RESPONSE_FIELDS[5]),
                    valueUsd = reader.readDouble(RESPONSE_FIELDS[6]),
                    location = reader.readString(RESPONSE_FIELDS[7]),
                    auctionHouseId = reader.readInt(RESPONSE_FIELDS[8]),
                    auctionHouseName = reader.readString(RESPONSE_FIELDS[9]),
                    sellerName = reader.readString(RESPONSE_FIELDS[10])
                )
            }

            /**
             * Returns a new mapper that calls invoke.
             */
            fun Mapper(): ResponseFieldMapper<Sale> {
                return ResponseFieldMapper.invoke { Sale.invoke(it) }
            }
        }
    }

    /**
     * Collectable detail under CollectableFinanceInfo. It holds scalar estimate and price-change
     * numbers, two lists of nested objects, and two single nested objects (acquired and
     * manualEstimate). Every field except __typename may be null, including the lists themselves
     * and their elements.
     */
    data class Collectable(
        val __typename: String = "Collectable",
        val isMachineEstimateAvailable: Boolean?,
        val currentEstimatedPriceHigh: Double?,
        val currentEstimatedPriceLow: Double?,
        val currentEstimatedPrice: Double?,
        val priceChange12mo: Double?,
        val priceChange24mo: Double?,
        val priceMomentum12mo: Double?,
        val priceMomentum24mo: Double?,
        val priceMomentum60mo: Double?,
        val appraisals: List<Appraisal?>?,
        val sales: List<Sale?>?,
        val acquired: Acquired?,
        val indexToMarket: Boolean?,
        val manualEstimate: ManualEstimate?
    ) {
        /**
         * Walks indices 0 to 14 in the same order as invoke. Lists and nested objects are handed
         * to their own marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@Collectable.__typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], this@Collectable.isMachineEstimateAvailable)
                writer.writeDouble(RESPONSE_FIELDS[2], this@Collectable.currentEstimatedPriceHigh)
                writer.writeDouble(RESPONSE_FIELDS[3], this@Collectable.currentEstimatedPriceLow)
                writer.writeDouble(RESPONSE_FIELDS[4], this@Collectable.currentEstimatedPrice)
                writer.writeDouble(RESPONSE_FIELDS[5], this@Collectable.priceChange12mo)
                writer.writeDouble(RESPONSE_FIELDS[6], this@Collectable.priceChange24mo)
                writer.writeDouble(RESPONSE_FIELDS[7], this@Collectable.priceMomentum12mo)
                writer.writeDouble(RESPONSE_FIELDS[8], this@Collectable.priceMomentum24mo)
                writer.writeDouble(RESPONSE_FIELDS[9], this@Collectable.priceMomentum60mo)
                // The lambda writes each element as an object. A null element becomes a null
                // entry, and a null list is passed through to writeList unchanged.
                writer.writeList(RESPONSE_FIELDS[10], this@Collectable.appraisals, { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                })
                // Same pattern for the sales list, using Sale's marshaller for each element.
                writer.writeList(RESPONSE_FIELDS[11], this@Collectable.sales, { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                })
                // A null acquired or manualEstimate becomes a null object, because the safe call
                // yields a null marshaller.
                writer.writeObject(RESPONSE_FIELDS[12], this@Collectable.acquired?.marshaller())
                writer.writeBoolean(RESPONSE_FIELDS[13], this@Collectable.indexToMarket)
                writer.writeObject(RESPONSE_FIELDS[14], this@Collectable.manualEstimate?.marshaller())
            }
        }

        companion object {
            /**
             * Lists use forList and nested objects use forObject. The element type is decided only
             * by the lambdas in invoke and marshaller, so those lambdas must be updated if an
             * element type changes.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("isMachineEstimateAvailable", "isMachineEstimateAvailable", null, true, null),
                ResponseField.forDouble("currentEstimatedPriceHigh", "currentEstimatedPriceHigh", null, true, null),
                ResponseField.forDouble("currentEstimatedPriceLow", "currentEstimatedPriceLow", null, true, null),
                ResponseField.forDouble("currentEstimatedPrice", "currentEstimatedPrice", null, true, null),
                ResponseField.forDouble("priceChange12mo", "priceChange12mo", null, true, null),
                ResponseField.forDouble("priceChange24mo", "priceChange24mo", null, true, null),
                ResponseField.forDouble("priceMomentum12mo", "priceMomentum12mo", null, true, null),
                ResponseField.forDouble("priceMomentum24mo", "priceMomentum24mo", null, true, null),
                ResponseField.forDouble("priceMomentum60mo", "priceMomentum60mo", null, true, null),
                ResponseField.forList("appraisals", "appraisals", null, true, null),
                ResponseField.forList("sales", "sales", null, true, null),
                ResponseField.forObject("acquired", "acquired", null, true, null),
                ResponseField.forBoolean("indexToMarket", "indexToMarket", null, true, null),
                ResponseField.forObject("manualEstimate", "manualEstimate", null, true, null)
            )

            /**
             * Lists are read element by element. Each element goes through
             * listItemReader.readObject into Appraisal.invoke or Sale.invoke, and the single
             * objects go through readObject into their factories. Example: a response with two
             * appraisals and no sales key gives appraisals of size 2, and sales is null.
             */
            operator fun invoke(reader: ResponseReader): Collectable {
                return Collectable(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    isMachineEstimateAvailable = reader.readBoolean(RESPONSE_FIELDS[1]),
                    currentEstimatedPriceHigh = reader.readDouble(RESPONSE_FIELDS[2]),
                    currentEstimatedPriceLow = reader.readDouble(RESPONSE_FIELDS[3]),
                    currentEstimatedPrice = reader.readDouble(RESPONSE_FIELDS[4]),
                    priceChange12mo = reader.readDouble(RESPONSE_FIELDS[5]),
                    priceChange24mo = reader.readDouble(RESPONSE_FIELDS[6]),
                    priceMomentum12mo = reader.readDouble(RESPONSE_FIELDS[7]),
                    priceMomentum24mo = reader.readDouble(RESPONSE_FIELDS[8]),
                    priceMomentum60mo = reader.readDouble(RESPONSE_FIELDS[9]),
                    appraisals = reader.readList<Appraisal>(RESPONSE_FIELDS[10]) { listItemReader ->
                        listItemReader.readObject<Appraisal> { reader -> Appraisal.invoke(reader) }
                    },
                    sales = reader.readList<Sale>(RESPONSE_FIELDS[11]) { listItemReader ->
                        listItemReader.readObject<Sale> { reader -> Sale.invoke(reader) }
                    },
                    acquired = reader.readObject<Acquired>(RESPONSE_FIELDS[12], { reader -> Acquired.invoke(reader) }),
                    indexToMarket = reader.readBoolean(RESPONSE_FIELDS[13]),
                    manualEstimate = reader.readObject<ManualEstimate>(RESPONSE_FIELDS[14], { reader -> ManualEstimate.invoke(reader) })
                )
            }

            /**
             * Returns a new mapper that calls invoke.
             */
            fun Mapper(): ResponseFieldMapper<Collectable> {
                return ResponseFieldMapper.invoke { Collectable.invoke(it) }
            }
        }
    }

    /**
     * Object directly under Data. It holds the collectable detail plus two separate lists: dated
     * value points and similar sales.
     */
    data class CollectableFinanceInfo(
        val __typename: String = "CollectableFinanceInfo",
        val collectable: Collectable?,
        val values: List<Value?>?,
        val similarSales: List<SimilarSale?>?
    ) {
        /**
         * The first write uses this and the rest use this@CollectableFinanceInfo; both refer to
         * the same instance.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeObject(RESPONSE_FIELDS[1], this@CollectableFinanceInfo.collectable?.marshaller())
                // Each Value element is written through its own marshaller, and null elements are
                // written as null objects.
                writer.writeList(RESPONSE_FIELDS[2], this@CollectableFinanceInfo.values, { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                })
                writer.writeList(RESPONSE_FIELDS[3], this@CollectableFinanceInfo.similarSales, { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                })
            }
        }

        companion object {
            /**
             * Four entries, of which only __typename is required. The collectable, values and
             * similarSales entries may each be missing or null.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("collectable", "collectable", null, true, null),
                ResponseField.forList("values", "values", null, true, null),
                ResponseField.forList("similarSales", "similarSales", null, true, null)
            )

            /**
             * Called by Data.invoke on the child reader for collectableFinanceInfo. It builds the
             * three children through their own factories.
             */
            operator fun invoke(reader: ResponseReader): CollectableFinanceInfo {
                return CollectableFinanceInfo(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    collectable = reader.readObject<Collectable>(RESPONSE_FIELDS[1], { reader -> Collectable.invoke(reader) }),
                    values = reader.readList<Value>(RESPONSE_FIELDS[2]) { listItemReader ->
                        listItemReader.readObject<Value> { reader -> Value.invoke(reader) }
                    },
                    similarSales = reader.readList<SimilarSale>(RESPONSE_FIELDS[3]) { listItemReader ->
                        listItemReader.readObject<SimilarSale> { reader -> SimilarSale.invoke(reader) }
                    }
                )
            }

            /**
             * Returns a new mapper that calls invoke.
             */
            fun Mapper(): ResponseFieldMapper<CollectableFinanceInfo> {
                return ResponseFieldMapper.invoke { CollectableFinanceInfo.invoke(it) }
            }
        }
    }

    /**
     * Artwork referenced by a similar sale. It has scalar fields plus the nested artist and image
     * objects, which are read by their own factories.
     */
    data class Artwork(
        val __typename: String = "Artwork",
        val id: Int?,
        val name: String?,
        val creationYear: Int?,
        val artistId: Int?,
        val artist: Artist?,
        val image: Image?,
        val priceMomentum12mo: Double?,
        val priceMomentum24mo: Double?,
        val currentEstimatedPrice: Double?
    ) {
        /**
         * Writes indices 0 to 9. The artist and image objects become null objects when they are
         * absent.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this.id)
                writer.writeString(RESPONSE_FIELDS[2], this.name)
                writer.writeInt(RESPONSE_FIELDS[3], this.creationYear)
                writer.writeInt(RESPONSE_FIELDS[4], this.artistId)
                writer.writeObject(RESPONSE_FIELDS[5], this.artist?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[6], this.image?.marshaller())
                writer.writeDouble(RESPONSE_FIELDS[7], this.priceMomentum12mo)
                writer.writeDouble(RESPONSE_FIELDS[8], this.priceMomentum24mo)
                writer.writeDouble(RESPONSE_FIELDS[9], this.currentEstimatedPrice)
            }
        }

        companion object {
            /**
             * Index order shared by marshaller and invoke. For example, index 5 is artist and
             * index 6 is image in all three places.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forInt("creationYear", "creationYear", null, true, null),
                ResponseField.forInt("artistId", "artistId", null, true, null),
                ResponseField.forObject("artist", "artist", null, true, null),
                ResponseField.forObject("image", "image", null, true, null),
                ResponseField.forDouble("priceMomentum12mo", "priceMomentum12mo", null, true, null),
                ResponseField.forDouble("priceMomentum24mo", "priceMomentum24mo", null, true, null),
                ResponseField.forDouble("currentEstimatedPrice", "currentEstimatedPrice", null, true, null)
            )

            /**
             * Built from the child reader that SimilarSale.invoke opens for the artwork field.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                return Artwork(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1]),
                    name = reader.readString(RESPONSE_FIELDS[2]),
                    creationYear = reader.readInt(RESPONSE_FIELDS[3]),
                    artistId = reader.readInt(RESPONSE_FIELDS[4]),
                    artist = reader.readObject<Artist>(RESPONSE_FIELDS[5], { reader -> Artist.invoke(reader) }),
                    image = reader.readObject<Image>(RESPONSE_FIELDS[6], { reader -> Image.invoke(reader) }),
                    priceMomentum12mo = reader.readDouble(RESPONSE_FIELDS[7]),
                    priceMomentum24mo = reader.readDouble(RESPONSE_FIELDS[8]),
                    currentEstimatedPrice = reader.readDouble(RESPONSE_FIELDS[9])
                )
            }

            /**
             * Returns a new mapper that calls invoke.
             */
            fun Mapper(): ResponseFieldMapper<Artwork> {
                return ResponseFieldMapper.invoke { Artwork.invoke(it) }
            }
        }
    }

    /**
     * One entry of similarSales. It nests an Artwork and carries an Int price, a DATE date, an Int
     * timestamp, and two Int estimate bounds whose names are used as they stand.
     */
    data class SimilarSale(
        val __typename: String = "SalesItem",
        val artwork: Artwork?,
        val price: Int?,
        val date: Any?,
        val timestamp: Int?,
        val auctionHouseName: String?,
        val url: String?,
        val priceEstimateMinUsdZeroied: Int?,
        val priceEstimateMaxUsdZeroied: Int?
    ) {
        /**
         * Writes the fields in index order. The nested artwork goes through Artwork's marshaller
         * and becomes null when it is absent.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeObject(RESPONSE_FIELDS[1], this.artwork?.marshaller())
                writer.writeInt(RESPONSE_FIELDS[2], this.price)
                // Same DATE custom cast as the other date fields. It fails with ClassCastException
                // if index 3 stops being a forCustomType entry.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this.date)
                writer.writeInt(RESPONSE_FIELDS[4], this.timestamp)
                writer.writeString(RESPONSE_FIELDS[5], this.auctionHouseName)
                writer.writeString(RESPONSE_FIELDS[6], this.url)
                writer.writeInt(RESPONSE_FIELDS[7], this.priceEstimateMinUsdZeroied)
                writer.writeInt(RESPONSE_FIELDS[8], this.priceEstimateMaxUsdZeroied)
            }
        }

        companion object {
            /**
             * Nine entries. Only __typename is required; the others, including artwork, may be
             * null.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("artwork", "artwork", null, true, null),
                ResponseField.forInt("price", "price", null, true, null),
                ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
                ResponseField.forInt("timestamp", "timestamp", null, true, null),
                ResponseField.forString("auctionHouseName", "auctionHouseName", null, true, null),
                ResponseField.forString("url", "url", null, true, null),
                ResponseField.forInt("priceEstimateMinUsdZeroied", "priceEstimateMinUsdZeroied", null, true, null),
                ResponseField.forInt("priceEstimateMaxUsdZeroied", "priceEstimateMaxUsdZeroied", null, true, null)
            )

            /**
             * Called once per list element by CollectableFinanceInfo.invoke.
             */
            operator fun invoke(reader: ResponseReader): SimilarSale {
                return SimilarSale(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    artwork = reader.readObject<Artwork>(RESPONSE_FIELDS[1], { reader -> Artwork.invoke(reader) }),
                    price = reader.readInt(RESPONSE_FIELDS[2]),
                    date = reader.readCustomType(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                    timestamp = reader.readInt(RESPONSE_FIELDS[4]),
                    auctionHouseName = reader.readString(RESPONSE_FIELDS[5]),
                    url = reader.readString(RESPONSE_FIELDS[6]),
                    priceEstimateMinUsdZeroied = reader.readInt(RESPONSE_FIELDS[7]),
                    priceEstimateMaxUsdZeroied = reader.readInt(RESPONSE_FIELDS[8])
                )
            }

            /**
             * Returns a new mapper that calls invoke.
             */
            fun Mapper(): ResponseFieldMapper<SimilarSale> {
                return ResponseFieldMapper.invoke { SimilarSale.invoke(it) }
            }
        }
    }

    /**
     * Root of the parsed result and the only class here that implements Operation.Data.
     * responseFieldMapper builds it, and its marshaller writes the whole tree back out.
     */
    data class Data(
        val collectableFinanceInfo: CollectableFinanceInfo?
    ) : Operation.Data {
        /**
         * Writes the single root field. A null collectableFinanceInfo is written as a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this@Data.collectableFinanceInfo?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map binds the field's collectableId argument to the query variable
             * named id, marked as a Variable reference. The value is therefore looked up in this
             * query's variables at run time. Example: GetCollectableFinanceInfoChartQuery(7)
             * resolves collectableId to 7.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "collectableFinanceInfo",
                    "collectableFinanceInfo",
                    mapOf<String, Any>("collectableId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "id")),
                    true,
                    null
                )
            )

            /**
             * Top of the parsing chain. If the root field is null, collectableFinanceInfo is null
             * and no nested factory runs.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    collectableFinanceInfo = reader.readObject<CollectableFinanceInfo>(RESPONSE_FIELDS[0], { reader ->
                        CollectableFinanceInfo.invoke(reader)
                    })
                )
            }

            /**
             * Returns a new mapper that calls invoke. responseFieldMapper uses it on every parse.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { Data.invoke(it) }
            }
        }
    }

    /**
     * One dated point in the values list. It has a central value, a low and a high value, a DATE
     * date and an Int timestamp, and all of these may be null.
     */
    data class Value(
        val __typename: String = "ValueItem",
        val value: Double?,
        val valueLow: Double?,
        val valueHigh: Double?,
        val date: Any?,
        val timestamp: Int?
    ) {
        /**
         * Writes indices 0 to 5 in the same order invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeDouble(RESPONSE_FIELDS[1], this.value)
                writer.writeDouble(RESPONSE_FIELDS[2], this.valueLow)
                writer.writeDouble(RESPONSE_FIELDS[3], this.valueHigh)
                // Index 4 is the DATE custom field in this class. A reordering here must keep the
                // cast pointing at the forCustomType entry.
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this.date)
                writer.writeInt(RESPONSE_FIELDS[5], this.timestamp)
            }
        }

        companion object {
            /**
             * Six entries, shared by position with marshaller and invoke.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forDouble("value", "value", null, true, null),
                ResponseField.forDouble("valueLow", "valueLow", null, true, null),
                ResponseField.forDouble("valueHigh", "valueHigh", null, true, null),
                ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
                ResponseField.forInt("timestamp", "timestamp", null, true, null)
            )

            /**
             * Called once per element of the values list by CollectableFinanceInfo.invoke.
             */
            operator fun invoke(reader: ResponseReader): Value {
                return Value(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    value = reader.readDouble(RESPONSE_FIELDS[1]),
                    valueLow = reader.readDouble(RESPONSE_FIELDS[2]),
                    valueHigh = reader.readDouble(RESPONSE_FIELDS[3]),
                    date = reader.readCustomType(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                    timestamp = reader.readInt(RESPONSE_FIELDS[5])
                )
            }

            /**
             * Returns a new mapper that calls invoke.
             */
            fun Mapper(): ResponseFieldMapper<Value> {
                return ResponseFieldMapper.invoke { Value.invoke(it) }
            }
        }
    }

    /**
     * Artist nested inside Artwork. It holds only a name and a modelVersion string, and both may
     * be null.
     */
    data class Artist(
        val __typename: String = "Artist",
        val name: String?,
        val modelVersion: String?
    ) {
        /**
         * Writes the three fields at indices 0 to 2.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.name)
                writer.writeString(RESPONSE_FIELDS[2], this.modelVersion)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forString("modelVersion", "modelVersion", null, true, null)
            )

            /**
             * Reads from the child reader that Artwork.invoke opens for the artist field.
             */
            operator fun invoke(reader: ResponseReader): Artist {
                return Artist(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    name = reader.readString(RESPONSE_FIELDS[1]),
                    modelVersion = reader.readString(RESPONSE_FIELDS[2])
                )
            }

            /**
             * Returns a new mapper that calls invoke.
             */
            fun Mapper(): ResponseFieldMapper<Artist> {
                return ResponseFieldMapper.invoke { Artist.invoke(it) }
            }
        }
    }

    /**
     * Image nested inside Artwork. It holds an id and six URL strings, all nullable.
     */
    data class Image(
        val __typename: String = "Image",
        val id: Int?,
        val originalUrl: String?,
        val thumbnailS3PresignedUrl: String?,
        val mediumS3PresignedUrl: String?,
        val largeS3PresignedUrl: String?,
        val s3PresignedUrl: String?
    ) {
        /**
         * Writes indices 0 to 6, in the order that invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeInt(RESPONSE_FIELDS[1], this.id)
                writer.writeString(RESPONSE_FIELDS[2], this.originalUrl)
                writer.writeString(RESPONSE_FIELDS[3], this.thumbnailS3PresignedUrl)
                writer.writeString(RESPONSE_FIELDS[4], this.mediumS3PresignedUrl)
                writer.writeString(RESPONSE_FIELDS[5], this.largeS3PresignedUrl)
                writer.writeString(RESPONSE_FIELDS[6], this.s3PresignedUrl)
            }
        }

        companion object {
            /**
             * Seven entries. Each URL field is a plain nullable String with no custom scalar.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("originalUrl", "originalUrl", null, true, null),
                ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null, true, null),
                ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true, null),
                ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true, null),
                ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null)
            )

            /**
             * Reads from the child reader that Artwork.invoke opens for the image field.
             */
            operator fun invoke(reader: ResponseReader): Image {
                return Image(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1]),
                    originalUrl = reader.readString(RESPONSE_FIELDS[2]),
                    thumbnailS3PresignedUrl = reader.readString(RESPONSE_FIELDS[3]),
                    mediumS3PresignedUrl = reader.readString(RESPONSE_FIELDS[4]),
                    largeS3PresignedUrl = reader.readString(RESPONSE_FIELDS[5]),
                    s3PresignedUrl = reader.readString(RESPONSE_FIELDS[6])
                )
            }

            /**
             * Returns a new mapper that calls invoke.
             */
            fun Mapper(): ResponseFieldMapper<Image> {
                return ResponseFieldMapper.invoke { Image.invoke(it) }
            }
        }
    }

  /**
   * Function1 form of AuctionHouse.invoke, usable wherever a reader lambda is expected. It adds no
   * logic of its own.
   */
  object AcquiredAuctionHouseReader : Function1<ResponseReader, GetCollectableFinanceInfoChartQuery.AuctionHouse> {
    override fun invoke(reader: ResponseReader): GetCollectableFinanceInfoChartQuery.AuctionHouse =
        GetCollectableFinanceInfoChartQuery.AuctionHouse.invoke(reader)
  }

  /**
   * Class form of Acquired.Mapper(). Each instance delegates straight to Acquired.invoke.
   */
  class AcquiredMapper : ResponseFieldMapper<GetCollectableFinanceInfoChartQuery.Acquired> {
    override fun map(responseReader: ResponseReader): GetCollectableFinanceInfoChartQuery.Acquired =
        GetCollectableFinanceInfoChartQuery.Acquired.invoke(responseReader)
  }

  /**
   * Class form of Appraisal.Mapper(). It delegates to the companion factory.
   */
  class AppraisalMapper : ResponseFieldMapper<GetCollectableFinanceInfoChartQuery.Appraisal> {
    override fun map(responseReader: ResponseReader): GetCollectableFinanceInfoChartQuery.Appraisal =
        GetCollectableFinanceInfoChartQuery.Appraisal.invoke(responseReader)
  }

  /**
   * Class form of Artist.Mapper(). It delegates to the companion factory.
   */
  class ArtistMapper : ResponseFieldMapper<GetCollectableFinanceInfoChartQuery.Artist> {
    override fun map(responseReader: ResponseReader): GetCollectableFinanceInfoChartQuery.Artist =
        GetCollectableFinanceInfoChartQuery.Artist.invoke(responseReader)
  }

  /**
   * Function1 wrapper around Artist.invoke, with the same result as the lambda that Artwork.invoke
   * passes for its artist field.
   */
  object ArtworkArtistReader : Function1<ResponseReader, GetCollectableFinanceInfoChartQuery.Artist> {
    override fun invoke(reader: ResponseReader): GetCollectableFinanceInfoChartQuery.Artist =
        GetCollectableFinanceInfoChartQuery.Artist.invoke(reader)
  }

  /**
   * Function1 wrapper around Image.invoke, matching the lambda that Artwork.invoke passes for its
   * image field.
   */
  object ArtworkImageReader : Function1<ResponseReader, GetCollectableFinanceInfoChartQuery.Image> {
    override fun invoke(reader: ResponseReader): GetCollectableFinanceInfoChartQuery.Image =
        GetCollectableFinanceInfoChartQuery.Image.invoke(reader)
  }

  /**
   * Class form of Artwork.Mapper(). It delegates to Artwork.invoke.
   */
  class ArtworkMapper : ResponseFieldMapper<GetCollectableFinanceInfoChartQuery.Artwork> {
    override fun map(responseReader: ResponseReader): GetCollectableFinanceInfoChartQuery.Artwork =
        GetCollectableFinanceInfoChartQuery.Artwork.invoke(responseReader)
  }

  /**
   * Class form of AsAcquired.Mapper(). It delegates to the fragment's factory.
   */
  class AsAcquiredMapper : ResponseFieldMapper<GetCollectableFinanceInfoChartQuery.AsAcquired> {
    override fun map(responseReader: ResponseReader): GetCollectableFinanceInfoChartQuery.AsAcquired =
        GetCollectableFinanceInfoChartQuery.AsAcquired.invoke(responseReader)
  }

  /**
   * Class form of AsAppraisal.Mapper(). It delegates to the fragment's factory.
   */
  class AsAppraisalMapper : ResponseFieldMapper<GetCollectableFinanceInfoChartQuery.AsAppraisal> {
    override fun map(responseReader: ResponseReader): GetCollectableFinanceInfoChartQuery.AsAppraisal =
        GetCollectableFinanceInfoChartQuery.AsAppraisal.invoke(responseReader)
  }

  /**
   * Class form of AsCollectableSale.Mapper(). It delegates to the fragment's factory.
   */
  class AsCollectableSaleMapper : ResponseFieldMapper<GetCollectableFinanceInfoChartQuery.AsCollectableSale> {
    override fun map(responseReader: ResponseReader): GetCollectableFinanceInfoChartQuery.AsCollectableSale =
        GetCollectableFinanceInfoChartQuery.AsCollectableSale.invoke(responseReader)
  }

  /**
   * Class form of AuctionHouse.Mapper(). It has the same result as AcquiredAuctionHouseReader, but
   * behind the mapper interface.
   */
  class AuctionHouseMapper : ResponseFieldMapper<GetCollectableFinanceInfoChartQuery.AuctionHouse> {
    override fun map(responseReader: ResponseReader): GetCollectableFinanceInfoChartQuery.AuctionHouse =
        GetCollectableFinanceInfoChartQuery.AuctionHouse.invoke(responseReader)
  }

  /**
   * Function1 wrapper around Acquired.invoke, matching the lambda that Collectable.invoke uses for
   * acquired.
   */
  object CollectableAcquiredReader : Function1<ResponseReader, GetCollectableFinanceInfoChartQuery.Acquired> {
    override fun invoke(reader: ResponseReader): GetCollectableFinanceInfoChartQuery.Acquired =
        GetCollectableFinanceInfoChartQuery.Acquired.invoke(reader)
  }

  /**
   * Function1 wrapper around Appraisal.invoke. CollectableAppraisalsReader below passes it to
   * readObject.
   */
  object CollectableAppraisalReader : Function1<ResponseReader, GetCollectableFinanceInfoChartQuery.Appraisal> {
    override fun invoke(reader: ResponseReader): GetCollectableFinanceInfoChartQuery.Appraisal =
        GetCollectableFinanceInfoChartQuery.Appraisal.invoke(reader)
  }

  /**
   * Reads one list element as an object through CollectableAppraisalReader. The cast turns
   * readObject's result into the list's element type.
   */
  object CollectableAppraisalsReader : Function1<ResponseReader.ListItemReader, GetCollectableFinanceInfoChartQuery.Appraisal> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetCollectableFinanceInfoChartQuery.Appraisal = reader.readObject(CollectableAppraisalReader) as GetCollectableFinanceInfoChartQuery.Appraisal
  }

  /**
   * List writer equivalent to the lambda that Collectable.marshaller passes for appraisals. A null
   * list writes no items, and each null element is written as a null object.
   */
  internal object CollectableAppraisalsWriter : Function2<List<GetCollectableFinanceInfoChartQuery.Appraisal?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<GetCollectableFinanceInfoChartQuery.Appraisal?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  /**
   * Function1 wrapper around Collectable.invoke, matching the lambda that
   * CollectableFinanceInfo.invoke uses for collectable.
   */
  object CollectableFinanceInfoCollectableReader : Function1<ResponseReader, GetCollectableFinanceInfoChartQuery.Collectable> {
    override fun invoke(reader: ResponseReader): GetCollectableFinanceInfoChartQuery.Collectable =
        GetCollectableFinanceInfoChartQuery.Collectable.invoke(reader)
  }

  /**
   * Class form of CollectableFinanceInfo.Mapper(). It delegates to the companion factory.
   */
  class CollectableFinanceInfoMapper : ResponseFieldMapper<GetCollectableFinanceInfoChartQuery.CollectableFinanceInfo> {
    override fun map(responseReader: ResponseReader): GetCollectableFinanceInfoChartQuery.CollectableFinanceInfo =
        GetCollectableFinanceInfoChartQuery.CollectableFinanceInfo.invoke(responseReader)
  }

  /**
   * Function1 wrapper around SimilarSale.invoke for reading one similarSales element.
   */
  object CollectableFinanceInfoSimilarSaleReader : Function1<ResponseReader, GetCollectableFinanceInfoChartQuery.SimilarSale> {
    override fun invoke(reader: ResponseReader): GetCollectableFinanceInfoChartQuery.SimilarSale =
        GetCollectableFinanceInfoChartQuery.SimilarSale.invoke(reader)
  }

  /**
   * Function1 wrapper around ManualEstimate.invoke, matching the lambda that Collectable.invoke
   * uses for manualEstimate.
   */
  object CollectableManualEstimateReader : Function1<ResponseReader, GetCollectableFinanceInfoChartQuery.ManualEstimate> {
    override fun invoke(reader: ResponseReader): GetCollectableFinanceInfoChartQuery.ManualEstimate =
        GetCollectableFinanceInfoChartQuery.ManualEstimate.invoke(reader)
  }

  /**
   * Class form of Collectable.Mapper(). It delegates to Collectable.invoke.
   */
  class CollectableMapper : ResponseFieldMapper<GetCollectableFinanceInfoChartQuery.Collectable> {
    override fun map(responseReader: ResponseReader): GetCollectableFinanceInfoChartQuery.Collectable =
        GetCollectableFinanceInfoChartQuery.Collectable.invoke(responseReader)
  }

  /**
   * Function1 wrapper around Sale.invoke. CollectableSalesReader below passes it to readObject.
   */
  object CollectableSaleReader : Function1<ResponseReader, GetCollectableFinanceInfoChartQuery.Sale> {
    override fun invoke(reader: ResponseReader): GetCollectableFinanceInfoChartQuery.Sale =
        GetCollectableFinanceInfoChartQuery.Sale.invoke(reader)
  }

  /**
   * Reads one sales element as an object through CollectableSaleReader, then casts the result to
   * Sale.
   */
  object CollectableSalesReader : Function1<ResponseReader.ListItemReader, GetCollectableFinanceInfoChartQuery.Sale> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetCollectableFinanceInfoChartQuery.Sale = reader.readObject(CollectableSaleReader) as GetCollectableFinanceInfoChartQuery.Sale
  }

  /**
   * List writer equivalent to the lambda that Collectable.marshaller passes for sales. A null list
   * writes nothing, and null elements become null objects.
   */
  internal object CollectableSalesWriter : Function2<List<GetCollectableFinanceInfoChartQuery.Sale?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<GetCollectableFinanceInfoChartQuery.Sale?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

    /**
     * Constants shared by every query instance. They are created once, when the companion is
     * initialized.
     */
    companion object {
        /**
         * Anonymous OperationName whose name() returns the stored string. The same operation name
         * appears after the query keyword in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            val name = "getCollectableFinanceInfoChart"
            override fun name(): String = name
        }

        /**
         * Query text, minified once at companion initialization. Its selection set must include
         * every field that any RESPONSE_FIELDS array names. A field that is read but not requested
         * comes back null, or, for __typename, makes the !! in that class's invoke throw.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query getCollectableFinanceInfoChart(\$id: Int!) {\n  collectableFinanceInfo(collectableId: \$id) {\n    __typename\n    collectable {\n      __typename\n      isMachineEstimateAvailable\n      currentEstimatedPriceHigh\n      currentEstimatedPriceLow\n      currentEstimatedPrice\n      priceChange12mo\n      priceChange24mo\n      priceMomentum12mo\n      priceMomentum24mo\n      priceMomentum60mo\n      appraisals {\n        __typename\n        id\n        currency\n        date\n        type\n        value\n        valueUsd\n        companyName\n        isBestGuess\n      }\n      sales {\n        __typename\n        id\n        currency\n        date\n        type\n        value\n        valueUsd\n        location\n        auctionHouseId\n        auctionHouseName\n        sellerName\n      }\n      acquired {\n        __typename\n        id\n        currency\n        date\n        location\n        type\n        value\n        valueUsd\n        galeryOrDealerName\n        auctionHouse {\n          __typename\n          id\n          name\n        }\n        artistStudioName\n        sellerName\n        otherType\n        isBestGuess\n        useInsteadOfEstimates\n      }\n      indexToMarket\n      manualEstimate {\n        __typename\n        ... on Acquired {\n          id\n        }\n        ... on CollectableSale {\n          id\n        }\n        ... on Appraisal {\n          id\n        }\n      }\n    }\n    values {\n      __typename\n      value\n      valueLow\n      valueHigh\n      date\n      timestamp\n    }\n    similarSales {\n      __typename\n      artwork {\n        __typename\n        id\n        name\n        creationYear\n        artistId\n        artist {\n          __typename\n          name\n          modelVersion\n        }\n        image {\n          __typename\n          id\n          originalUrl\n          thumbnailS3PresignedUrl\n          mediumS3PresignedUrl\n          largeS3PresignedUrl\n          s3PresignedUrl\n        }\n        priceMomentum12mo\n        priceMomentum24mo\n        currentEstimatedPrice\n      }\n      price\n      date\n      timestamp\n      auctionHouseName\n      url\n      priceEstimateMinUsdZeroied\n      priceEstimateMaxUsdZeroied\n    }\n  }\n}")

        /**
         * Fixed identifier returned by operationId(). It is a literal and is not computed from id
         * or from QUERY_DOCUMENT in this class.
         */
        const val OPERATION_ID = "5d337d0225cce1ea90e620512f6e98b3b388f73472db83ea32cd186685f75d95"
    }
}
