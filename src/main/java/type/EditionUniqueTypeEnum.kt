/*
 * Enumerates unique-versus-edition kinds, with UNKNOWN__ for unrecognised strings.
 */
package type

import com.apollographql.apollo.api.EnumValue

enum class EditionUniqueTypeEnum(override val rawValue: String) : EnumValue {
	/**
	 * The wire strings are mixed case, unlike the constant names.
	 */
	UNIQUE("Unique"),
	EDITION("Edition"),
	UNKNOWN__("UNKNOWN__");

	companion object {
		fun safeValueOf(rawValue: String): EditionUniqueTypeEnum {
			return values().find { it.rawValue == rawValue } ?: UNKNOWN__
		}
	}
}
