/*
 * Defines an Apollo GraphQL query with no variables that fetches a userProfile object's id and
 * collection price figures, and turns the response into typed Kotlin objects. The query class
 * gives Apollo the minified document, operation id and name, builds request bodies through
 * OperationRequestBodyComposer, and parses responses by way of Data.Mapper. Data reads the
 * nullable userProfile object and hands its fields to UserProfile. Its reader and marshaller both
 * walk one RESPONSE_FIELDS array by index, so the array, the read calls and the write calls must
 * stay in the same order.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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

/**
 * Uses Data for both the raw and the wrapped result type, which is why wrapData can return its
 * input unchanged.
 */
class GetCollectableUserProfileInfoQuery : Query<GetCollectableUserProfileInfoQuery.Data, GetCollectableUserProfileInfoQuery.Data, Operation.Variables> {

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query text declares no arguments, so no variables are sent.
     */
    override fun variables() = Operation.EMPTY_VARIABLES

    override fun name() = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    /**
     * Response parsing through this operation uses this mapper to build the top-level Data from
     * the response reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Every other parse overload ends here. The two overloads without an adapters argument
        // pass ScalarTypeAdapters.DEFAULT, so custom scalar adapters apply only when a caller
        // passes them in.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Wraps the bytes in a fresh okio Buffer so the BufferedSource overload does the actual
        // parsing.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Going by the three-argument overload's parameter names, false turns off automatic
        // persisted queries and true includes the full query document in the body.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * The value passes through unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * __typename defaults to "UserProfile" only for objects built in code. Objects read from a
     * response always take the value the reader returns.
     */
    data class UserProfile(
        val __typename: String = "UserProfile",
        val id: Int?,
        val collectionEstimatePrice: Double?,
        val collectionEstimateLow: Double?,
        val collectionEstimateHigh: Double?,
        val collectionPriceMomentum12mo: Double?,
        val collectionPriceSold: Double?,
        val collectionPriceChange12mo: Double?
    ){
        fun marshaller(): ResponseFieldMarshaller {
            // Writes each field at the same index it is read from. Null values of the nullable
            // fields are handed to the writer as they are.
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeDouble(RESPONSE_FIELDS[2], collectionEstimatePrice)
                writer.writeDouble(RESPONSE_FIELDS[3], collectionEstimateLow)
                writer.writeDouble(RESPONSE_FIELDS[4], collectionEstimateHigh)
                writer.writeDouble(RESPONSE_FIELDS[5], collectionPriceMomentum12mo)
                writer.writeDouble(RESPONSE_FIELDS[6], collectionPriceSold)
                writer.writeDouble(RESPONSE_FIELDS[7], collectionPriceChange12mo)
            }
        }

        companion object {
            /**
             * Only index 0 (__typename) is marked non-optional (false). All seven other fields are
             * optional (true), which matches their nullable Kotlin types.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forDouble("collectionEstimatePrice", "collectionEstimatePrice", null, true, null),
                ResponseField.forDouble("collectionEstimateLow", "collectionEstimateLow", null, true, null),
                ResponseField.forDouble("collectionEstimateHigh", "collectionEstimateHigh", null, true, null),
                ResponseField.forDouble("collectionPriceMomentum12mo", "collectionPriceMomentum12mo", null, true, null),
                ResponseField.forDouble("collectionPriceSold", "collectionPriceSold", null, true, null),
                ResponseField.forDouble("collectionPriceChange12mo", "collectionPriceChange12mo", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): UserProfile {
                // The !! on __typename throws a NullPointerException if the reader returns null
                // for it. Every other field simply stays null when it is absent.
                return UserProfile(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1]),
                    collectionEstimatePrice = reader.readDouble(RESPONSE_FIELDS[2]),
                    collectionEstimateLow = reader.readDouble(RESPONSE_FIELDS[3]),
                    collectionEstimateHigh = reader.readDouble(RESPONSE_FIELDS[4]),
                    collectionPriceMomentum12mo = reader.readDouble(RESPONSE_FIELDS[5]),
                    collectionPriceSold = reader.readDouble(RESPONSE_FIELDS[6]),
                    collectionPriceChange12mo = reader.readDouble(RESPONSE_FIELDS[7])
                )
            }

            /**
             * Data reads the nested profile by calling invoke directly rather than through this
             * mapper.
             */
            fun Mapper(): ResponseFieldMapper<UserProfile> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    data class Data(
        val userProfile: UserProfile?
    ): Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // When userProfile is null, a null marshaller is passed, so the object field is
            // written as null.
            return ResponseFieldMarshaller.invoke{ writer ->
                writer.writeObject(RESPONSE_FIELDS[0], userProfile?.marshaller())
            }
        }

        companion object {
            /**
             * Marked optional, so a response with a null userProfile still parses.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "userProfile",
                    "userProfile",
                    null,
                    true,
                    null
                )
            )

            /**
             * readObject supplies a reader scoped to the userProfile object. UserProfile(reader)
             * resolves to the companion's invoke, and a null field yields a null userProfile.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    userProfile
                            = reader.readObject(RESPONSE_FIELDS[0]) {
                        reader -> UserProfile(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { reader -> Data(reader) }
            }
        }

    }


    companion object {
        /**
         * Fixed identifier returned by operationId(). It is a constant and is not derived from
         * QUERY_DOCUMENT at runtime.
         */
        const val OPERATION_ID: String = "bcd36e365ac6657f41f29ece46bea8484469b19ced6e0718b869ee4e5cd8573b"
        /**
         * Minified once, when the companion is initialised. The selected fields match
         * UserProfile's RESPONSE_FIELDS entries one for one.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """query getCollectableUserProfileInfo {
              userProfile {
                __typename
                id
                collectionEstimatePrice
                collectionEstimateLow
                collectionEstimateHigh
                collectionPriceMomentum12mo
                collectionPriceSold
                collectionPriceChange12mo
              }
            }""".trimIndent())
        /**
         * The returned name is the same as the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "getCollectableUserProfileInfo"
            }
        }
    }

}
