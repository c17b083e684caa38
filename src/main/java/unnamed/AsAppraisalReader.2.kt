package unnamed

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts AsAppraisal.invoke to a function type for use as a field reader.
 */
internal object AsAppraisalReader : Function1<ResponseReader,
    GetUserCollectableQuery.AsAppraisal> {
  override fun invoke(reader: ResponseReader): GetUserCollectableQuery.AsAppraisal =
      GetUserCollectableQuery.AsAppraisal.invoke(reader)
}
