/*
 * Lists the selectable price sources exchanged with the GraphQL API, each tied to its wire string.
 */
package type

import com.apollographql.apollo.api.EnumValue

enum class SelectedPriceTypeEnum(
  override val rawValue: String
) : EnumValue {
  MACHINE_ESTIMATE("MACHINE_ESTIMATE"),
  PREVIOUS_SALE_OR_APPRAISAL("PREVIOUS_SALE_OR_APPRAISAL"),
  MANUAL_PRICE("MANUAL_PRICE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Scans the values linearly for a matching rawValue; any unrecognised string, including an
     * empty one, falls back to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): SelectedPriceTypeEnum = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
