package type

import com.apollographql.apollo.api.EnumValue

/**
 * The sources name none of the schema's signature values (they reach the app only as the strings
 * of getSignatures), so only the fallback is listed here.
 */
enum class SignatureEnum(
  override val rawValue: String
) : EnumValue {
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): SignatureEnum = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
