/*
 * Defines one GraphQL query for the Apollo runtime that fetches an artwork by an integer id and
 * maps the reply onto nested Kotlin data classes. To build a request, composeRequestBody passes
 * this operation to OperationRequestBodyComposer, which reads the query text from queryDocument()
 * and the single artworkId value from the variables object. A reply travels the other way: every
 * parse overload ends in SimpleOperationResponseParser, which uses responseFieldMapper to build
 * Data. Data, Artwork, Artist and Image each read their fields through a ResponseReader using a
 * private RESPONSE_FIELDS table, and each marshaller writes the same fields back in that table's
 * order.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * artworkId is the only constructor property, so two queries with the same id are equal under the
 * data class equals and hashCode.
 */
data class GetArtworkQuery(
	val artworkId: Int
) : Query<GetArtworkQuery.Data, GetArtworkQuery.Data, Operation.Variables> {
	/**
	 * Returns the text built once in the companion, so every instance sends the same document and
	 * only the variable value differs.
	 */
	override fun queryDocument(): String = QUERY_DOCUMENT

	override fun variables(): Operation.Variables = variables

	override fun name(): OperationName = OPERATION_NAME

	/**
	 * The parser calls this to turn the top-level reply object into Data; it takes the same path
	 * as Data.Mapper().
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

	/**
	 * All parse overloads end here: the ByteString forms wrap the bytes in an okio Buffer, and the
	 * forms without adapters use ScalarTypeAdapters.DEFAULT.
	 */
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
		parse(Buffer().write(byteString), scalarTypeAdapters)

	override fun parse(source: BufferedSource): Response<Data> =
		parse(source, ScalarTypeAdapters.DEFAULT)

	override fun parse(byteString: ByteString): Response<Data> =
		parse(byteString, ScalarTypeAdapters.DEFAULT)

	/**
	 * Both overloads without flags send the full query text with automatic persisted queries off;
	 * only the three-argument form lets a caller change either flag.
	 */
	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
		OperationRequestBodyComposer.compose(
			operation = this,
			autoPersistQueries = false,
			withQueryDocument = true,
			scalarTypeAdapters = scalarTypeAdapters
		)

	override fun composeRequestBody(): ByteString =
		OperationRequestBodyComposer.compose(
			operation = this,
			autoPersistQueries = false,
			withQueryDocument = true,
			scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
		)

	override fun composeRequestBody(
		autoPersistQueries: Boolean,
		withQueryDocument: Boolean,
		scalarTypeAdapters: ScalarTypeAdapters
	): ByteString =
		OperationRequestBodyComposer.compose(
			operation = this,
			autoPersistQueries = autoPersistQueries,
			withQueryDocument = withQueryDocument,
			scalarTypeAdapters = scalarTypeAdapters
		)

	/**
	 * Returns the fixed OPERATION_ID literal; nothing in this class computes it from
	 * QUERY_DOCUMENT.
	 */
	override fun operationId(): String = OPERATION_ID

	/**
	 * Data is both the raw and the wrapped result type in the Query type arguments, so wrapping
	 * returns its input unchanged and a null stays null.
	 */
	override fun wrapData(data: Data?): Data? = data

	/**
	 * Holds the image selection nested under artwork; every field except __typename may be null
	 * because its RESPONSE_FIELDS entry is marked optional.
	 */
	data class Image(
		val __typename: String = "Image",
		val id: Int?,
		val originalUrl: String?,
		val thumbnailS3PresignedUrl: String?,
		val mediumS3PresignedUrl: String?,
		val largeS3PresignedUrl: String?,
		val s3PresignedUrl: String?
	) {
		/**
		 * Writes the fields in RESPONSE_FIELDS index order, mirroring invoke below. Adding a field
		 * means adding it to the table, the constructor, this writer and invoke at the same index.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeInt(RESPONSE_FIELDS[1], id)
			writer.writeString(RESPONSE_FIELDS[2], originalUrl)
			writer.writeString(RESPONSE_FIELDS[3], thumbnailS3PresignedUrl)
			writer.writeString(RESPONSE_FIELDS[4], mediumS3PresignedUrl)
			writer.writeString(RESPONSE_FIELDS[5], largeS3PresignedUrl)
			writer.writeString(RESPONSE_FIELDS[6], s3PresignedUrl)
		}

		companion object {
			/**
			 * The fourth argument of each ResponseField factory is the optional flag; only
			 * __typename passes false, which is why invoke asserts that it is non-null.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forInt("id", "id", null, true, null),
				ResponseField.forString("originalUrl", "originalUrl", null, true, null),
				ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null, true, null),
				ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true, null),
				ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true, null),
				ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null)
			)

			/**
			 * Reads entries in table order; it is reached through Mapper() and through
			 * Artwork.invoke when the image key holds an object.
			 */
			operator fun invoke(reader: ResponseReader): Image {
				// The !! throws NullPointerException when the reply sends null for __typename, so
				// the whole parse fails instead of falling back to the constructor default.
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val id = reader.readInt(RESPONSE_FIELDS[1])
				val originalUrl = reader.readString(RESPONSE_FIELDS[2])
				val thumbnailS3PresignedUrl = reader.readString(RESPONSE_FIELDS[3])
				val mediumS3PresignedUrl = reader.readString(RESPONSE_FIELDS[4])
				val largeS3PresignedUrl = reader.readString(RESPONSE_FIELDS[5])
				val s3PresignedUrl = reader.readString(RESPONSE_FIELDS[6])
				return Image(
					__typename = __typename,
					id = id,
					originalUrl = originalUrl,
					thumbnailS3PresignedUrl = thumbnailS3PresignedUrl,
					mediumS3PresignedUrl = mediumS3PresignedUrl,
					largeS3PresignedUrl = largeS3PresignedUrl,
					s3PresignedUrl = s3PresignedUrl
				)
			}

			fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { Image(it) }
		}
	}

	/**
	 * Root of the reply: the single artwork key under the GraphQL data object, null when the
	 * server returns no artwork for the id.
	 */
	data class Data(
		val artwork: Artwork?
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeObject(RESPONSE_FIELDS[0], artwork?.marshaller())
		}

		companion object {
			/**
			 * The arguments map marks the artwork argument as a reference to the operation
			 * variable artworkId, which must match the key written by valueMap and the variable
			 * declared in QUERY_DOCUMENT.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forObject(
					"artwork",
					"artwork",
					mapOf<String, Any>(
						"artworkId" to mapOf(
							"kind" to "Variable",
							"variableName" to "artworkId"
						)
					),
					true,
					null
				)
			)

			operator fun invoke(reader: ResponseReader): Data {
				// The lambda builds an Artwork from the nested reader; a reply of artwork: null
				// gives Data(artwork = null), allowed because the field is optional.
				val artwork = reader.readObject<Artwork>(RESPONSE_FIELDS[0]) { Artwork(it) }
				return Data(
					artwork = artwork
				)
			}

			fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
		}
	}

	/**
	 * __typename comes last here, matching its position in the artist selection of QUERY_DOCUMENT
	 * and in RESPONSE_FIELDS.
	 */
	data class Artist(
		val name: String?,
		val modelVersion: String?,
		val supportedModelVersions: List<String?>?,
		val __typename: String = "Artist"
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], name)
			writer.writeString(RESPONSE_FIELDS[1], modelVersion)
			// Items are written one at a time, so a null element is passed to writeString as null;
			// when the list itself is null the safe call skips the loop.
			writer.writeList(RESPONSE_FIELDS[2], supportedModelVersions) { value, listItemWriter ->
				value?.forEach { listItemWriter.writeString(it) }
			}
			writer.writeString(RESPONSE_FIELDS[3], __typename)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forString("name", "name", null, true, null),
				ResponseField.forString("modelVersion", "modelVersion", null, true, null),
				ResponseField.forList("supportedModelVersions", "supportedModelVersions", null, true, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)

			operator fun invoke(reader: ResponseReader): Artist {
				val name = reader.readString(RESPONSE_FIELDS[0])
				val modelVersion = reader.readString(RESPONSE_FIELDS[1])
				// Each element is read with readString, so a reply of ["a", null] becomes
				// listOf("a", null).
				val supportedModelVersions = reader.readList<String>(RESPONSE_FIELDS[2]) { it.readString() }
				val __typename = reader.readString(RESPONSE_FIELDS[3])!!
				return Artist(
					name = name,
					modelVersion = modelVersion,
					supportedModelVersions = supportedModelVersions,
					__typename = __typename
				)
			}

			fun Mapper(): ResponseFieldMapper<Artist> = ResponseFieldMapper { Artist(it) }
		}
	}

	/**
	 * Fifteen fields, all nullable except __typename; the three estimated prices and the two
	 * momentum values are read as Double.
	 */
	data class Artwork(
		val artistId: Int?,
		val laaIds: List<Int?>?,
		val artist: Artist?,
		val conditionIn: String?,
		val creationYear: Int?,
		val currentEstimatedPrice: Double?,
		val currentEstimatedPriceHigh: Double?,
		val currentEstimatedPriceLow: Double?,
		val id: Int?,
		val name: String?,
		val image: Image?,
		val priceMomentum12mo: Double?,
		val priceMomentum24mo: Double?,
		val hasEditions: Boolean?,
		val __typename: String = "Artwork"
	) {
		/**
		 * Writes the fifteen entries in table order; artist and image delegate to their own
		 * marshallers, and a null child passes null to writeObject.
		 */
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeInt(RESPONSE_FIELDS[0], artistId)
			// List elements go out in order, so laaIds of listOf(3, null) are written as 3
			// followed by null.
			writer.writeList(RESPONSE_FIELDS[1], laaIds) { value, listItemWriter ->
				value?.forEach { listItemWriter.writeInt(it) }
			}
			writer.writeObject(RESPONSE_FIELDS[2], artist?.marshaller())
			writer.writeString(RESPONSE_FIELDS[3], conditionIn)
			writer.writeInt(RESPONSE_FIELDS[4], creationYear)
			writer.writeDouble(RESPONSE_FIELDS[5], currentEstimatedPrice)
			writer.writeDouble(RESPONSE_FIELDS[6], currentEstimatedPriceHigh)
			writer.writeDouble(RESPONSE_FIELDS[7], currentEstimatedPriceLow)
			writer.writeInt(RESPONSE_FIELDS[8], id)
			writer.writeString(RESPONSE_FIELDS[9], name)
			writer.writeObject(RESPONSE_FIELDS[10], image?.marshaller())
			writer.writeDouble(RESPONSE_FIELDS[11], priceMomentum12mo)
			writer.writeDouble(RESPONSE_FIELDS[12], priceMomentum24mo)
			writer.writeBoolean(RESPONSE_FIELDS[13], hasEditions)
			writer.writeString(RESPONSE_FIELDS[14], __typename)
		}

		companion object {
			/**
			 * Marshaller and invoke share these index positions. For example, index 10 is image in
			 * all three places, so moving an entry in only one place pairs fields with the wrong
			 * type.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
				ResponseField.forInt("artistId", "artistId", null, true, null),
				ResponseField.forList("laaIds", "laaIds", null, true, null),
				ResponseField.forObject("artist", "artist", null, true, null),
				ResponseField.forString("conditionIn", "conditionIn", null, true, null),
				ResponseField.forInt("creationYear", "creationYear", null, true, null),
				ResponseField.forDouble("currentEstimatedPrice", "currentEstimatedPrice", null, true, null),
				ResponseField.forDouble("currentEstimatedPriceHigh", "currentEstimatedPriceHigh", null, true, null),
				ResponseField.forDouble("currentEstimatedPriceLow", "currentEstimatedPriceLow", null, true, null),
				ResponseField.forInt("id", "id", null, true, null),
				ResponseField.forString("name", "name", null, true, null),
				ResponseField.forObject("image", "image", null, true, null),
				ResponseField.forDouble("priceMomentum12mo", "priceMomentum12mo", null, true, null),
				ResponseField.forDouble("priceMomentum24mo", "priceMomentum24mo", null, true, null),
				ResponseField.forBoolean("hasEditions", "hasEditions", null, true, null),
				ResponseField.forString("__typename", "__typename", null, false, null)
			)

			/**
			 * Reads in table order; Artist.invoke and Image.invoke build the nested objects from
			 * the child readers passed in for those keys.
			 */
			operator fun invoke(reader: ResponseReader): Artwork {
				val artistId = reader.readInt(RESPONSE_FIELDS[0])
				val laaIds = reader.readList<Int>(RESPONSE_FIELDS[1]) { it.readInt() }
				val artist = reader.readObject<Artist>(RESPONSE_FIELDS[2]) { Artist(it) }
				val conditionIn = reader.readString(RESPONSE_FIELDS[3])
				val creationYear = reader.readInt(RESPONSE_FIELDS[4])
				val currentEstimatedPrice = reader.readDouble(RESPONSE_FIELDS[5])
				val currentEstimatedPriceHigh = reader.readDouble(RESPONSE_FIELDS[6])
				val currentEstimatedPriceLow = reader.readDouble(RESPONSE_FIELDS[7])
				val id = reader.readInt(RESPONSE_FIELDS[8])
				val name = reader.readString(RESPONSE_FIELDS[9])
				val image = reader.readObject<Image>(RESPONSE_FIELDS[10]) { Image(it) }
				val priceMomentum12mo = reader.readDouble(RESPONSE_FIELDS[11])
				val priceMomentum24mo = reader.readDouble(RESPONSE_FIELDS[12])
				val hasEditions = reader.readBoolean(RESPONSE_FIELDS[13])
				// The same non-null assertion as in Image and Artist: a null __typename aborts the
				// parse.
				val __typename = reader.readString(RESPONSE_FIELDS[14])!!
				return Artwork(
					artistId = artistId,
					laaIds = laaIds,
					artist = artist,
					conditionIn = conditionIn,
					creationYear = creationYear,
					currentEstimatedPrice = currentEstimatedPrice,
					currentEstimatedPriceHigh = currentEstimatedPriceHigh,
					currentEstimatedPriceLow = currentEstimatedPriceLow,
					id = id,
					name = name,
					image = image,
					priceMomentum12mo = priceMomentum12mo,
					priceMomentum24mo = priceMomentum24mo,
					hasEditions = hasEditions,
					__typename = __typename
				)
			}

			fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { Artwork(it) }
		}
	}

	companion object {
		/**
		 * A fixed literal returned by operationId().
		 */
		const val OPERATION_ID: String = "a3af56d16cb3979bb737e26ffe9397e56f41306d1060465fa160e86a1f4fa3c3"

		/**
		 * Built once, when the companion is initialized. trimMargin strips the leading margin
		 * bars, QueryDocumentMinifier compacts the text, and the Kotlin ${'$'} template yields a
		 * literal dollar sign for the GraphQL variable.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
		    """
		    |query getArtwork(${'$'}artworkId: Int!) {
		    |  artwork(artworkId: ${'$'}artworkId) {
		    |    artistId
		    |    laaIds
		    |    artist {
		    |      name
		    |      modelVersion
		    |      supportedModelVersions
		    |      __typename
		    |    }
		    |    conditionIn
		    |    creationYear
		    |    currentEstimatedPrice
		    |    currentEstimatedPriceHigh
		    |    currentEstimatedPriceLow
		    |    id
		    |    name
		    |    image {
		    |      __typename
		    |      id
		    |      originalUrl
		    |      thumbnailS3PresignedUrl
		    |      mediumS3PresignedUrl
		    |      largeS3PresignedUrl
		    |      s3PresignedUrl
		    |    }
		    |    priceMomentum12mo
		    |    priceMomentum24mo
		    |    hasEditions
		    |    __typename
		    |  }
		    |}
		    """.trimMargin()
		)

		/**
		 * Returns getArtwork, the same name the query declares in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "getArtwork"
		}
	}

	@Transient
	private val variables: Operation.Variables = object : Operation.Variables() {
		// Builds a fresh map from artworkId on each call; for example, GetArtworkQuery(42) yields
		// {artworkId=42}.
		override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any>().apply {
			put("artworkId", artworkId)
		}

		// Writes the same single variable as valueMap, under the same key, as a GraphQL Int.
		override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
			writer.writeInt("artworkId", artworkId)
		}
	}
}
