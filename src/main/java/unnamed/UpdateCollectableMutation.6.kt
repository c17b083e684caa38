/*
 * Maps the updated collectable returned by this GraphQL mutation to and from Apollo response data.
 * The field array in the companion sets one order, typename then title then state, and both
 * reading and writing use it. Reading goes through invoke or Mapper, and writing goes through
 * marshaller.
 */
package unnamed

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

class UpdateCollectableMutation : Mutation<UpdateCollectableMutation.Data, UpdateCollectableMutation.Data, Operation.Variables> {
  data class UpdateCollectable(
    val title: String?,
    val state: CollectableState?,
    val __typename: String = "CollectableMutations"
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], title)
        // The enum is written as its rawValue, and a null state writes null.
        writer.writeString(RESPONSE_FIELDS[2], state?.rawValue)
      }
    }

    companion object {
      /**
       * marshaller and invoke look up fields by index, so reordering this array breaks both. Only
       * __typename is declared non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forString("state", "state", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): UpdateCollectable = reader.run {
        // The !! throws if __typename is absent, which matches its non-null declaration.
        UpdateCollectable(__typename = readString(RESPONSE_FIELDS[0])!!,
            title = readString(RESPONSE_FIELDS[1]), state = readString(RESPONSE_FIELDS[2])?.let {
            // A null state string stays null and never reaches safeValueOf.
            CollectableState.safeValueOf(it)
        })
      }

      fun Mapper(): ResponseFieldMapper<UpdateCollectable> = ResponseFieldMapper.invoke { reader ->
        UpdateCollectable(reader)
      }
    }
  }

  interface ManualEstimateManualEstimate {
    fun marshaller(): ResponseFieldMarshaller
  }





}
