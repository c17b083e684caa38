package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class GetCollectableValueFinanceInfoChartQuery(
	private val id: Int
) : Query<GetCollectableValueFinanceInfoChartQuery.Data, GetCollectableValueFinanceInfoChartQuery.Data, Operation.Variables> {

	/**
	 * Lets a fragment type such as AsCollectableSale write itself back through its own marshaller.
	 */
	interface PriceInfoManualEstimate {
		fun marshaller() : ResponseFieldMarshaller
	}

	companion object {
		val QUERY_DOCUMENT = "..."
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "getCollectableValueFinanceInfoChart"
			}
		}
	}

	/**
	 * The __typename default applies only when built directly; invoke() always takes the value
	 * from the response.
	 */
	data class AsCollectableSale(
		val __typename : String = "CollectableSale",
		val id : Int?
	) : PriceInfoManualEstimate {
		override fun marshaller() : ResponseFieldMarshaller = ResponseFieldMarshaller {
			it.writeString(RESPONSE_FIELDS[0], __typename)
			it.writeInt(RESPONSE_FIELDS[1], id)
		}

		companion object {
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forInt("id", "id", null, true, null)
			)

			operator fun invoke(reader: ResponseReader) : AsCollectableSale {
				val asCollectableSale = AsCollectableSale(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readInt(RESPONSE_FIELDS[1])
				)

				return asCollectableSale
			}

			/**
			 * Wraps invoke() so a ResponseReader can be turned into this type.
			 */
			fun Mapper() : ResponseFieldMapper<AsCollectableSale> {
				return ResponseFieldMapper.invoke { AsCollectableSale(it) }
			}
		}
	}

	data class PriceInfo(
		val __typename : String = "ManualEstimate",
		val asAppraisal : AsAppraisal?,
		val asAcquired : AsAcquired?,
		val asCollectableSale : AsCollectableSale?
	) {
		fun marshaller() = ResponseFieldMarshaller {
			it.writeString(RESPONSE_FIELDS[0], __typename)
			it.writeFragment( asAppraisal?.marshaller())
			it.writeFragment( asAcquired?.marshaller())
			it.writeFragment( asCollectableSale?.marshaller())
		}

		companion object {
			/**
			 * Indices here are shared by marshaller() and invoke(), so reordering entries changes
			 * which field each call reads or writes. Each fragment entry carries a type condition,
			 * so the reader builds that fragment only when the object's __typename matches it and
			 * leaves the others null.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Appraisal")))),
				ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Acquired")))),
				ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("CollectableSale"))))
			)

			operator fun invoke(reader: ResponseReader) : PriceInfo {
				// The !! turns a missing __typename, declared non-null in RESPONSE_FIELDS, into an
				// exception rather than a null.
				val priceInfo = PriceInfo(
					reader.readString(RESPONSE_FIELDS[0])!!,
					reader.readFragment<AsAppraisal>(RESPONSE_FIELDS[1]) { fragmentReader -> AsAppraisal(fragmentReader) },
					reader.readFragment<AsAcquired>(RESPONSE_FIELDS[2]) { fragmentReader -> AsAcquired(fragmentReader) },
					reader.readFragment<AsCollectableSale>(RESPONSE_FIELDS[3]) { fragmentReader -> AsCollectableSale(fragmentReader) }
				)

				return priceInfo
			}

			fun Mapper() : ResponseFieldMapper<PriceInfo> {
				return ResponseFieldMapper.invoke { PriceInfo(it) }
			}

		}

	}

	data class RecordedPrice(
		val __typename: String = "PriceItem",
		val value: Double?,
		val timestamp: Int?,
		val priceInfo : PriceInfo?
	) {
		fun marshaller() : ResponseFieldMarshaller {
			return ResponseFieldMarshaller {
				it.writeString(RESPONSE_FIELDS[0], __typename)
				it.writeDouble(RESPONSE_FIELDS[1], value)
				it.writeInt(RESPONSE_FIELDS[2], timestamp)
				it.writeObject(RESPONSE_FIELDS[3], priceInfo?.marshaller())
			}
		}

		companion object {
			/**
			 * Only __typename is declared non-null; value, timestamp and priceInfo are optional,
			 * so a price point may arrive without any of them.
			 */
			private val RESPONSE_FIELDS = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forDouble("value", "value", null, true, null),
				ResponseField.forInt("timestamp", "timestamp", null, true, null),
				ResponseField.forObject("priceInfo","priceInfo", null, true, null)
			)

			/**
			 * priceInfo is parsed with PriceInfo's own reader, so the choice of fragment is made
			 * separately for each price point.
			 */
			operator fun invoke (reader: ResponseReader) : RecordedPrice {
				val recordedPrice = RecordedPrice(
					__typename = reader.readString(RESPONSE_FIELDS[0])!!,
					value = reader.readDouble(RESPONSE_FIELDS[1]),
					timestamp = reader.readInt(RESPONSE_FIELDS[2]),
					priceInfo = reader.readObject<PriceInfo>(RESPONSE_FIELDS[3]) { objectReader -> PriceInfo(objectReader) }
				)

				return recordedPrice
			}

			fun Mapper() : ResponseFieldMapper<RecordedPrice> {
				return ResponseFieldMapper.invoke { RecordedPrice(it) }
			}
		}
	} // data class RecordedPrice

} // class GetCollectableValueFinanceInfoChartQuery
