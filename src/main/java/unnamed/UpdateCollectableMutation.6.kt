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
        // Writes the raw string form, so reading it back through safeValueOf yields the same
        // CollectableState.
        writer.writeString(RESPONSE_FIELDS[2], state?.rawValue)
      }
    }

    companion object {
      /**
       * Array positions are the contract: the marshaller and invoke both index into this array, so
       * reordering entries would pair values with the wrong field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forString("state", "state", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): UpdateCollectable = reader.run {
        // __typename is declared non-null above, so a response without it throws here instead of
        // building a half-filled object.
        UpdateCollectable(__typename = readString(RESPONSE_FIELDS[0])!!,
            title = readString(RESPONSE_FIELDS[1]), state = readString(RESPONSE_FIELDS[2])?.let {
            // safeValueOf runs only when the field is present; a missing or null state stays null.
            CollectableState.safeValueOf(it)
        })
      }

      /**
       * Wraps invoke so the reader logic can be handed around as a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<UpdateCollectable> = ResponseFieldMapper.invoke { reader ->
        UpdateCollectable(reader)
      }
    }
  }

  /**
   * Shared by the three type cases so ManualEstimate can hold any of them and still write it back.
   */
  interface ManualEstimateManualEstimate {
    fun marshaller(): ResponseFieldMarshaller
  }

  data class AsAcquired(
    val __typename: String = "Acquired",
    val id: Int?
  ) : ManualEstimateManualEstimate {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsAcquired = reader.run {
        // Only __typename is forced non-null; an absent id is kept as null.
        AsAcquired(__typename = readString(RESPONSE_FIELDS[0])!!, id = readInt(RESPONSE_FIELDS[1]))
      }

      fun Mapper(): ResponseFieldMapper<AsAcquired> = ResponseFieldMapper.invoke { reader ->
        AsAcquired(reader)
      }
    }
  }

  data class AsCollectableSale(
    val __typename: String = "CollectableSale",
    val id: Int?
  ) : ManualEstimateManualEstimate {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsCollectableSale = reader.run {
        AsCollectableSale(__typename = readString(RESPONSE_FIELDS[0])!!, id =
            readInt(RESPONSE_FIELDS[1]))
      }

      fun Mapper(): ResponseFieldMapper<AsCollectableSale> = ResponseFieldMapper.invoke { reader ->
        AsCollectableSale(reader)
      }
    }
  }

  data class AsAppraisal(
    val __typename: String = "Appraisal",
    val id: Int?
  ) : ManualEstimateManualEstimate {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsAppraisal = reader.run {
        AsAppraisal(__typename = readString(RESPONSE_FIELDS[0])!!, id = readInt(RESPONSE_FIELDS[1]))
      }

      fun Mapper(): ResponseFieldMapper<AsAppraisal> = ResponseFieldMapper.invoke { reader ->
        AsAppraisal(reader)
      }
    }
  }

  /**
   * Each of the three as* fields is filled only when the response's __typename matches that case;
   * the others come back null.
   */
  data class ManualEstimate(
    val __typename: String = "ManualEstimate",
    val asAcquired: AsAcquired?,
    val asCollectableSale: AsCollectableSale?,
    val asAppraisal: AsAppraisal?
  ) {
    /**
     * __typename goes first, then each case writes its own __typename and id through its fragment
     * marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeFragment(asAcquired?.marshaller())
      writer.writeFragment(asCollectableSale?.marshaller())
      writer.writeFragment(asAppraisal?.marshaller())
    }

    companion object {
      // Each fragment field is read only when __typename matches its type condition.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("Acquired"))
        )),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("CollectableSale"))
        )),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("Appraisal"))
        ))
      )

      /**
       * All three fragment reads use the same response name, so only the type condition tells them
       * apart.
       */
      operator fun invoke(reader: ResponseReader): ManualEstimate = reader.run {
        ManualEstimate(__typename = readString(RESPONSE_FIELDS[0])!!, asAcquired =
            readFragment<AsAcquired>(RESPONSE_FIELDS[1]) { reader -> AsAcquired(reader) }, asCollectableSale =
            readFragment<AsCollectableSale>(RESPONSE_FIELDS[2]) { reader -> AsCollectableSale(reader) }, asAppraisal =
            readFragment<AsAppraisal>(RESPONSE_FIELDS[3]) { reader -> AsAppraisal(reader) })
      }

      fun Mapper(): ResponseFieldMapper<ManualEstimate> = ResponseFieldMapper.invoke { reader ->
        ManualEstimate(reader)
      }
    }
  }

}
