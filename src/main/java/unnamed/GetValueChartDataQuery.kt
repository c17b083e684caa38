/*
 * Declares one GraphQL query, getValueChartData, that fetches chart data for a single artwork:
 * repeat sales, sales grouped by version (with their value points) and edition sales. It also
 * declares the immutable result types that a response is read into. The outer class supplies the
 * query text, operation id, name and variables to the Apollo runtime, which composes request
 * bodies from them. A response travels the other way: parse hands the bytes to
 * SimpleOperationResponseParser, which starts at Data.Mapper() and descends through each nested
 * type's companion invoke, each one reading fields from its own RESPONSE_FIELDS table by index.
 * Every type also has a marshaller() that writes the same fields back in the same order. All state
 * is immutable, so calls can come in any order.
 */
package unnamed

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import type.CustomType

/**
 * artworkId is a required Int because the query declares $artworkId as Int!, while similarity
 * (Float) and versionList ([String]) are optional and default to Input.absent(). As a data class,
 * two instances are equal when these three constructor values are equal. The variables field below
 * is not a constructor parameter, so it plays no part in that equality.
 */
data class GetValueChartDataQuery(
        val artworkId: Int,
        val similarity: Input<Double> = Input.absent(),
        val versionList: Input<List<String>> = Input.absent()
) : Query<GetValueChartDataQuery.Data, GetValueChartDataQuery.Data, Operation.Variables> {
    @Transient private val variables: Operation.Variables = GetValueChartDataQuery.GetValueChartDataVariables(this)

    /**
     * Returns the fixed id from the companion object, independent of the variables. The Apollo
     * runtime can use it to name this operation, for example when persisted queries are enabled.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Returns the minified query text. Every instance returns the same text, because the variable
     * values travel separately in the request body.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Returns the same Variables object on every call. Its valueMap() and marshaller() are what
     * the request body and argument resolution read from.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * The query's data type and its wrapped result type are both Data, so no wrapping is needed
     * and the value, including null, passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Must match the name after the query keyword in QUERY_DOCUMENT (getValueChartData), since the
     * library sends it as the operation name.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Entry point for reading a response. Data.Mapper() calls Data.invoke, which reads
     * artworkValueChartData, and each nested type's invoke then reads its own children in turn.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Companion.Mapper()
    }

    /**
     * Every parse overload ends here. SimpleOperationResponseParser reads the JSON from the
     * source, maps its data through responseFieldMapper(), and converts custom scalars such as the
     * date fields with the given adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Wraps the bytes in a fresh okio Buffer so they can be read as a BufferedSource, then
     * continues with the overload above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT. With it, the date fields are converted only as far as the
     * default adapters know CustomType.DATE.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Goes ByteString to Buffer with the default adapters, so it ends in the same
     * SimpleOperationResponseParser call as every other overload.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Fixes autoPersistQueries to false and withQueryDocument to true, so the body carries the
     * full query text rather than relying on a persisted id.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    /**
     * Same as the overload above, with ScalarTypeAdapters.DEFAULT for any custom scalars in the
     * variables.
     */
    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The only overload that lets the caller choose both flags. The two shorter overloads route
     * here with false and true.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // OperationRequestBodyComposer writes the JSON request body from this operation. It takes
        // the name, the variables written through GetValueChartDataVariables.marshaller(), and the
        // query text when withQueryDocument is true, plus persisted-query data when
        // autoPersistQueries is true.
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * The artist object nested in Artwork1, which is reached only through similarSales. The fields
     * run name, modelVersion, __typename: the same order as that selection in QUERY_DOCUMENT, and
     * the order of the indices below.
     */
    data class Artist1(
            val name: String?,
            val modelVersion: String?,
            val __typename: String = "Artist"
    ) {
        /**
         * Writes the three fields by index into RESPONSE_FIELDS. Index 2 is __typename, so
         * reordering the table without updating these indices would pair values with the wrong
         * field definitions.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], name)
                writer.writeString(RESPONSE_FIELDS[1], modelVersion)
                writer.writeString(RESPONSE_FIELDS[2], __typename)
            }
        }

        /**
         * Holds the field table together with the reading entry points, which keeps the table
         * private while invoke and Mapper share it.
         */
        companion object {
            /**
             * Each entry is responseName, fieldName, arguments, optional, conditions. The two
             * names are equal because the query uses no aliases. optional true means the response
             * may hold null, which is why only __typename, marked false, is non-null in the data
             * class.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forString("modelVersion", "modelVersion", null, true, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads each field by the same index the marshaller writes it with. The !! on
             * __typename throws NullPointerException if the response holds no value there, while
             * null name or modelVersion pass through. The default "Artist" value in the
             * constructor is never used on this path, because the read value is always passed.
             */
            operator fun invoke(reader: ResponseReader): Artist1 {
                return Artist1(
                        name = reader.readString(RESPONSE_FIELDS[0]),
                        modelVersion = reader.readString(RESPONSE_FIELDS[1]),
                        __typename = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }

            /**
             * Adapts invoke to the ResponseFieldMapper interface, for callers that want a mapper
             * object rather than the companion function.
             */
            fun Mapper(): ResponseFieldMapper<Artist1> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * The artist object nested in Artwork2, which is reached only through editionSales. Here
     * __typename comes first, matching the editionSales selection in QUERY_DOCUMENT, where artist
     * lists __typename before name and modelVersion. The fields are the same as in Artist and
     * Artist1; only the index order differs.
     */
    data class Artist2(
            val __typename: String = "Artist",
            val name: String?,
            val modelVersion: String?
    ) {
        /**
         * Index 0 is __typename in this type. Marshalling the same values as Artist would
         * therefore emit the fields in a different order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeString(RESPONSE_FIELDS[2], modelVersion)
            }
        }

        companion object {
            /**
             * Same three string fields as Artist1, but __typename is at index 0. Only that one is
             * non-optional, and invoke enforces it with !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forString("modelVersion", "modelVersion", null, true, null)
            )

            /**
             * Same checks as Artist1.invoke: __typename must be present, name and modelVersion may
             * be null. The indices follow this type's own table order.
             */
            operator fun invoke(reader: ResponseReader): Artist2 {
                return Artist2(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        name = reader.readString(RESPONSE_FIELDS[1]),
                        modelVersion = reader.readString(RESPONSE_FIELDS[2])
                )
            }

            /**
             * Wraps invoke for use wherever a ResponseFieldMapper of Artist2 is expected.
             */
            fun Mapper(): ResponseFieldMapper<Artist2> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * The image object nested in Artwork2. It holds an optional integer id and five optional URL
     * strings, read exactly as the image selection under editionSales lists them.
     */
    data class Image2(
            val __typename: String = "Image",
            val id: Int?,
            val originalUrl: String?,
            val thumbnailS3PresignedUrl: String?,
            val mediumS3PresignedUrl: String?,
            val largeS3PresignedUrl: String?,
            val s3PresignedUrl: String?
    ) {
        /**
         * Writes __typename, then id as an Int, then the five URL strings, in table order from
         * index 0 to 6.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // writeInt takes an Int?, so a null id is written as null rather than being left
                // out.
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], originalUrl)
                writer.writeString(RESPONSE_FIELDS[3], thumbnailS3PresignedUrl)
                writer.writeString(RESPONSE_FIELDS[4], mediumS3PresignedUrl)
                writer.writeString(RESPONSE_FIELDS[5], largeS3PresignedUrl)
                writer.writeString(RESPONSE_FIELDS[6], s3PresignedUrl)
            }
        }

        companion object {
            /**
             * Seven entries. Only __typename is non-optional, and id is the only Int. Every URL
             * field is an optional string, so a response without any URLs still reads
             * successfully.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forString("originalUrl", "originalUrl", null, true, null),
                    ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null,
                            true, null),
                    ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true,
                            null),
                    ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true,
                            null),
                    ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null)
            )

            /**
             * Each URL is read independently. For example, a response holding only originalUrl
             * yields an Image2 with originalUrl set and the four presigned fields null.
             */
            operator fun invoke(reader: ResponseReader): Image2 {
                return Image2(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        id = reader.readInt(RESPONSE_FIELDS[1]),
                        originalUrl = reader.readString(RESPONSE_FIELDS[2]),
                        thumbnailS3PresignedUrl = reader.readString(RESPONSE_FIELDS[3]),
                        mediumS3PresignedUrl = reader.readString(RESPONSE_FIELDS[4]),
                        largeS3PresignedUrl = reader.readString(RESPONSE_FIELDS[5]),
                        s3PresignedUrl = reader.readString(RESPONSE_FIELDS[6])
                )
            }

            /**
             * Mapper adapter for Image2, delegating to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Image2> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * The artwork record reached through editionSales. It carries the same twelve fields as
     * Artwork and Artwork1, but its artist and image children are Artist2 and Image2, which follow
     * the editionSales selection order.
     */
    data class Artwork2(
            val __typename: String = "Artwork",
            val id: Int?,
            val laaIds: List<Int?>?,
            val name: String?,
            val creationYear: Int?,
            val measurementsHeight: Double?,
            val measurementsWidth: Double?,
            val measurementsDepth: Double?,
            val measurementsUnit: String?,
            val artistId: Int?,
            val artist: Artist2?,
            val image: Image2?
    ) {
        /**
         * Writes all twelve fields in table order. Index 2 is a list, and indices 10 and 11 are
         * nested objects that delegate to their own marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                // A null laaIds list skips the forEach, leaving the list writer with no items.
                // Each element, including a null one, is written with writeInt.
                writer.writeList(RESPONSE_FIELDS[2], laaIds) { value, listItemWriter ->
                    value?.forEach { value_ ->
                        listItemWriter.writeInt(value_)
                    }
                }
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeInt(RESPONSE_FIELDS[4], creationYear)
                writer.writeDouble(RESPONSE_FIELDS[5], measurementsHeight)
                writer.writeDouble(RESPONSE_FIELDS[6], measurementsWidth)
                writer.writeDouble(RESPONSE_FIELDS[7], measurementsDepth)
                writer.writeString(RESPONSE_FIELDS[8], measurementsUnit)
                writer.writeInt(RESPONSE_FIELDS[9], artistId)
                // When artist is null, the safe call passes a null marshaller, so the field is
                // written as an explicit null object.
                writer.writeObject(RESPONSE_FIELDS[10], artist?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[11], image?.marshaller())
            }
        }

        companion object {
            /**
             * Index 2 is a list field and indices 10 and 11 are object fields. These kinds decide
             * which reader and writer calls the invoke and marshaller above must use at those
             * positions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forList("laaIds", "laaIds", null, true, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forInt("creationYear", "creationYear", null, true, null),
                    ResponseField.forDouble("measurementsHeight", "measurementsHeight", null, true, null),
                    ResponseField.forDouble("measurementsWidth", "measurementsWidth", null, true, null),
                    ResponseField.forDouble("measurementsDepth", "measurementsDepth", null, true, null),
                    ResponseField.forString("measurementsUnit", "measurementsUnit", null, true, null),
                    ResponseField.forInt("artistId", "artistId", null, true, null),
                    ResponseField.forObject("artist", "artist", null, true, null),
                    ResponseField.forObject("image", "image", null, true, null)
            )

            /**
             * laaIds is read item by item as Ints, and a null list stays null. artist and image
             * are read only when present, through Artist2.invoke and Image2.invoke. The three
             * doubles keep whatever measurementsUnit the response names; no unit conversion
             * happens here.
             */
            operator fun invoke(reader: ResponseReader): Artwork2 {
                return Artwork2(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        id = reader.readInt(RESPONSE_FIELDS[1]),
                        laaIds = reader.readList<Int>(RESPONSE_FIELDS[2]) { reader -> reader.readInt() },
                        name = reader.readString(RESPONSE_FIELDS[3]),
                        creationYear = reader.readInt(RESPONSE_FIELDS[4]),
                        measurementsHeight = reader.readDouble(RESPONSE_FIELDS[5]),
                        measurementsWidth = reader.readDouble(RESPONSE_FIELDS[6]),
                        measurementsDepth = reader.readDouble(RESPONSE_FIELDS[7]),
                        measurementsUnit = reader.readString(RESPONSE_FIELDS[8]),
                        artistId = reader.readInt(RESPONSE_FIELDS[9]),
                        artist = reader.readObject<Artist2>(RESPONSE_FIELDS[10]) { reader ->
                            Artist2.invoke(reader)
                        },
                        image = reader.readObject<Image2>(RESPONSE_FIELDS[11]) { reader ->
                            Image2.invoke(reader)
                        }
                )
            }

            /**
             * Mapper adapter delegating to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Artwork2> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * The artwork record reached through repeatSales. Its artist and image children are the Artist
     * and Image types declared further down.
     */
    data class Artwork(
            val __typename: String = "Artwork",
            val id: Int?,
            val laaIds: List<Int?>?,
            val name: String?,
            val creationYear: Int?,
            val measurementsHeight: Double?,
            val measurementsWidth: Double?,
            val measurementsDepth: Double?,
            val measurementsUnit: String?,
            val artistId: Int?,
            val artist: Artist?,
            val image: Image?
    ) {
        /**
         * Writes the fields in the same twelve-step order as Artwork2.marshaller, delegating the
         * nested objects to Artist.marshaller and Image.marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                // Null-safe list write: a missing list writes no items, and null elements are
                // passed to writeInt as null.
                writer.writeList(RESPONSE_FIELDS[2], laaIds) { value, listItemWriter ->
                    value?.forEach { value_ ->
                        listItemWriter.writeInt(value_)
                    }
                }
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeInt(RESPONSE_FIELDS[4], creationYear)
                writer.writeDouble(RESPONSE_FIELDS[5], measurementsHeight)
                writer.writeDouble(RESPONSE_FIELDS[6], measurementsWidth)
                writer.writeDouble(RESPONSE_FIELDS[7], measurementsDepth)
                writer.writeString(RESPONSE_FIELDS[8], measurementsUnit)
                writer.writeInt(RESPONSE_FIELDS[9], artistId)
                // A null artist or image becomes an explicit null object in the output.
                writer.writeObject(RESPONSE_FIELDS[10], artist?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[11], image?.marshaller())
            }
        }

        companion object {
            /**
             * The same field table as Artwork1 and Artwork2. Each type keeps its own private copy,
             * so a change to one has to be repeated in the others to keep all three paths
             * consistent.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forList("laaIds", "laaIds", null, true, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forInt("creationYear", "creationYear", null, true, null),
                    ResponseField.forDouble("measurementsHeight", "measurementsHeight", null, true, null),
                    ResponseField.forDouble("measurementsWidth", "measurementsWidth", null, true, null),
                    ResponseField.forDouble("measurementsDepth", "measurementsDepth", null, true, null),
                    ResponseField.forString("measurementsUnit", "measurementsUnit", null, true, null),
                    ResponseField.forInt("artistId", "artistId", null, true, null),
                    ResponseField.forObject("artist", "artist", null, true, null),
                    ResponseField.forObject("image", "image", null, true, null)
            )

            /**
             * Reads nested objects through Artist.invoke and Image.invoke. So a repeat sale's
             * artist must carry __typename, or that nested read throws.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                return Artwork(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        id = reader.readInt(RESPONSE_FIELDS[1]),
                        laaIds = reader.readList<Int>(RESPONSE_FIELDS[2]) { reader -> reader.readInt() },
                        name = reader.readString(RESPONSE_FIELDS[3]),
                        creationYear = reader.readInt(RESPONSE_FIELDS[4]),
                        measurementsHeight = reader.readDouble(RESPONSE_FIELDS[5]),
                        measurementsWidth = reader.readDouble(RESPONSE_FIELDS[6]),
                        measurementsDepth = reader.readDouble(RESPONSE_FIELDS[7]),
                        measurementsUnit = reader.readString(RESPONSE_FIELDS[8]),
                        artistId = reader.readInt(RESPONSE_FIELDS[9]),
                        artist = reader.readObject<Artist>(RESPONSE_FIELDS[10]) { reader ->
                            Artist.invoke(reader)
                        },
                        image = reader.readObject<Image>(RESPONSE_FIELDS[11]) { reader ->
                            Image.invoke(reader)
                        }
                )
            }

            /**
             * Mapper adapter delegating to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Artwork> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * One sale under repeatSales. It holds an optional Artwork, price fields as nullable Ints, a
     * date custom scalar typed Any?, and an Int timestamp. The date is Any? because its runtime
     * type depends on the adapter registered for CustomType.DATE.
     */
    data class RepeatSale(
            val __typename: String = "SalesItem",
            val artwork: Artwork?,
            val price: Int?,
            val date: Any?,
            val auctionHouseName: String?,
            val url: String?,
            val priceEstimateMinUsdZeroied: Int?,
            val priceEstimateMaxUsdZeroied: Int?,
            val timestamp: Int?
    ) {
        /**
         * Writes the nested artwork first through Artwork.marshaller, then the scalar fields in
         * table order from index 2 to 8.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], artwork?.marshaller())
                writer.writeInt(RESPONSE_FIELDS[2], price)
                // The cast is needed because writeCustom requires a CustomTypeField. It holds
                // because index 3 is built with forCustomType, so the cast fails if the table
                // entry is changed to another kind.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, date)
                writer.writeString(RESPONSE_FIELDS[4], auctionHouseName)
                writer.writeString(RESPONSE_FIELDS[5], url)
                writer.writeInt(RESPONSE_FIELDS[6], priceEstimateMinUsdZeroied)
                writer.writeInt(RESPONSE_FIELDS[7], priceEstimateMaxUsdZeroied)
                writer.writeInt(RESPONSE_FIELDS[8], timestamp)
            }
        }

        companion object {
            /**
             * The date entry carries CustomType.DATE, and that is how the scalar adapters passed
             * to parse pick the converter for this field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("artwork", "artwork", null, true, null),
                    ResponseField.forInt("price", "price", null, true, null),
                    ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
                    ResponseField.forString("auctionHouseName", "auctionHouseName", null, true, null),
                    ResponseField.forString("url", "url", null, true, null),
                    ResponseField.forInt("priceEstimateMinUsdZeroied", "priceEstimateMinUsdZeroied",
                            null, true, null),
                    ResponseField.forInt("priceEstimateMaxUsdZeroied", "priceEstimateMaxUsdZeroied",
                            null, true, null),
                    ResponseField.forInt("timestamp", "timestamp", null, true, null)
            )

            /**
             * Reads the artwork through Artwork.invoke only when present. The date uses the same
             * CustomTypeField cast as the marshaller and is returned as whatever type the adapter
             * produced.
             */
            operator fun invoke(reader: ResponseReader): RepeatSale {
                return RepeatSale(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        artwork = reader.readObject<Artwork>(RESPONSE_FIELDS[1]) { reader ->
                            Artwork.invoke(reader)
                        },
                        price = reader.readInt(RESPONSE_FIELDS[2]),
                        date = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                        auctionHouseName = reader.readString(RESPONSE_FIELDS[4]),
                        url = reader.readString(RESPONSE_FIELDS[5]),
                        priceEstimateMinUsdZeroied = reader.readInt(RESPONSE_FIELDS[6]),
                        priceEstimateMaxUsdZeroied = reader.readInt(RESPONSE_FIELDS[7]),
                        timestamp = reader.readInt(RESPONSE_FIELDS[8])
                )
            }

            /**
             * Mapper adapter delegating to invoke.
             */
            fun Mapper(): ResponseFieldMapper<RepeatSale> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * The image object nested in Artwork1, which is reached through similarSales. Its fields and
     * order are the same as Image and Image2.
     */
    data class Image1(
            val __typename: String = "Image",
            val id: Int?,
            val originalUrl: String?,
            val thumbnailS3PresignedUrl: String?,
            val mediumS3PresignedUrl: String?,
            val largeS3PresignedUrl: String?,
            val s3PresignedUrl: String?
    ) {
        /**
         * Writes index 0 to 6: __typename, the Int id, then the five URL strings.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], originalUrl)
                writer.writeString(RESPONSE_FIELDS[3], thumbnailS3PresignedUrl)
                writer.writeString(RESPONSE_FIELDS[4], mediumS3PresignedUrl)
                writer.writeString(RESPONSE_FIELDS[5], largeS3PresignedUrl)
                writer.writeString(RESPONSE_FIELDS[6], s3PresignedUrl)
            }
        }

        companion object {
            /**
             * Only __typename is marked non-optional. id uses forInt, and every other entry uses
             * forString.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forString("originalUrl", "originalUrl", null, true, null),
                    ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null,
                            true, null),
                    ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true,
                            null),
                    ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true,
                            null),
                    ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null)
            )

            /**
             * Throws through !! only when __typename is missing; any URL or the id may be null.
             */
            operator fun invoke(reader: ResponseReader): Image1 {
                return Image1(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        id = reader.readInt(RESPONSE_FIELDS[1]),
                        originalUrl = reader.readString(RESPONSE_FIELDS[2]),
                        thumbnailS3PresignedUrl = reader.readString(RESPONSE_FIELDS[3]),
                        mediumS3PresignedUrl = reader.readString(RESPONSE_FIELDS[4]),
                        largeS3PresignedUrl = reader.readString(RESPONSE_FIELDS[5]),
                        s3PresignedUrl = reader.readString(RESPONSE_FIELDS[6])
                )
            }

            /**
             * Mapper adapter delegating to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Image1> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * The artwork record reached through versionedSales and similarSales. Its children are Artist1
     * and Image1, whose field order matches that part of QUERY_DOCUMENT.
     */
    data class Artwork1(
            val __typename: String = "Artwork",
            val id: Int?,
            val laaIds: List<Int?>?,
            val name: String?,
            val creationYear: Int?,
            val measurementsHeight: Double?,
            val measurementsWidth: Double?,
            val measurementsDepth: Double?,
            val measurementsUnit: String?,
            val artistId: Int?,
            val artist: Artist1?,
            val image: Image1?
    ) {
        /**
         * The same write sequence as the other two artwork types, with the nested marshallers of
         * Artist1 and Image1.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeList(RESPONSE_FIELDS[2], laaIds) { value, listItemWriter ->
                    value?.forEach { value_ ->
                        listItemWriter.writeInt(value_)
                    }
                }
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeInt(RESPONSE_FIELDS[4], creationYear)
                writer.writeDouble(RESPONSE_FIELDS[5], measurementsHeight)
                writer.writeDouble(RESPONSE_FIELDS[6], measurementsWidth)
                writer.writeDouble(RESPONSE_FIELDS[7], measurementsDepth)
                writer.writeString(RESPONSE_FIELDS[8], measurementsUnit)
                writer.writeInt(RESPONSE_FIELDS[9], artistId)
                writer.writeObject(RESPONSE_FIELDS[10], artist?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[11], image?.marshaller())
            }
        }

        companion object {
            /**
             * Twelve entries: index 2 is the laaIds list, 9 is artistId, 10 is artist and 11 is
             * image. invoke and the marshaller depend on exactly these positions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forList("laaIds", "laaIds", null, true, null),
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forInt("creationYear", "creationYear", null, true, null),
                    ResponseField.forDouble("measurementsHeight", "measurementsHeight", null, true, null),
                    ResponseField.forDouble("measurementsWidth", "measurementsWidth", null, true, null),
                    ResponseField.forDouble("measurementsDepth", "measurementsDepth", null, true, null),
                    ResponseField.forString("measurementsUnit", "measurementsUnit", null, true, null),
                    ResponseField.forInt("artistId", "artistId", null, true, null),
                    ResponseField.forObject("artist", "artist", null, true, null),
                    ResponseField.forObject("image", "image", null, true, null)
            )

            /**
             * Nested reads go through Artist1.invoke and Image1.invoke, so missing artist or image
             * objects give null fields rather than errors.
             */
            operator fun invoke(reader: ResponseReader): Artwork1 {
                return Artwork1(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        id = reader.readInt(RESPONSE_FIELDS[1]),
                        laaIds = reader.readList<Int>(RESPONSE_FIELDS[2]) { reader -> reader.readInt() },
                        name = reader.readString(RESPONSE_FIELDS[3]),
                        creationYear = reader.readInt(RESPONSE_FIELDS[4]),
                        measurementsHeight = reader.readDouble(RESPONSE_FIELDS[5]),
                        measurementsWidth = reader.readDouble(RESPONSE_FIELDS[6]),
                        measurementsDepth = reader.readDouble(RESPONSE_FIELDS[7]),
                        measurementsUnit = reader.readString(RESPONSE_FIELDS[8]),
                        artistId = reader.readInt(RESPONSE_FIELDS[9]),
                        artist = reader.readObject<Artist1>(RESPONSE_FIELDS[10]) { reader ->
                            Artist1.invoke(reader)
                        },
                        image = reader.readObject<Image1>(RESPONSE_FIELDS[11]) { reader ->
                            Image1.invoke(reader)
                        }
                )
            }

            /**
             * Mapper adapter delegating to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Artwork1> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * One similar sale inside a VersionedSale. It holds the same values as RepeatSale, but the
     * fields are ordered price, the two estimates, date, url, auctionHouseName, as in the
     * similarSales selection. So its indices are not interchangeable with RepeatSale's: date is
     * index 5 here and index 3 there.
     */
    data class SimilarSale(
            val __typename: String = "SalesItem",
            val artwork: Artwork1?,
            val price: Int?,
            val priceEstimateMinUsdZeroied: Int?,
            val priceEstimateMaxUsdZeroied: Int?,
            val date: Any?,
            val url: String?,
            val auctionHouseName: String?,
            val timestamp: Int?
    ) {
        /**
         * Writes fields by this type's own indices. Index 5 is the date, so the CustomTypeField
         * cast applies there rather than at index 3.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], artwork?.marshaller())
                writer.writeInt(RESPONSE_FIELDS[2], price)
                writer.writeInt(RESPONSE_FIELDS[3], priceEstimateMinUsdZeroied)
                writer.writeInt(RESPONSE_FIELDS[4], priceEstimateMaxUsdZeroied)
                // Cast required by writeCustom. It is valid only because index 5 is built with
                // forCustomType below.
                writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, date)
                writer.writeString(RESPONSE_FIELDS[6], url)
                writer.writeString(RESPONSE_FIELDS[7], auctionHouseName)
                writer.writeInt(RESPONSE_FIELDS[8], timestamp)
            }
        }

        companion object {
            /**
             * Nine entries in the similarSales selection order, with the date custom field at
             * index 5 and timestamp at index 8.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("artwork", "artwork", null, true, null),
                    ResponseField.forInt("price", "price", null, true, null),
                    ResponseField.forInt("priceEstimateMinUsdZeroied", "priceEstimateMinUsdZeroied",
                            null, true, null),
                    ResponseField.forInt("priceEstimateMaxUsdZeroied", "priceEstimateMaxUsdZeroied",
                            null, true, null),
                    ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
                    ResponseField.forString("url", "url", null, true, null),
                    ResponseField.forString("auctionHouseName", "auctionHouseName", null, true, null),
                    ResponseField.forInt("timestamp", "timestamp", null, true, null)
            )

            /**
             * Reads the artwork through Artwork1.invoke, and the date as Any? through the
             * registered DATE adapter. Only a missing __typename throws.
             */
            operator fun invoke(reader: ResponseReader): SimilarSale {
                return SimilarSale(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        artwork = reader.readObject<Artwork1>(RESPONSE_FIELDS[1]) { reader ->
                            Artwork1.invoke(reader)
                        },
                        price = reader.readInt(RESPONSE_FIELDS[2]),
                        priceEstimateMinUsdZeroied = reader.readInt(RESPONSE_FIELDS[3]),
                        priceEstimateMaxUsdZeroied = reader.readInt(RESPONSE_FIELDS[4]),
                        date = reader.readCustomType<Any>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField),
                        url = reader.readString(RESPONSE_FIELDS[6]),
                        auctionHouseName = reader.readString(RESPONSE_FIELDS[7]),
                        timestamp = reader.readInt(RESPONSE_FIELDS[8])
                )
            }

            /**
             * Mapper adapter delegating to invoke.
             */
            fun Mapper(): ResponseFieldMapper<SimilarSale> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * One sale under editionSales. Its fields are in the same order as RepeatSale, but the artwork
     * is Artwork2, so the nested artist follows the __typename-first order.
     */
    data class EditionSale(
            val __typename: String = "SalesItem",
            val artwork: Artwork2?,
            val price: Int?,
            val date: Any?,
            val auctionHouseName: String?,
            val url: String?,
            val priceEstimateMinUsdZeroied: Int?,
            val priceEstimateMaxUsdZeroied: Int?,
            val timestamp: Int?
    ) {
        /**
         * Writes the artwork through Artwork2.marshaller, then the scalars from index 2 to 8, with
         * the date at index 3 as in RepeatSale.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], artwork?.marshaller())
                writer.writeInt(RESPONSE_FIELDS[2], price)
                // Relies on index 3 being the forCustomType entry in the table below.
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, date)
                writer.writeString(RESPONSE_FIELDS[4], auctionHouseName)
                writer.writeString(RESPONSE_FIELDS[5], url)
                writer.writeInt(RESPONSE_FIELDS[6], priceEstimateMinUsdZeroied)
                writer.writeInt(RESPONSE_FIELDS[7], priceEstimateMaxUsdZeroied)
                writer.writeInt(RESPONSE_FIELDS[8], timestamp)
            }
        }

        companion object {
            /**
             * The same layout as RepeatSale's table, kept as a separate copy for this type.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("artwork", "artwork", null, true, null),
                    ResponseField.forInt("price", "price", null, true, null),
                    ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
                    ResponseField.forString("auctionHouseName", "auctionHouseName", null, true, null),
                    ResponseField.forString("url", "url", null, true, null),
                    ResponseField.forInt("priceEstimateMinUsdZeroied", "priceEstimateMinUsdZeroied",
                            null, true, null),
                    ResponseField.forInt("priceEstimateMaxUsdZeroied", "priceEstimateMaxUsdZeroied",
                            null, true, null),
                    ResponseField.forInt("timestamp", "timestamp", null, true, null)
            )

            /**
             * The same reading steps as RepeatSale.invoke, except that the artwork is read through
             * Artwork2.invoke.
             */
            operator fun invoke(reader: ResponseReader): EditionSale {
                return EditionSale(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        artwork = reader.readObject<Artwork2>(RESPONSE_FIELDS[1]) { reader ->
                            Artwork2.invoke(reader)
                        },
                        price = reader.readInt(RESPONSE_FIELDS[2]),
                        date = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                        auctionHouseName = reader.readString(RESPONSE_FIELDS[4]),
                        url = reader.readString(RESPONSE_FIELDS[5]),
                        priceEstimateMinUsdZeroied = reader.readInt(RESPONSE_FIELDS[6]),
                        priceEstimateMaxUsdZeroied = reader.readInt(RESPONSE_FIELDS[7]),
                        timestamp = reader.readInt(RESPONSE_FIELDS[8])
                )
            }

            /**
             * Mapper adapter delegating to invoke.
             */
            fun Mapper(): ResponseFieldMapper<EditionSale> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * One entry of versionedSales: a version string with two lists, the similar sales and the
     * chart's Value points. Both lists and their elements may be null.
     */
    data class VersionedSale(
            val __typename: String = "VersionedData",
            val version: String?,
            val similarSales: List<SimilarSale?>?,
            val values: List<Value?>?
    ) {
        /**
         * Writes version, then each list. Each element goes through its own marshaller, and a null
         * element is written as a null object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], version)
                // When similarSales is null, forEach is skipped and no items are written. For
                // example, a list of [sale, null] writes two items, the second one null.
                writer.writeList(RESPONSE_FIELDS[2], similarSales) { value, listItemWriter ->
                    value?.forEach { value_ -> listItemWriter.writeObject(value_?.marshaller()) }
                }
                writer.writeList(RESPONSE_FIELDS[3], values) { value, listItemWriter ->
                    value?.forEach { value_ -> listItemWriter.writeObject(value_?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * The two list entries use forList. Their element types come from the lambdas in
             * invoke, not from this table.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("version", "version", null, true, null),
                    ResponseField.forList("similarSales", "similarSales", null, true, null),
                    ResponseField.forList("values", "values", null, true, null)
            )

            /**
             * Each list item is read as an object through the element type's invoke. A null item
             * stays null in the resulting List<SimilarSale?> or List<Value?>, and a null list
             * stays null.
             */
            operator fun invoke(reader: ResponseReader): VersionedSale {
                return VersionedSale(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        version = reader.readString(RESPONSE_FIELDS[1]),
                        similarSales = reader.readList<SimilarSale>(RESPONSE_FIELDS[2]) { reader ->
                            reader.readObject<SimilarSale> { reader ->
                                SimilarSale.invoke(reader)
                            }
                        },
                        values = reader.readList<Value>(RESPONSE_FIELDS[3]) { reader ->
                            reader.readObject<Value> { reader ->
                                Value.invoke(reader)
                            }
                        }
                )
            }

            /**
             * Mapper adapter delegating to invoke.
             */
            fun Mapper(): ResponseFieldMapper<VersionedSale> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * One point on the value chart: a central value with low and high bounds as Doubles, plus a
     * date custom scalar and an Int timestamp. Every one of them is nullable.
     */
    data class Value(
            val __typename: String = "ValueItem",
            val value: Double?,
            val valueLow: Double?,
            val valueHigh: Double?,
            val date: Any?,
            val timestamp: Int?
    ) {
        /**
         * Writes the fields in table order. The date at index 4 goes through writeCustom, so the
         * DATE adapter decides its output form.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeDouble(RESPONSE_FIELDS[1], value)
                writer.writeDouble(RESPONSE_FIELDS[2], valueLow)
                writer.writeDouble(RESPONSE_FIELDS[3], valueHigh)
                // The cast holds because index 4 is the forCustomType entry below.
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, date)
                writer.writeInt(RESPONSE_FIELDS[5], timestamp)
            }
        }

        companion object {
            /**
             * Six entries; the three Double fields use forDouble, and only __typename is
             * non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forDouble("value", "value", null, true, null),
                    ResponseField.forDouble("valueLow", "valueLow", null, true, null),
                    ResponseField.forDouble("valueHigh", "valueHigh", null, true, null),
                    ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
                    ResponseField.forInt("timestamp", "timestamp", null, true, null)
            )

            /**
             * Reads each bound independently. Nothing here checks that valueLow is at most value
             * or that value is at most valueHigh; the values are kept exactly as received.
             */
            operator fun invoke(reader: ResponseReader): Value {
                return Value(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        value = reader.readDouble(RESPONSE_FIELDS[1]),
                        valueLow = reader.readDouble(RESPONSE_FIELDS[2]),
                        valueHigh = reader.readDouble(RESPONSE_FIELDS[3]),
                        date = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                        timestamp = reader.readInt(RESPONSE_FIELDS[5])
                )
            }

            /**
             * Mapper adapter delegating to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Value> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * The root object of the response, holding three independent lists: repeatSales,
     * versionedSales and editionSales. Any of them may be null or contain null entries.
     */
    data class ArtworkValueChartData(
            val __typename: String = "ArtworkValueChartData",
            val repeatSales: List<RepeatSale?>?,
            val versionedSales: List<VersionedSale?>?,
            val editionSales: List<EditionSale?>?
    ) {
        /**
         * Writes each list through its elements' marshallers. A null list writes no items, and a
         * null element becomes a null object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The same null-safe element loop is repeated for versionedSales and editionSales
                // below.
                writer.writeList(RESPONSE_FIELDS[1], repeatSales) { value, listItemWriter ->
                    value?.forEach { value_ -> listItemWriter.writeObject(value_?.marshaller()) }
                }
                writer.writeList(RESPONSE_FIELDS[2], versionedSales) { value, listItemWriter ->
                    value?.forEach { value_ -> listItemWriter.writeObject(value_?.marshaller()) }
                }
                writer.writeList(RESPONSE_FIELDS[3], editionSales) { value, listItemWriter ->
                    value?.forEach { value_ -> listItemWriter.writeObject(value_?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Three list entries after __typename. Each list's element type is chosen by the
             * matching lambda in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("repeatSales", "repeatSales", null, true, null),
                    ResponseField.forList("versionedSales", "versionedSales", null, true, null),
                    ResponseField.forList("editionSales", "editionSales", null, true, null)
            )

            /**
             * Reads each list by reading every item as an object through RepeatSale.invoke,
             * VersionedSale.invoke or EditionSale.invoke, so a failure inside any item, such as a
             * missing __typename, ends the whole read.
             */
            operator fun invoke(reader: ResponseReader): ArtworkValueChartData {
                return ArtworkValueChartData(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        repeatSales = reader.readList<RepeatSale>(RESPONSE_FIELDS[1]) { reader ->
                            reader.readObject<RepeatSale> { reader ->
                                RepeatSale.invoke(reader)
                            }
                        },
                        versionedSales = reader.readList<VersionedSale>(RESPONSE_FIELDS[2]) { reader ->
                            reader.readObject<VersionedSale> { reader ->
                                VersionedSale.invoke(reader)
                            }
                        },
                        editionSales = reader.readList<EditionSale>(RESPONSE_FIELDS[3]) { reader ->
                            reader.readObject<EditionSale> { reader ->
                                EditionSale.invoke(reader)
                            }
                        }
                )
            }

            /**
             * Mapper adapter delegating to invoke.
             */
            fun Mapper(): ResponseFieldMapper<ArtworkValueChartData> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * The top-level result type named in the Query type parameters. Its single field is null when
     * the response holds null for artworkValueChartData.
     */
    data class Data(
            val artworkValueChartData: ArtworkValueChartData?
    ) : Operation.Data {
        /**
         * Writes the single root field, using a null object when artworkValueChartData is null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], artworkValueChartData?.marshaller())
            }
        }

        companion object {
            /**
             * The arguments map records that each argument of artworkValueChartData refers to the
             * query variable of the same name. When the library needs the argument values, it
             * resolves them against the variables' valueMap(). For example, artworkId resolves to
             * 42 for GetValueChartDataQuery(42), and an absent similarity has no entry to resolve.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("artworkValueChartData", "artworkValueChartData",
                            mapOf<String, Any>(
                                    "artworkId" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "artworkId"
                                    ),
                                    "similarity" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "similarity"
                                    ),
                                    "versionList" to mapOf(
                                        "kind" to "Variable",
                                        "variableName" to "versionList"
                                    )
                            ), true, null)
            )

            /**
             * Starts the nested read. Everything in the tree beneath artworkValueChartData is
             * built by the invoke calls it reaches.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        artworkValueChartData = reader.readObject<ArtworkValueChartData>(RESPONSE_FIELDS[0]) { reader ->
                            ArtworkValueChartData.invoke(reader)
                        }
                )
            }

            /**
             * Returned by responseFieldMapper(), so it is the mapper the parser starts from.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * The image object nested in Artwork, which is reached through repeatSales. It has the same
     * seven fields as Image1 and Image2.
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
         * Writes index 0 to 6 in the table order below.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], originalUrl)
                writer.writeString(RESPONSE_FIELDS[3], thumbnailS3PresignedUrl)
                writer.writeString(RESPONSE_FIELDS[4], mediumS3PresignedUrl)
                writer.writeString(RESPONSE_FIELDS[5], largeS3PresignedUrl)
                writer.writeString(RESPONSE_FIELDS[6], s3PresignedUrl)
            }
        }

        companion object {
            /**
             * Only __typename is non-optional; the id and every URL may be null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forString("originalUrl", "originalUrl", null, true, null),
                    ResponseField.forString("thumbnailS3PresignedUrl", "thumbnailS3PresignedUrl", null,
                            true, null),
                    ResponseField.forString("mediumS3PresignedUrl", "mediumS3PresignedUrl", null, true,
                            null),
                    ResponseField.forString("largeS3PresignedUrl", "largeS3PresignedUrl", null, true,
                            null),
                    ResponseField.forString("s3PresignedUrl", "s3PresignedUrl", null, true, null)
            )

            /**
             * Reads each field by the same index the marshaller uses, throwing only when
             * __typename is null.
             */
            operator fun invoke(reader: ResponseReader): Image {
                return Image(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        id = reader.readInt(RESPONSE_FIELDS[1]),
                        originalUrl = reader.readString(RESPONSE_FIELDS[2]),
                        thumbnailS3PresignedUrl = reader.readString(RESPONSE_FIELDS[3]),
                        mediumS3PresignedUrl = reader.readString(RESPONSE_FIELDS[4]),
                        largeS3PresignedUrl = reader.readString(RESPONSE_FIELDS[5]),
                        s3PresignedUrl = reader.readString(RESPONSE_FIELDS[6])
                )
            }

            /**
             * Mapper adapter delegating to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Image> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * The artist object nested in Artwork, which is reached through repeatSales. __typename comes
     * last, as in Artist1 and the repeatSales selection.
     */
    data class Artist(
            val name: String?,
            val modelVersion: String?,
            val __typename: String = "Artist"
    ) {
        /**
         * Index 2 is __typename here, as in Artist1 but unlike Artist2.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], name)
                writer.writeString(RESPONSE_FIELDS[1], modelVersion)
                writer.writeString(RESPONSE_FIELDS[2], __typename)
            }
        }

        companion object {
            /**
             * Three string fields, of which only __typename, at index 2, is non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("name", "name", null, true, null),
                    ResponseField.forString("modelVersion", "modelVersion", null, true, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The !! on index 2 throws when the response lacks __typename for a repeat sale's
             * artist.
             */
            operator fun invoke(reader: ResponseReader): Artist {
                return Artist(
                        name = reader.readString(RESPONSE_FIELDS[0]),
                        modelVersion = reader.readString(RESPONSE_FIELDS[1]),
                        __typename = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }

            /**
             * Mapper adapter delegating to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Artist> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    // Query variables; absent inputs are left out of both the value map and the request body.
    private class GetValueChartDataVariables(
            private val operation: GetValueChartDataQuery
    ) : Operation.Variables() {
        /**
         * artworkId is always present, because it is a required Int. The optional inputs are added
         * only when defined. For example, GetValueChartDataQuery(42) gives {artworkId=42}, and
         * adding similarity = Input.optional(0.8) gives {artworkId=42, similarity=0.8}.
         */
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>(
                    "artworkId" to operation.artworkId
            )
            // Input.defined is false for Input.absent(). A defined input whose value is null still
            // adds the key, with a null value, which is how an explicit null differs from an
            // omitted variable.
            if (operation.similarity.defined) {
                result["similarity"] = operation.similarity.value
            }
            if (operation.versionList.defined) {
                // map copies the strings into a new list. A defined but null list stays null.
                result["versionList"] = operation.versionList.value?.map { value -> value }
            }
            // Returns a mutable map built per call, so changes by a caller do not reach later
            // calls.
            return result
        }

        /**
         * Writes the variables into the request body, following the same rule as valueMap():
         * artworkId always, similarity and versionList only when defined.
         */
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeInt("artworkId", operation.artworkId)
                // writeDouble receives the Input's value, which may be null, when similarity was
                // defined with an explicit null.
                if (operation.similarity.defined) {
                    writer.writeDouble("similarity", operation.similarity.value)
                }
                if (operation.versionList.defined) {
                    // let returns null for a null list, so writeList gets a null writer and the
                    // variable is written as null. Otherwise each string is written in list order.
                    writer.writeList("versionList", operation.versionList.value?.let { value ->
                        InputFieldWriter.ListWriter.invoke { listItemWriter ->
                            value.forEach { value_ -> listItemWriter.writeString(value_) }
                        }
                    })
                }
            }
        }
    }

  /**
   * Exposes Artist1.invoke as a class implementing ResponseFieldMapper, for code that needs a
   * mapper instance of a named type.
   */
  class Artist1Mapper : ResponseFieldMapper<GetValueChartDataQuery.Artist1> {
    public override fun map(responseReader: ResponseReader): GetValueChartDataQuery.Artist1 =
        GetValueChartDataQuery.Artist1.invoke(responseReader)
  }

  /**
   * Delegates straight to Artist2.invoke.
   */
  class Artist2Mapper : ResponseFieldMapper<GetValueChartDataQuery.Artist2> {
    public override fun map(responseReader: ResponseReader): GetValueChartDataQuery.Artist2 =
        GetValueChartDataQuery.Artist2.invoke(responseReader)
  }

  /**
   * Delegates straight to Artist.invoke.
   */
  class ArtistMapper : ResponseFieldMapper<GetValueChartDataQuery.Artist> {
    public override fun map(responseReader: ResponseReader): GetValueChartDataQuery.Artist =
        GetValueChartDataQuery.Artist.invoke(responseReader)
  }

  /**
   * A function object reading the artist under Artwork1. It produces the same result as the lambda
   * Artwork1.invoke passes to readObject.
   */
  internal object Artwork1ArtistReader : Function1<ResponseReader, GetValueChartDataQuery.Artist1> {
    public override fun invoke(reader: ResponseReader): GetValueChartDataQuery.Artist1 =
        GetValueChartDataQuery.Artist1.invoke(reader)
  }

  /**
   * A function object reading the image under Artwork1 through Image1.invoke.
   */
  internal object Artwork1ImageReader : Function1<ResponseReader, GetValueChartDataQuery.Image1> {
    public override fun invoke(reader: ResponseReader): GetValueChartDataQuery.Image1 =
        GetValueChartDataQuery.Image1.invoke(reader)
  }

  /**
   * Delegates straight to Artwork1.invoke.
   */
  class Artwork1Mapper : ResponseFieldMapper<GetValueChartDataQuery.Artwork1> {
    public override fun map(responseReader: ResponseReader): GetValueChartDataQuery.Artwork1 =
        GetValueChartDataQuery.Artwork1.invoke(responseReader)
  }

  /**
   * A function object for the artist under Artwork2, delegating to Artist2.invoke.
   */
  internal object Artwork2ArtistReader : Function1<ResponseReader, GetValueChartDataQuery.Artist2> {
    public override fun invoke(reader: ResponseReader): GetValueChartDataQuery.Artist2 =
        GetValueChartDataQuery.Artist2.invoke(reader)
  }

  /**
   * A function object for the image under Artwork2, delegating to Image2.invoke.
   */
  internal object Artwork2ImageReader : Function1<ResponseReader, GetValueChartDataQuery.Image2> {
    public override fun invoke(reader: ResponseReader): GetValueChartDataQuery.Image2 =
        GetValueChartDataQuery.Image2.invoke(reader)
  }

  /**
   * Delegates straight to Artwork2.invoke.
   */
  class Artwork2Mapper : ResponseFieldMapper<GetValueChartDataQuery.Artwork2> {
    public override fun map(responseReader: ResponseReader): GetValueChartDataQuery.Artwork2 =
        GetValueChartDataQuery.Artwork2.invoke(responseReader)
  }

  /**
   * A function object for the artist under Artwork, delegating to Artist.invoke.
   */
  internal object ArtworkArtistReader : Function1<ResponseReader, GetValueChartDataQuery.Artist> {
    public override fun invoke(reader: ResponseReader): GetValueChartDataQuery.Artist =
        GetValueChartDataQuery.Artist.invoke(reader)
  }

  /**
   * A function object for the image under Artwork, delegating to Image.invoke.
   */
  internal object ArtworkImageReader : Function1<ResponseReader, GetValueChartDataQuery.Image> {
    public override fun invoke(reader: ResponseReader): GetValueChartDataQuery.Image =
        GetValueChartDataQuery.Image.invoke(reader)
  }

  /**
   * Delegates straight to Artwork.invoke.
   */
  class ArtworkMapper : ResponseFieldMapper<GetValueChartDataQuery.Artwork> {
    public override fun map(responseReader: ResponseReader): GetValueChartDataQuery.Artwork =
        GetValueChartDataQuery.Artwork.invoke(responseReader)
  }

  /**
   * Delegates straight to ArtworkValueChartData.invoke.
   */
  class ArtworkValueChartDataMapper : ResponseFieldMapper<GetValueChartDataQuery.ArtworkValueChartData> {
    public override fun map(responseReader: ResponseReader): GetValueChartDataQuery.ArtworkValueChartData =
        GetValueChartDataQuery.ArtworkValueChartData.invoke(responseReader)
  }

  /**
   * Reads one list item as an object through EditionSaleReader. The !! throws when the item is
   * null, whereas the lambda in ArtworkValueChartData.invoke keeps null items as null.
   */
  internal object EditionSaleItemReader : Function1<ResponseReader.ListItemReader, GetValueChartDataQuery.EditionSale> {
    public override fun invoke(reader: ResponseReader.ListItemReader): GetValueChartDataQuery.EditionSale =
        reader.readObject(EditionSaleReader)!!
  }

  /**
   * Delegates straight to EditionSale.invoke. EditionSaleItemReader uses it as the object reader
   * for a list item.
   */
  internal object EditionSaleReader : Function1<ResponseReader, GetValueChartDataQuery.EditionSale> {
    public override fun invoke(reader: ResponseReader): GetValueChartDataQuery.EditionSale =
        GetValueChartDataQuery.EditionSale.invoke(reader)
  }

  /**
   * The same list-item pattern as EditionSaleItemReader: it reads through RepeatSaleReader and
   * throws on a null item because of the !!.
   */
  internal object RepeatSaleItemReader : Function1<ResponseReader.ListItemReader, GetValueChartDataQuery.RepeatSale> {
    public override fun invoke(reader: ResponseReader.ListItemReader): GetValueChartDataQuery.RepeatSale =
        reader.readObject(RepeatSaleReader)!!
  }

  /**
   * Delegates straight to RepeatSale.invoke.
   */
  internal object RepeatSaleReader : Function1<ResponseReader, GetValueChartDataQuery.RepeatSale> {
    public override fun invoke(reader: ResponseReader): GetValueChartDataQuery.RepeatSale =
        GetValueChartDataQuery.RepeatSale.invoke(reader)
  }

  /**
   * Delegates straight to VersionedSale.invoke.
   */
  internal object VersionedSaleReader : Function1<ResponseReader, GetValueChartDataQuery.VersionedSale> {
    public override fun invoke(reader: ResponseReader): GetValueChartDataQuery.VersionedSale =
        GetValueChartDataQuery.VersionedSale.invoke(reader)
  }

    /**
     * Constants shared by every instance: the operation id, the query text and the operation name.
     */
    companion object {
        /**
         * A fixed value returned by operationId(). It is independent of the query text held in
         * QUERY_DOCUMENT, so changing the text leaves it as it is.
         */
        const val OPERATION_ID: String =
                "70437b9d28515330635e1007ad5f6657eb93ca9113491bc80c8791748536b019"

        /**
         * The raw string uses ${'$'} to place a literal $ before each variable name. trimMargin
         * removes everything up to each leading '|', and minify then compacts the text once, when
         * the companion object is initialized. The selection order of each object here is the
         * field order its RESPONSE_FIELDS table follows.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
                |query getValueChartData(${'$'}artworkId: Int!, ${'$'}similarity: Float, ${'$'}versionList: [String]) {
                |  artworkValueChartData(artworkId: ${'$'}artworkId, similarity: ${'$'}similarity, versionList: ${'$'}versionList) {
                |    __typename
                |    repeatSales {
                |      __typename
                |      artwork {
                |        __typename
                |        id
                |        laaIds
                |        name
                |        creationYear
                |        measurementsHeight
                |        measurementsWidth
                |        measurementsDepth
                |        measurementsUnit
                |        artistId
                |        artist {
                |          name
                |          modelVersion
                |          __typename
                |        }
                |        image {
                |          __typename
                |          id
                |          originalUrl
                |          thumbnailS3PresignedUrl
                |          mediumS3PresignedUrl
                |          largeS3PresignedUrl
                |          s3PresignedUrl
                |        }
                |      }
                |      price
                |      date
                |      auctionHouseName
                |      url
                |      priceEstimateMinUsdZeroied
                |      priceEstimateMaxUsdZeroied
                |      timestamp
                |    }
                |    versionedSales {
                |      __typename
                |      version
                |      similarSales {
                |        __typename
                |        artwork {
                |          __typename
                |          id
                |          laaIds
                |          name
                |          creationYear
                |          measurementsHeight
                |          measurementsWidth
                |          measurementsDepth
                |          measurementsUnit
                |          artistId
                |          artist {
                |            name
                |            modelVersion
                |            __typename
                |          }
                |          image {
                |            __typename
                |            id
                |            originalUrl
                |            thumbnailS3PresignedUrl
                |            mediumS3PresignedUrl
                |            largeS3PresignedUrl
                |            s3PresignedUrl
                |          }
                |        }
                |        price
                |        priceEstimateMinUsdZeroied
                |        priceEstimateMaxUsdZeroied
                |        date
                |        url
                |        auctionHouseName
                |        timestamp
                |      }
                |      values {
                |        __typename
                |        value
                |        valueLow
                |        valueHigh
                |        date
                |        timestamp
                |      }
                |    }
                |    editionSales {
                |      __typename
                |      artwork {
                |        __typename
                |        id
                |        laaIds
                |        name
                |        creationYear
                |        measurementsHeight
                |        measurementsWidth
                |        measurementsDepth
                |        measurementsUnit
                |        artistId
                |        artist {
                |          __typename
                |          name
                |          modelVersion
                |        }
                |        image {
                |          __typename
                |          id
                |          originalUrl
                |          thumbnailS3PresignedUrl
                |          mediumS3PresignedUrl
                |          largeS3PresignedUrl
                |          s3PresignedUrl
                |        }
                |      }
                |      price
                |      date
                |      auctionHouseName
                |      url
                |      priceEstimateMinUsdZeroied
                |      priceEstimateMaxUsdZeroied
                |      timestamp
                |    }
                |  }
                |}
                """.trimMargin()
        )

        /**
         * Returns "getValueChartData" on every call. It must stay equal to the name in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "getValueChartData"
            }
        }
    }
}
