package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import type.CustomType

class GetLaaValueChartDataQuery :
        Query<GetLaaValueChartDataQuery.Data, GetLaaValueChartDataQuery.Data, Operation.Variables> {
    companion object {
        fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT
        fun getOPERATION_NAME(): OperationName = OPERATION_NAME
    }

    /**
     * __typename defaults to "Artwork", so callers building this by hand need not pass it.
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
        val dateLastSold: Any?,
        val currentEstimatedPrice: Double?,
        val estimatedPriceMin: Double?,
        val estimatedPriceMax: Double?,
        val artist: Artist1?,
        val image: Image1?
    ) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeInt(RESPONSE_FIELDS[1], this.id)
            // A null list is written as a null field, and null elements inside it are written as
            // null ints.
            writer.writeList(RESPONSE_FIELDS[2], this.laaIds) { value, listItemWriter ->
                value?.forEach { laaId -> listItemWriter.writeInt(laaId) }
            }
            writer.writeString(RESPONSE_FIELDS[3], this.name)
            writer.writeInt(RESPONSE_FIELDS[4], this.creationYear)
            writer.writeDouble(RESPONSE_FIELDS[5], this.measurementsHeight)
            writer.writeDouble(RESPONSE_FIELDS[6], this.measurementsWidth)
            writer.writeDouble(RESPONSE_FIELDS[7], this.measurementsDepth)
            writer.writeString(RESPONSE_FIELDS[8], this.measurementsUnit)
            // The cast is needed because the array is typed as plain ResponseField; writing
            // dateLastSold relies on the DATE custom type declared at index 9.
            writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, this.dateLastSold)
            writer.writeDouble(RESPONSE_FIELDS[10], this.currentEstimatedPrice)
            writer.writeDouble(RESPONSE_FIELDS[11], this.estimatedPriceMin)
            writer.writeDouble(RESPONSE_FIELDS[12], this.estimatedPriceMax)
            // A null artist or image writes a null object.
            writer.writeObject(RESPONSE_FIELDS[13], this.artist?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[14], this.image?.marshaller())
        }

        companion object {
            /**
             * The index of each field here is shared by marshaller() and invoke(); reordering or
             * inserting an entry shifts every positional read and write, so all three must change
             * together.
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
                ResponseField.forCustomType("dateLastSold", "dateLastSold", null, true, CustomType.DATE, null),
                ResponseField.forDouble("currentEstimatedPrice", "currentEstimatedPrice", null, true, null),
                ResponseField.forDouble("estimatedPriceMin", "estimatedPriceMin", null, true, null),
                ResponseField.forDouble("estimatedPriceMax", "estimatedPriceMax", null, true, null),
                ResponseField.forObject("artist", "artist", null, true, null),
                ResponseField.forObject("image", "image", null, true, null)
            )

            /**
             * Arguments are positional and follow RESPONSE_FIELDS order, so index n feeds the nth
             * constructor parameter.
             */
            operator fun invoke(reader: ResponseReader) = Artwork1(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readInt(RESPONSE_FIELDS[1]),
                reader.readList<Int>(RESPONSE_FIELDS[2]) { listItemReader -> listItemReader.readInt() },
                reader.readString(RESPONSE_FIELDS[3]),
                reader.readInt(RESPONSE_FIELDS[4]),
                reader.readDouble(RESPONSE_FIELDS[5]),
                reader.readDouble(RESPONSE_FIELDS[6]),
                reader.readDouble(RESPONSE_FIELDS[7]),
                reader.readString(RESPONSE_FIELDS[8]),
                reader.readCustomType<Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
                reader.readDouble(RESPONSE_FIELDS[10]),
                reader.readDouble(RESPONSE_FIELDS[11]),
                reader.readDouble(RESPONSE_FIELDS[12]),
                reader.readObject<Artist1>(RESPONSE_FIELDS[13]) { objectReader -> Artist1(objectReader) },
                reader.readObject<Image1>(RESPONSE_FIELDS[14]) { objectReader -> Image1(objectReader) }
            )

            fun Mapper(): ResponseFieldMapper<Artwork1> = ResponseFieldMapper.invoke { reader -> invoke(reader) }
        }
    }

}
