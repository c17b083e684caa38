package unnamed

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

/**
 * Parses and re-serializes the chart-data response. Each nested type keeps its own field table,
 * reader and writer, and the three must stay in step.
 */
class GetLaaValueChartDataQuery : Query<GetLaaValueChartDataQuery.Data, GetLaaValueChartDataQuery.Data, Operation.Variables> {
    /**
     * An Input wrapper can tell "not set" apart from an explicit null, which a plain Double?
     * cannot.
     */
    private val similarity: Input<Double?>

    data class EditionSale(
        val __typename: String = "SalesItem",
        val artwork: Artwork2?,
        val timestamp: Int?,
        val price: Int?,
        val date: Any?,
        val auctionHouseName: String?,
        val url: String?,
        val priceEstimateMinUsdZeroied: Int?,
        val priceEstimateMaxUsdZeroied: Int?,
        val similarity: Double?,
    ) {
        companion object {
            /**
             * The readers and writers below address these entries by index, so adding, removing or
             * reordering one means changing every matching index in invoke and marshaller.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("artwork", "artwork", null, true, null),
                ResponseField.forInt("timestamp", "timestamp", null, true, null),
                ResponseField.forInt("price", "price", null, true, null),
                ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, null),
                ResponseField.forString("auctionHouseName", "auctionHouseName", null, true, null),
                ResponseField.forString("url", "url", null, true, null),
                ResponseField.forInt("priceEstimateMinUsdZeroied", "priceEstimateMinUsdZeroied", null, true, null),
                ResponseField.forInt("priceEstimateMaxUsdZeroied", "priceEstimateMaxUsdZeroied", null, true, null),
                ResponseField.forDouble("similarity", "similarity", null, true, null)
            )

            /**
             * Builds an EditionSale from one response object. Every field except __typename comes
             * back as null when it is absent.
             */
            operator fun invoke(reader: ResponseReader): EditionSale {
                return EditionSale(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    artwork = reader.readObject(RESPONSE_FIELDS[1]) { artworkReader -> Artwork2(artworkReader) },
                    timestamp = reader.readInt(RESPONSE_FIELDS[2]),
                    price = reader.readInt(RESPONSE_FIELDS[3]),
                    date = reader.readCustomType(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                    auctionHouseName = reader.readString(RESPONSE_FIELDS[5]),
                    url = reader.readString(RESPONSE_FIELDS[6]),
                    priceEstimateMinUsdZeroied = reader.readInt(RESPONSE_FIELDS[7]),
                    priceEstimateMaxUsdZeroied = reader.readInt(RESPONSE_FIELDS[8]),
                    similarity = reader.readDouble(RESPONSE_FIELDS[9])
                )
            }

            /**
             * Returns a new mapper on each call that only passes the reader to invoke.
             */
            fun Mapper(): ResponseFieldMapper<EditionSale> {
                return object : ResponseFieldMapper<EditionSale> {
                    override fun map(reader: ResponseReader): EditionSale {
                        return EditionSale(reader)
                    }
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                // A null artwork is written as an explicit null object rather than being skipped.
                writer.writeObject(RESPONSE_FIELDS.get(1), if (artwork != null) artwork.marshaller() else null)
                writer.writeInt(RESPONSE_FIELDS.get(2), timestamp)
                writer.writeInt(RESPONSE_FIELDS.get(3), price)
                writer.writeCustom(RESPONSE_FIELDS.get(4) as ResponseField.CustomTypeField, date)
                writer.writeString(RESPONSE_FIELDS.get(5), auctionHouseName)
                writer.writeString(RESPONSE_FIELDS.get(6), url)
                writer.writeInt(RESPONSE_FIELDS.get(7), priceEstimateMinUsdZeroied)
                writer.writeInt(RESPONSE_FIELDS.get(8), priceEstimateMaxUsdZeroied)
                writer.writeDouble(RESPONSE_FIELDS.get(9), similarity)
            }
        }
    }

    data class LaaArtworkValueChartData(
        val __typename: String = "ArtworkValueChartData",
        val repeatSales: List<RepeatSale?>?,
        val versionedSales: List<VersionedSale?>?,
        val editionSales: List<EditionSale?>?,
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("repeatSales", "repeatSales", null, true, null),
                ResponseField.forList("versionedSales", "versionedSales", null, true, null),
                ResponseField.forList("editionSales", "editionSales", null, true, null)
            )

            /**
             * Null list entries stay in place, so positions match the response. A missing list
             * gives null, not an empty list.
             */
            operator fun invoke(reader: ResponseReader): LaaArtworkValueChartData {
                return LaaArtworkValueChartData(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    repeatSales = reader.readList<RepeatSale>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<RepeatSale> { itemReader -> RepeatSale(itemReader) }
                    },
                    versionedSales = reader.readList<VersionedSale>(RESPONSE_FIELDS[2]) { listItemReader ->
                        listItemReader.readObject<VersionedSale> { itemReader -> VersionedSale(itemReader) }
                    },
                    editionSales = reader.readList<EditionSale>(RESPONSE_FIELDS[3]) { listItemReader ->
                        listItemReader.readObject<EditionSale> { itemReader -> EditionSale(itemReader) }
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<LaaArtworkValueChartData> {
                return object : ResponseFieldMapper<LaaArtworkValueChartData> {
                    override fun map(reader: ResponseReader): LaaArtworkValueChartData {
                        return LaaArtworkValueChartData(reader)
                    }
                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                // A null list is written as null, and null elements are written as null objects,
                // so reading the output back keeps the same shape.
                writer.writeList(RESPONSE_FIELDS.get(1), repeatSales) { values, listItemWriter ->
                    values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
                }
                writer.writeList(RESPONSE_FIELDS.get(2), versionedSales) { values, listItemWriter ->
                    values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
                }
                writer.writeList(RESPONSE_FIELDS.get(3), editionSales) { values, listItemWriter ->
                    values?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
                }
            }
        }
    }
}
