/*
 * Defines a GraphQL query that fetches one user collectable by integer id, with its measurement
 * unit, category, currency, category groups and sales records. The data class carries the single
 * id variable, and the companion object holds the fixed query text and operation name.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * The id fills the $id variable, which the query text declares as a non-null Int.
 */
data class GetUserCollectableQuery(val id: Int) :
    Query<GetUserCollectableQuery.Data, GetUserCollectableQuery.Data, Operation.Variables> {



    companion object {
        /**
         * The ${'$'} form emits a literal dollar sign, so Kotlin does not read $id as a string
         * template. trimMargin then strips each line up to its leading pipe. Every selection set
         * asks for __typename.
         */
        val QUERY_DOCUMENT: String = """
      |query GetUserCollectable(${'$'}id: Int!) {
      |  getUserCollectable(id: ${'$'}id) {
      |    __typename
      |    id
      |    measurementUnitObject {
      |      __typename
      |      id
      |      isTimeMeasurement
      |      name
      |      suffix
      |    }
      |    name
      |    isConsumable
      |    stock
      |    value
      |    valueUsd
      |    image
      |    icon
      |    description
      |    color
      |    onSale
      |    itemsSold
      |    caloriesPerUnit
      |    categoryObject {
      |      __typename
      |      id
      |      name
      |      lightBackgroundColor
      |      darkBackgroundColor
      |      lightColor
      |      darkColor
      |      default
      |      parentCategoryId
      |    }
      |    currencyObject {
      |      __typename
      |      code
      |      symbol
      |    }
      |    categoryGroups {
      |      __typename
      |      id
      |    }
      |    sales {
      |      __typename
      |      id
      |      currencyObject {
      |        __typename
      |        code
      |        symbol
      |      }
      |      date
      |      type
      |      value
      |      valueUsd
      |      location
      |      auctionHouseId
      |      auctionHouseName
      |      sellerName
      |      isValueUnknown
      |    }
      |  }
      |}
      """.trimMargin()

        /**
         * The returned name matches the operation name written in the query text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetUserCollectable"
        }
    }
}
