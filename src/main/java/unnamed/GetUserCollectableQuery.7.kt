package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class GetUserCollectableQuery(val id:Int) : Query<GetUserCollectableQuery.Data, GetUserCollectableQuery.Data, Operation.Variables> {
    // Each fragment is only read when __typename matches its type condition; the others stay null.
    data class ManualEstimate(val __typename: String="ManualEstimate", val asAcquired: AsAcquired?, val asCollectableSale: AsCollectableSale?, val asAppraisal: AsAppraisal?) {
        companion object {
            fun invoke(reader: ResponseReader): ManualEstimate = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])
                val asAcquired = readFragment<AsAcquired>(RESPONSE_FIELDS[1]) { reader_ -> AsAcquired(reader_) }
                val asCollectableSale = readFragment<AsCollectableSale>(RESPONSE_FIELDS[2]) { reader_ -> AsCollectableSale(reader_) }
                val asAppraisal = readFragment<AsAppraisal>(RESPONSE_FIELDS[3]) { reader_ -> AsAppraisal(reader_) }
                // The non-null assertion throws if the response has no __typename, matching field
                // 0 being declared non-optional.
                ManualEstimate(
                        __typename = __typename!!,
                        asAcquired = asAcquired,
                        asCollectableSale = asCollectableSale,
                        asAppraisal = asAppraisal
                )
            }

            /**
             * invoke and marshaller address these fields by position, so index 0 must stay the
             * __typename string and indices 1 to 3 must stay in the order the fragments are read.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forFragment("__typename", "__typename", listOf<ResponseField.Condition>(ResponseField.Condition.typeCondition(arrayOf("Acquired")))),
                    ResponseField.forFragment("__typename", "__typename", listOf<ResponseField.Condition>(ResponseField.Condition.typeCondition(arrayOf("CollectableSale")))),
                    ResponseField.forFragment("__typename", "__typename", listOf<ResponseField.Condition>(ResponseField.Condition.typeCondition(arrayOf("Appraisal"))))
            )

            /**
             * Wraps invoke as a mapper, so a ManualEstimate can be built from any ResponseReader
             * positioned on this object.
             */
            fun Mapper(): ResponseFieldMapper<ManualEstimate> = ResponseFieldMapper { reader -> invoke(reader) }
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A value built by invoke has at most one non-null fragment, so at most one of these
            // three calls gets a marshaller.
            writer.writeFragment(asAcquired?.marshaller())
            writer.writeFragment(asCollectableSale?.marshaller())
            writer.writeFragment(asAppraisal?.marshaller())
        }
    }

    /**
     * Lets the three fragment variants be written through the same marshaller() call.
     */
    interface ManualEstimateManualEstimate {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * The __typename default applies only to direct construction; invoke always passes the value
     * read from the response.
     */
    data class AsAcquired(val __typename: String="Acquired", val id: Int?, val valueUsd: Double?) : ManualEstimateManualEstimate {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeDouble(RESPONSE_FIELDS[2], valueUsd)
        }
        companion object {
            /**
             * As an operator, this lets AsAcquired(reader) read like a constructor call, as the
             * fragment reader in ManualEstimate does.
             */
            operator fun invoke(reader: ResponseReader): AsAcquired = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])
                val id = readInt(RESPONSE_FIELDS[1])
                val valueUsd = readDouble(RESPONSE_FIELDS[2])
                AsAcquired(
                        __typename = __typename!!,
                        id = id,
                        valueUsd = valueUsd
                )
            }

            /**
             * id and valueUsd are declared optional, so a missing or null value becomes null
             * instead of failing the read.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forDouble("valueUsd", "valueUsd", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<AsAcquired> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    data class AsCollectableSale(val __typename: String="CollectableSale", val id: Int?, val valueUsd: Double?) : ManualEstimateManualEstimate {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeDouble(RESPONSE_FIELDS[2], valueUsd)
        }

        companion object {
            /**
             * Same field layout and null rules as AsAcquired; only the default __typename differs.
             */
            operator fun invoke(reader: ResponseReader): AsCollectableSale = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])
                val id = readInt(RESPONSE_FIELDS[1])
                val valueUsd = readDouble(RESPONSE_FIELDS[2])
                AsCollectableSale(
                        __typename = __typename!!,
                        id = id,
                        valueUsd = valueUsd
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forDouble("valueUsd", "valueUsd", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<AsCollectableSale> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    data class AsAppraisal(val __typename: String="Appraisal", val id: Int?, val valueUsd: Double?) : ManualEstimateManualEstimate {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeDouble(RESPONSE_FIELDS[2], valueUsd)
        }

        companion object {
            /**
             * Same field layout and null rules as AsAcquired; only the default __typename differs.
             */
            operator fun invoke(reader: ResponseReader): AsAppraisal = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])
                val id = readInt(RESPONSE_FIELDS[1])
                val valueUsd = readDouble(RESPONSE_FIELDS[2])
                AsAppraisal(
                        __typename = __typename!!,
                        id = id,
                        valueUsd = valueUsd
                )
            }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forDouble("valueUsd", "valueUsd", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<AsAppraisal> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    class Collectable() {
        companion object
    }
}
