/*
 * Defines an Apollo GraphQL query type that holds a single optional similarity argument, which
 * starts out unset.
 */
package unnamed

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * Data is used both as the parsed response type and as the result type handed to callers.
 */
class GetLaaValueChartDataQuery : Query<GetLaaValueChartDataQuery.Data, GetLaaValueChartDataQuery.Data, Operation.Variables> {
    /**
     * Input.absent() means the argument is not sent, which Apollo treats differently from an
     * explicit null.
     */
    private val similarity: Input<Double?> = Input.absent()


}
