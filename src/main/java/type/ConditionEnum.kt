/*
 * Enumerates item condition values, each paired with the exact string sent over GraphQL.
 */
package type

import com.apollographql.apollo.api.EnumValue

enum class ConditionEnum(override val rawValue: String) : EnumValue {
	PRISTINE("PRISTINE"),
	EXCELLENT("EXCELLENT"),
	VERY_GOOD("VERY_GOOD"),
	GOOD("GOOD"),
	FAIR("FAIR"),
	POOR("POOR"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		fun safeValueOf(rawValue: String): ConditionEnum {
			// Matches the exact, case-sensitive string; any unmatched string yields UNKNOWN__.
			return values().find { it.rawValue == rawValue } ?: UNKNOWN__
		}
	}
}
