/*
 * Enumerates edition kinds with their GraphQL wire strings, falling back to UNKNOWN__ on lookup.
 */
package type

import com.apollographql.apollo.api.EnumValue

enum class EditionTypeEnum(override val rawValue: String) : EnumValue {
	LIMITED("LIMITED"),
	ARTIST_PROOF("ARTIST_PROOF"),
	PRINTERS_PROOF("PRINTERS_PROOF"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		fun safeValueOf(rawValue: String): EditionTypeEnum {
			// Scans every constant in declaration order.
			return values().find { it.rawValue == rawValue } ?: UNKNOWN__
		}
	}
}
