/*
 * Defines the GraphQL input used to create an artist. Every property starts as absent, and the
 * marshaller writes only the properties a caller has defined, so absent ones are left out of the
 * request.
 */
package type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class InputCreateArtist(
    val name: Input<String?> = Input.absent(),
    val nationality: Input<String?> = Input.absent(),
    val bio: Input<String?> = Input.absent(),
    val birth: Input<Int?> = Input.absent(),
    val death: Input<Int?> = Input.absent(),
    val longBio: Input<String?> = Input.absent(),
    val qualifier: Input<String?> = Input.absent(),
    val photoId: Input<Int?> = Input.absent(),
    val instagramName: Input<String?> = Input.absent(),
    val byRetool: Input<Boolean?> = Input.absent()
) : InputType {
  /**
   * Each property is checked on its own. An explicitly null value still counts as defined and is
   * written, while an absent one is skipped, so setting only name writes a single entry. birth,
   * death and photoId are written as ints, and byRetool as a boolean.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (name.defined) {
      writer.writeString("name", name.value)
    }
    if (nationality.defined) {
      writer.writeString("nationality", nationality.value)
    }
    if (bio.defined) {
      writer.writeString("bio", bio.value)
    }
    if (birth.defined) {
      writer.writeInt("birth", birth.value)
    }
    if (death.defined) {
      writer.writeInt("death", death.value)
    }
    if (longBio.defined) {
      writer.writeString("longBio", longBio.value)
    }
    if (qualifier.defined) {
      writer.writeString("qualifier", qualifier.value)
    }
    if (photoId.defined) {
      writer.writeInt("photoId", photoId.value)
    }
    if (instagramName.defined) {
      writer.writeString("instagramName", instagramName.value)
    }
    if (byRetool.defined) {
      writer.writeBoolean("byRetool", byRetool.value)
    }
  }
}
