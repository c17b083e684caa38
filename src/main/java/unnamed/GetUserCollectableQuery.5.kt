/*
 * Defines a GraphQL query that fetches one user collectable by integer id, with its comment,
 * prices, quantity and nested material, currency and auction house fields.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The id corresponds to the non-null Int! argument $id declared in QUERY_DOCUMENT.
 */
class GetUserCollectableQuery(val id: Int) :
    Query<GetUserCollectableQuery.Data, GetUserCollectableQuery.Data, Operation.Variables> {




  companion object {
    /**
     * The ${'$'} form writes a literal dollar sign so $id is not read as a Kotlin template, and
     * trimMargin strips each line through its | so no source indentation remains.
     */
    val QUERY_DOCUMENT: String = """
        |query getUserCollectable(${'$'}id: Int!) {
        |  userCollectable(id: ${'$'}id) {
        |    __typename
        |    comment
        |    oficialPrice
        |    acquisitionPrice
        |    quantity
        |    material {
        |      __typename
        |      id
        |      name
        |      label
        |    }
        |    currency {
        |      __typename
        |      code
        |      symbol
        |    }
        |    auction_house {
        |      __typename
        |      id
        |      name
        |    }
        |  }
        |}
        |""".trimMargin()

    /**
     * The returned name matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getUserCollectable"
    }
  }
}
