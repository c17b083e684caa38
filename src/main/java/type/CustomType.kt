/*
 * Maps the GraphQL custom scalars to Kotlin types for Apollo: Date becomes kotlin.Any, and Upload
 * becomes FileUpload.
 */
package type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
  DATE {
    override fun typeName(): String = "Date"

    override fun className(): String = "kotlin.Any"
  },

  UPLOAD {
    override fun typeName(): String = "Upload"

    override fun className(): String = "com.apollographql.apollo.api.FileUpload"
  }
}
