package unnamed

import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.UpdateCollectableMutation.Appraisal

internal object UpdateCollectableAppraisalsReader : Function1<ResponseReader.ListItemReader,
    Appraisal?> {
  /**
   * Each list element is an object, so it is opened with readObject before Appraisal.invoke parses
   * it.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader): Appraisal? =
      reader.readObject { Appraisal.invoke(it) }
}
