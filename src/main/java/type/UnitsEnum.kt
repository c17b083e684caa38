/*
 * Lists the schema's length units; safeValueOf turns any unmatched raw string, such as FEET, into
 * UNKNOWN__.
 */
package type

import com.apollographql.apollo.api.EnumValue

enum class UnitsEnum(
  override val rawValue: String
) : EnumValue {
  INCHES("INCHES"),
  CM("CM"),
  MM("MM"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): UnitsEnum = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
