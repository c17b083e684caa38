/*
 * Defines one Apollo GraphQL query that fetches a user's miniature instance by id, together with
 * the data classes that turn the response into typed Kotlin objects and write those objects back
 * out. Parsing starts at responseFieldMapper, goes to Data, then to User, then to each element of
 * its miniature_instance list. Each element is dispatched on its __typename and then descends into
 * Revision, Miniature and their leaf types, such as Scale, Sculptor and Range. Each data class
 * keeps a private RESPONSE_FIELDS array that its companion invoke (reading) and its marshaller
 * (writing) share by index. The query text, the field arrays and the variable map must name the
 * same fields and the same variable.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The Apollo Query for a single request. The constructor's id is the only variable, and Data is
 * both the parsed and the wrapped result type. The class supplies the document, the operation
 * name, the variables and the root mapper that the client uses to parse the response.
 */
class GetUserCollectableQuery(val id: Int) : Query<GetUserCollectableQuery.Data, GetUserCollectableQuery.Data, Operation.Variables> {

  companion object {
    /**
     * operationId() returns this value. Because it is a const, Kotlin inlines it at use sites, so
     * code compiled against the old value keeps that value until it is rebuilt.
     */
    const val OPERATION_ID: String = "operation-id-placeholder"

    /**
     * Built once, when the companion is initialised. Inside the raw string, ${'$'} is a template
     * that yields a literal dollar sign, so ${'$'}id becomes the GraphQL variable $id; a bare $id
     * would be read as a Kotlin template. trimMargin removes everything up to and including each
     * leading "|", and minify then compacts the text. The field names selected here must match the
     * names in the RESPONSE_FIELDS arrays below, because the parsers read the response by those
     * names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetUserCollectable(${'$'}id: Int!) {
      |  user {
      |    miniature_instance(id: ${'$'}id) {
      |      __typename
      |      id
      |      personal_id
      |      quantity
      |      note
      |      extra
      |      revision {
      |        __typename
      |        id
      |        name
      |        release_date
      |        comment
      |        height
      |        material { __typename id name label description }
      |        catalog_number
      |        sculptor { __typename id verbose_name company }
      |        scale { __typename id name label notice }
      |        images { __typename id originalUrl thumbnailS3PresignedUrl s3PresignedUrl largeS3PresignedUrl mediumS3PresignedUrl }
      |        damage { __typename id name label }
      |        provenance { __typename id location owner yearFrom yearTo isUpToPresent }
      |      }
      |      miniature {
      |        __typename
      |        id
      |        name
      |        mini_id
      |        manufacturer { __typename id name country url }
      |        sculptors { __typename id verbose_name company }
      |        ranges {
      |          __typename
      |          id
      |          name
      |          owner { __typename username }
      |          show_period
      |          scales { __typename id name label notice }
      |          file { __typename originalUri someOtherUri nextUri }
      |        }
      |      }
      |    }
      |    MiniatureInstance2 { edges { node { id Revision { height } } } }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * A single shared object returned by name(). Its text matches the operation name declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetUserCollectable"
    }
  }

  /**
   * The annotation silences the class-naming warning for the underscored name. User stores
   * elements of this base type and writes each one through the abstract marshaller, without
   * knowing which subtype it holds.
   */
  @Suppress("ClassName")
  sealed class Miniature_instance {
    abstract fun marshaller(): ResponseFieldMarshaller

    companion object {
      /**
       * Holds only __typename, which is all the dispatcher needs to read before choosing a
       * subtype. It is separate from each subtype's own array.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      // The concrete type is chosen by the reported __typename
      operator fun invoke(reader: ResponseReader): Miniature_instance {
        // The !! throws NullPointerException when the response carries no __typename. A missing
        // typename therefore fails the parse instead of falling back to OtherMiniatureInstance.
        val typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // Only the exact string "MiniatureInstance" selects MiniatureInstance. Any other typename
        // falls back to OtherMiniatureInstance, including one that differs only in case or
        // underscores. The same reader is passed on, and the chosen type reads __typename again
        // from it.
        return when(typename) {
          "MiniatureInstance" -> MiniatureInstance(reader)
          else -> OtherMiniatureInstance(reader)
        }
      }
    }
  }

  /**
   * Fallback shape for any typename other than "MiniatureInstance". It keeps only these four
   * fields, so note, extra, revision and miniature in the response are not read into it.
   */
  data class OtherMiniatureInstance(
    val __typename: String,
    val id: Int?,
    val quantity: Int?,
    val personal_id: String?
  ) : Miniature_instance() {
    /**
     * The indexes follow this class's own RESPONSE_FIELDS, where quantity is 2 and personal_id is
     * 3. MiniatureInstance orders those two the other way round, so index lines must not be copied
     * between the two classes.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@OtherMiniatureInstance.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@OtherMiniatureInstance.id)
      writer.writeInt(RESPONSE_FIELDS[2], this@OtherMiniatureInstance.quantity)
      writer.writeString(RESPONSE_FIELDS[3], this@OtherMiniatureInstance.personal_id)
    }

    companion object {
      /**
       * The fourth argument of each factory marks the field optional. Only __typename is false,
       * which matches its non-null property and the !! in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forInt("quantity", "quantity", null, true, null),
          ResponseField.forString("personal_id", "personal_id", null, true, null)
          )

      /**
       * Each read looks up one entry of RESPONSE_FIELDS. A field that is null in the response
       * gives null, which the nullable properties accept.
       */
      operator fun invoke(reader: ResponseReader): OtherMiniatureInstance {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val quantity = reader.readInt(RESPONSE_FIELDS[2])
        val personal_id = reader.readString(RESPONSE_FIELDS[3])
        return OtherMiniatureInstance(
          __typename = __typename,
          id = id,
          quantity = quantity,
          personal_id = personal_id
        )
      }
    }
  }

  /**
   * Full shape, selected when __typename is exactly "MiniatureInstance". The default typename
   * applies only when this class is constructed by hand. invoke always replaces it with the value
   * from the response.
   */
  data class MiniatureInstance(
    val __typename: String = "MiniatureInstance",
    val id: Int?,
    val personal_id: String?,
    val quantity: Int?,
    val note: String?,
    val extra: Boolean?,
    val revision: Revision?,
    val miniature: Miniature?
  ) : Miniature_instance() {
    /**
     * Nested objects are written through their own marshallers. A null revision or miniature
     * becomes null through ?. and is written as a null object, the counterpart of readObject
     * returning null when reading.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@MiniatureInstance.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@MiniatureInstance.id)
      writer.writeString(RESPONSE_FIELDS[2], this@MiniatureInstance.personal_id)
      writer.writeInt(RESPONSE_FIELDS[3], this@MiniatureInstance.quantity)
      writer.writeString(RESPONSE_FIELDS[4], this@MiniatureInstance.note)
      writer.writeBoolean(RESPONSE_FIELDS[5], this@MiniatureInstance.extra)
      writer.writeObject(RESPONSE_FIELDS[6], this@MiniatureInstance.revision?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], this@MiniatureInstance.miniature?.marshaller())
    }

    companion object {
      /**
       * The two forObject entries mark nested selections. Their contents are described by the
       * RESPONSE_FIELDS of Revision and Miniature, not here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("personal_id", "personal_id", null, true, null),
          ResponseField.forInt("quantity", "quantity", null, true, null),
          ResponseField.forString("note", "note", null, true, null),
          ResponseField.forBoolean("extra", "extra", null, true, null),
          ResponseField.forObject("revision", "revision", null, true, null),
          ResponseField.forObject("miniature", "miniature", null, true, null)
          )

      /**
       * The order of reads matches the order of the array entries, and each entry's index is used
       * again in marshaller, so adding a field means adding it to the array, to this method and to
       * marshaller.
       */
      operator fun invoke(reader: ResponseReader): MiniatureInstance {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val personal_id = reader.readString(RESPONSE_FIELDS[2])
        val quantity = reader.readInt(RESPONSE_FIELDS[3])
        val note = reader.readString(RESPONSE_FIELDS[4])
        val extra = reader.readBoolean(RESPONSE_FIELDS[5])
        // readObject passes the lambda a reader scoped to the nested revision object, so Revision
        // reads its fields relative to that object. A null revision gives null.
        val revision = reader.readObject<Revision>(RESPONSE_FIELDS[6]) { Revision(it) }
        val miniature = reader.readObject<Miniature>(RESPONSE_FIELDS[7]) { Miniature(it) }
        return MiniatureInstance(
          __typename = __typename,
          id = id,
          personal_id = personal_id,
          quantity = quantity,
          note = note,
          extra = extra,
          revision = revision,
          miniature = miniature
        )
      }
    }
  }

  /**
   * The full revision under a miniature instance. The images, damage and provenance lists may each
   * be null and may contain null elements, and both levels of null are kept through reading and
   * writing.
   */
  data class Revision(
    val __typename: String = "Revision",
    val id: Int?,
    val name: String?,
    val release_date: Any?,
    val comment: String?,
    val height: Float?,
    val material: Material?,
    val catalog_number: String?,
    val sculptor: Sculptor?,
    val scale: Scale?,
    val images: List<Image?>?,
    val damage: List<Damage?>?,
    val provenance: List<Provenance?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Revision.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Revision.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Revision.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Revision.release_date?.toString())
      writer.writeString(RESPONSE_FIELDS[4], this@Revision.comment)
      // height is widened back to Double because the field is declared with forDouble. The Float
      // stored by invoke has already lost precision, as the example at the read shows.
      writer.writeDouble(RESPONSE_FIELDS[5], this@Revision.height?.toDouble())
      writer.writeObject(RESPONSE_FIELDS[6], this@Revision.material?.marshaller())
      writer.writeString(RESPONSE_FIELDS[7], this@Revision.catalog_number)
      writer.writeObject(RESPONSE_FIELDS[8], this@Revision.sculptor?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[9], this@Revision.scale?.marshaller())
      // The lambda writes one object per element, and a null element is written as null through
      // item?.marshaller(). When images is null, forEach is skipped and no elements are written.
      writer.writeList(RESPONSE_FIELDS[10], this@Revision.images) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[11], this@Revision.damage) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[12], this@Revision.provenance) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
    }

    companion object {
      /**
       * Thirteen entries in the order that marshaller and invoke use them. release_date is
       * declared as a plain string field and height as a double field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("release_date", "release_date", null, true, null),
          ResponseField.forString("comment", "comment", null, true, null),
          ResponseField.forDouble("height", "height", null, true, null),
          ResponseField.forObject("material", "material", null, true, null),
          ResponseField.forString("catalog_number", "catalog_number", null, true, null),
          ResponseField.forObject("sculptor", "sculptor", null, true, null),
          ResponseField.forObject("scale", "scale", null, true, null),
          ResponseField.forList("images", "images", null, true, null),
          ResponseField.forList("damage", "damage", null, true, null),
          ResponseField.forList("provenance", "provenance", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Revision {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        // Read as a String and stored in the Any? property, so callers that expect another type
        // must convert it themselves.
        val release_date = reader.readString(RESPONSE_FIELDS[3])
        val comment = reader.readString(RESPONSE_FIELDS[4])
        // The double from the response is narrowed to Float. For example, 0.1 becomes 0.1f, which
        // marshaller widens back to 0.10000000149011612, so a read followed by a write does not
        // reproduce the exact number.
        val height = reader.readDouble(RESPONSE_FIELDS[5])?.toFloat()
        val material = reader.readObject<Material>(RESPONSE_FIELDS[6]) { Material(it) }
        val catalog_number = reader.readString(RESPONSE_FIELDS[7])
        val sculptor = reader.readObject<Sculptor>(RESPONSE_FIELDS[8]) { Sculptor(it) }
        val scale = reader.readObject<Scale>(RESPONSE_FIELDS[9]) { Scale(it) }
        // readList gives the lambda one item reader per element, and readObject on that item
        // builds an Image from that element alone. damage and provenance below follow the same
        // pattern.
        val images = reader.readList<Image>(RESPONSE_FIELDS[10]) { item ->
          item.readObject<Image> { Image(it) }
        }
        val damage = reader.readList<Damage>(RESPONSE_FIELDS[11]) { item ->
          item.readObject<Damage> { Damage(it) }
        }
        val provenance = reader.readList<Provenance>(RESPONSE_FIELDS[12]) { item ->
          item.readObject<Provenance> { Provenance(it) }
        }
        return Revision(
          __typename = __typename,
          id = id,
          name = name,
          release_date = release_date,
          comment = comment,
          height = height,
          material = material,
          catalog_number = catalog_number,
          sculptor = sculptor,
          scale = scale,
          images = images,
          damage = damage,
          provenance = provenance
        )
      }
    }
  }

  /**
   * Follows the same read and write pattern as the other leaf types. Mapper exposes invoke as a
   * ResponseFieldMapper, so a caller can parse a Retailer object on its own.
   */
  data class Retailer(
    val __typename: String = "Retailer",
    val id: Int?,
    val name: String?,
    val memo: String?,
    val country: String?,
    val url: String?
  ) {
    /**
     * Each write uses the same index as the matching read in invoke, so the entries of
     * RESPONSE_FIELDS, the reads and the writes must stay aligned.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Retailer.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Retailer.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Retailer.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Retailer.memo)
      writer.writeString(RESPONSE_FIELDS[4], this@Retailer.country)
      writer.writeString(RESPONSE_FIELDS[5], this@Retailer.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("memo", "memo", null, true, null),
          ResponseField.forString("country", "country", null, true, null),
          ResponseField.forString("url", "url", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Retailer {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val memo = reader.readString(RESPONSE_FIELDS[3])
        val country = reader.readString(RESPONSE_FIELDS[4])
        val url = reader.readString(RESPONSE_FIELDS[5])
        return Retailer(
          __typename = __typename,
          id = id,
          name = name,
          memo = memo,
          country = country,
          url = url
        )
      }

      /**
       * Wraps the companion invoke in a ResponseFieldMapper. Inside the lambda, invoke(it)
       * resolves to this companion's operator invoke, so the mapper builds a Retailer from the
       * given reader.
       */
      fun Mapper(): ResponseFieldMapper<Retailer> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Read from Miniature.manufacturer. The default typename is used only when an instance is built
   * by hand; invoke stores whatever typename the response carried.
   */
  data class Manufacturer(
    val __typename: String = "Manufacturer",
    val id: Int?,
    val name: String?,
    val country: String?,
    val url: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Manufacturer.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Manufacturer.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Manufacturer.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Manufacturer.country)
      writer.writeString(RESPONSE_FIELDS[4], this@Manufacturer.url)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("country", "country", null, true, null),
          ResponseField.forString("url", "url", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Manufacturer {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val country = reader.readString(RESPONSE_FIELDS[3])
        val url = reader.readString(RESPONSE_FIELDS[4])
        return Manufacturer(
          __typename = __typename,
          id = id,
          name = name,
          country = country,
          url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<Manufacturer> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Used both for Revision.scale (a single object) and for Range.scales (a list), so a change to
   * its fields changes the parsed shape in both places.
   */
  data class Scale(
    val __typename: String = "Scale",
    val id: Int?,
    val name: String?,
    val label: String?,
    val notice: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Scale.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Scale.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Scale.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Scale.label)
      writer.writeString(RESPONSE_FIELDS[4], this@Scale.notice)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forString("notice", "notice", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Scale {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val label = reader.readString(RESPONSE_FIELDS[3])
        val notice = reader.readString(RESPONSE_FIELDS[4])
        return Scale(
          __typename = __typename,
          id = id,
          name = name,
          label = label,
          notice = notice
        )
      }

      fun Mapper(): ResponseFieldMapper<Scale> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Owner and File are declared inside Range, so File here means Range.File and not java.io.File,
   * which is not imported. Elsewhere in the file, code must qualify them as Range.Owner and
   * Range.File.
   */
  data class Range(
    val __typename: String = "Range",
    val id: Int?,
    val name: String?,
    val owner: Owner?,
    val show_period: Boolean?,
    val scales: List<Scale?>?,
    val file: File?
  ) {
    /**
     * The default typename "User" is used only for instances built by hand. invoke stores the
     * typename the response reports.
     */
    data class Owner(
      val __typename: String = "User",
      val username: String?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Owner.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Owner.username)
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("username", "username", null, true, null)
            )

        operator fun invoke(reader: ResponseReader): Owner {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val username = reader.readString(RESPONSE_FIELDS[1])
          return Owner(
            __typename = __typename,
            username = username
          )
        }

        fun Mapper(): ResponseFieldMapper<Owner> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    /**
     * The default typename "ModelFile" is used only for instances built by hand. The three URI
     * strings are passed through as text, without parsing or checks.
     */
    data class File(
      val __typename: String = "ModelFile",
      val originalUri: String?,
      val someOtherUri: String?,
      val nextUri: String?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@File.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@File.originalUri)
        writer.writeString(RESPONSE_FIELDS[2], this@File.someOtherUri)
        writer.writeString(RESPONSE_FIELDS[3], this@File.nextUri)
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("originalUri", "originalUri", null, true, null),
            ResponseField.forString("someOtherUri", "someOtherUri", null, true, null),
            ResponseField.forString("nextUri", "nextUri", null, true, null)
            )

        operator fun invoke(reader: ResponseReader): File {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val originalUri = reader.readString(RESPONSE_FIELDS[1])
          val someOtherUri = reader.readString(RESPONSE_FIELDS[2])
          val nextUri = reader.readString(RESPONSE_FIELDS[3])
          return File(
            __typename = __typename,
            originalUri = originalUri,
            someOtherUri = someOtherUri,
            nextUri = nextUri
          )
        }

        fun Mapper(): ResponseFieldMapper<File> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    /**
     * scales is written as a list whose elements use Scale.marshaller, and the nested owner and
     * file objects go through Range.Owner and Range.File.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Range.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Range.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Range.name)
      writer.writeObject(RESPONSE_FIELDS[3], this@Range.owner?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[4], this@Range.show_period)
      writer.writeList(RESPONSE_FIELDS[5], this@Range.scales) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[6], this@Range.file?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forObject("owner", "owner", null, true, null),
          ResponseField.forBoolean("show_period", "show_period", null, true, null),
          ResponseField.forList("scales", "scales", null, true, null),
          ResponseField.forObject("file", "file", null, true, null)
          )

      /**
       * Delegates nested parsing to Range.Owner, Scale and Range.File through readObject and
       * readList. An owner or file that is null in the response leaves the property null.
       */
      operator fun invoke(reader: ResponseReader): Range {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val owner = reader.readObject<Owner>(RESPONSE_FIELDS[3]) { Owner(it) }
        val show_period = reader.readBoolean(RESPONSE_FIELDS[4])
        val scales = reader.readList<Scale>(RESPONSE_FIELDS[5]) { item ->
          item.readObject<Scale> { Scale(it) }
        }
        val file = reader.readObject<File>(RESPONSE_FIELDS[6]) { File(it) }
        return Range(
          __typename = __typename,
          id = id,
          name = name,
          owner = owner,
          show_period = show_period,
          scales = scales,
          file = file
        )
      }

      fun Mapper(): ResponseFieldMapper<Range> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Read from Revision.material. It has the same shape and the same pattern as Scale but is a
   * separate type, so the two can change independently.
   */
  data class Material(
    val __typename: String = "Material",
    val id: Int?,
    val name: String?,
    val label: String?,
    val description: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Material.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Material.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Material.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Material.label)
      writer.writeString(RESPONSE_FIELDS[4], this@Material.description)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forString("description", "description", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Material {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val label = reader.readString(RESPONSE_FIELDS[3])
        val description = reader.readString(RESPONSE_FIELDS[4])
        return Material(
          __typename = __typename,
          id = id,
          name = name,
          label = label,
          description = description
        )
      }

      fun Mapper(): ResponseFieldMapper<Material> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }


  /**
   * Used both for Revision.sculptor (a single object) and for Miniature.sculptors (a list), so its
   * RESPONSE_FIELDS define both selections.
   */
  data class Sculptor(
    val __typename: String = "Sculptor",
    val id: Int?,
    val verbose_name: String?,
    val company: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Sculptor.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Sculptor.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Sculptor.verbose_name)
      writer.writeString(RESPONSE_FIELDS[3], this@Sculptor.company)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("verbose_name", "verbose_name", null, true, null),
          ResponseField.forString("company", "company", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Sculptor {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val verbose_name = reader.readString(RESPONSE_FIELDS[2])
        val company = reader.readString(RESPONSE_FIELDS[3])
        return Sculptor(
          __typename = __typename,
          id = id,
          verbose_name = verbose_name,
          company = company
        )
      }

      fun Mapper(): ResponseFieldMapper<Sculptor> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * The catalogue side of an instance. manufacturer is a single object, while sculptors and ranges
   * are lists whose elements may be null.
   */
  data class Miniature(
    val __typename: String = "Miniature",
    val id: Int?,
    val name: String?,
    val mini_id: String?,
    val manufacturer: Manufacturer?,
    val sculptors: List<Sculptor?>?,
    val ranges: List<Range?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Miniature.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Miniature.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Miniature.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Miniature.mini_id)
      writer.writeObject(RESPONSE_FIELDS[4], this@Miniature.manufacturer?.marshaller())
      writer.writeList(RESPONSE_FIELDS[5], this@Miniature.sculptors) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
      // Each Range element is written through Range.marshaller, which in turn writes its owner,
      // scales and file.
      writer.writeList(RESPONSE_FIELDS[6], this@Miniature.ranges) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("mini_id", "mini_id", null, true, null),
          ResponseField.forObject("manufacturer", "manufacturer", null, true, null),
          ResponseField.forList("sculptors", "sculptors", null, true, null),
          ResponseField.forList("ranges", "ranges", null, true, null)
          )

      /**
       * Unlike the leaf types, this companion has no Mapper, so it is reached only through
       * readObject calls from MiniatureInstance.
       */
      operator fun invoke(reader: ResponseReader): Miniature {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val mini_id = reader.readString(RESPONSE_FIELDS[3])
        val manufacturer = reader.readObject<Manufacturer>(RESPONSE_FIELDS[4]) { Manufacturer(it) }
        val sculptors = reader.readList<Sculptor>(RESPONSE_FIELDS[5]) { item ->
          item.readObject<Sculptor> { Sculptor(it) }
        }
        val ranges = reader.readList<Range>(RESPONSE_FIELDS[6]) { item ->
          item.readObject<Range> { Range(it) }
        }
        return Miniature(
          __typename = __typename,
          id = id,
          name = name,
          mini_id = mini_id,
          manufacturer = manufacturer,
          sculptors = sculptors,
          ranges = ranges
        )
      }
    }
  }



  /**
   * The body of the user field. miniature_instance holds elements of either subtype, and
   * MiniatureInstance2 holds the edges and nodes selection.
   */
  data class User(
    val miniature_instance: List<Miniature_instance?>?,
    val MiniatureInstance2: MiniatureInstance2?
  ) {
    data class MiniatureInstance2(
      val edges: List<Edge?>?
    ) {
      data class Edge(
        val node: Node?
      ) {
        /**
         * Inside Node, the type name Revision resolves to Edge.Revision, the height-only class,
         * because the nested class of the enclosing Edge is found before the outer
         * GetUserCollectableQuery.Revision. The fields have no __typename, matching the selection
         * in the query.
         */
        data class Node(
          val id: Int?,
          val Revision: Revision?
        ) {
          fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeInt(RESPONSE_FIELDS[0], this@Node.id)
            writer.writeObject(RESPONSE_FIELDS[1], this@Node.Revision?.marshaller())
          }

          companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forObject("Revision", "Revision", null, true, null)
                )

            operator fun invoke(reader: ResponseReader): Node {
              val id = reader.readInt(RESPONSE_FIELDS[0])
              // Revision(it) calls Edge.Revision's companion for the same reason. The local is
              // lower case, which keeps it distinct from the property named Revision.
              val revision = reader.readObject<Revision>(RESPONSE_FIELDS[1]) { Revision(it) }
              return Node(
                id = id,
                Revision = revision
              )
            }
          }
        }

        /**
         * A separate height-only type with the same Double to Float narrowing as the outer
         * Revision. A change to one of the two does not affect the other.
         */
        data class Revision(
          val height: Float?
        ) {
          fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeDouble(RESPONSE_FIELDS[0], this@Revision.height?.toDouble())
          }

          companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forDouble("height", "height", null, true, null)
                )

            operator fun invoke(reader: ResponseReader): Revision {
              val height = reader.readDouble(RESPONSE_FIELDS[0])?.toFloat()
              return Revision(height = height)
            }
          }
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], this@Edge.node?.marshaller())
        }

        companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("node", "node", null, true, null)
              )

          operator fun invoke(reader: ResponseReader): Edge {
            // A null node in the response gives an Edge whose node is null, not a null Edge.
            val node = reader.readObject<Node>(RESPONSE_FIELDS[0]) { Node(it) }
            return Edge(node = node)
          }
        }
      }

      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeList(RESPONSE_FIELDS[0], this@MiniatureInstance2.edges) { value, listItemWriter ->
          value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forList("edges", "edges", null, true, null)
            )

        operator fun invoke(reader: ResponseReader): MiniatureInstance2 {
          // Each list element gets its own item reader and becomes an Edge. A null edges field
          // leaves edges null.
          val edges = reader.readList<Edge>(RESPONSE_FIELDS[0]) { item ->
            item.readObject<Edge> { Edge(it) }
          }
          return MiniatureInstance2(edges = edges)
        }
      }
    }

    /**
     * Each list element is written through the abstract Miniature_instance.marshaller, so each
     * subtype writes only the fields it holds.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@User.miniature_instance) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[1], this@User.MiniatureInstance2?.marshaller())
    }

    companion object {
      /**
       * The arguments map marks the id argument as a Variable named "id". Its value is then taken
       * from variables().valueMap() under that key, so GetUserCollectableQuery(7) resolves it to
       * 7. Renaming the key here, in valueMap, or the $id in the query breaks the link.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("miniature_instance", "miniature_instance", mapOf<String, Any>(
            "id" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "id")), true, null),
          ResponseField.forObject("MiniatureInstance2", "MiniatureInstance2", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): User {
        // Each element goes through Miniature_instance's companion invoke, so every element picks
        // its subtype by its own __typename.
        val miniature_instance = reader.readList<Miniature_instance>(RESPONSE_FIELDS[0]) { item ->
          item.readObject<Miniature_instance> { Miniature_instance(it) }
        }
        // The local is lower case so that it is not confused with the MiniatureInstance2 type it
        // constructs.
        val miniatureInstance2 = reader.readObject<MiniatureInstance2>(RESPONSE_FIELDS[1]) { MiniatureInstance2(it) }
        return User(
          miniature_instance = miniature_instance,
          MiniatureInstance2 = miniatureInstance2
        )
      }
    }
  }

  /**
   * The root of the result. user is null when the response's user field is null, and every deeper
   * value is reached through it.
   */
  data class Data(
    val user: User?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.user?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("user", "user", null, true, null)
          )

      /**
       * Reads the single user field from the root reader and starts the descent into User. This is
       * the same path that responseFieldMapper and Mapper use.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val user = reader.readObject<User>(RESPONSE_FIELDS[0]) { User(it) }
        return Data(user = user)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Returns the compile-time OPERATION_ID, the same value for every instance.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Both valueMap and marshaller use the key "id" and the same constructor value. valueMap
   * resolves field arguments, while marshaller serialises the variables sent with the request, so
   * the two must stay in agreement.
   */
  override fun variables(): Variables = object : Variables() {
    override fun valueMap(): Map<String, Any?> = mapOf("id" to this@GetUserCollectableQuery.id)

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeInt("id", this@GetUserCollectableQuery.id)
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * D and T are both Data, so the parsed data is returned unchanged, and a null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The client's entry point for parsing. The root reader is passed to Data's companion invoke,
   * which reads user and descends through the nested types.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }
}
