/*
 * Makes Apollo's internal SimpleOperationResponseParser available under this package.
 */
package unnamed

typealias SimpleOperationResponseParser = com.apollographql.apollo.api.internal.SimpleOperationResponseParser
