package unnamed

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import unnamed.GetCollectableValueFinanceInfoChartQuery.Data

/**
 * Maps the query's Data by delegating all parsing to Data.invoke.
 */
@Suppress("UNCHECKED_CAST")
public object DataMapper : ResponseFieldMapper<Data?> {
  public override fun map(responseReader: ResponseReader): Data? = Data.invoke(responseReader)


}
