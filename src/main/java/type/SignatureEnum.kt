package type

import com.apollographql.apollo.api.EnumValue

/**
 * The sources name none of the schema's signature values: they reach the app only as the strings
 * of getSignatures, and are sent back as these. The values are those the back-end replacement's
 * signatures list serves.
 */
enum class SignatureEnum(
  override val rawValue: String
) : EnumValue {
  SIGNED("SIGNED"),
  MONOGRAMMED("MONOGRAMMED"),
  DATED("DATED"),
  INSCRIBED("INSCRIBED"),
  STAMPED("STAMPED"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): SignatureEnum = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
