/*
 * Lists the manual estimate kinds exchanged with the GraphQL API, each tied to its wire string.
 */
package type

import com.apollographql.apollo.api.EnumValue

enum class ManualEstimateTypeEnum(
  override val rawValue: String
) : EnumValue {
  ACQUIRED("ACQUIRED"),
  APPRAISAL("APPRAISAL"),
  COLLECTABLE_SALE("COLLECTABLE_SALE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * An unmatched string such as "OTHER" maps to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): ManualEstimateTypeEnum = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
