/*
 * Defines a GraphQL query with no variables that fetches a list of categories and converts the
 * reply into typed Kotlin objects through the Apollo runtime. Request bodies are built by
 * OperationRequestBodyComposer from this operation's query text, name and id. Each parse overload
 * turns its input into a BufferedSource for the shared response parser. That parser reads the
 * reply through responseFieldMapper, which goes to Data.invoke and then to Category.invoke, and
 * each step reads its fields by index from its RESPONSE_FIELDS array. The marshallers write the
 * same fields back out in the same index order.
 */
package unnamed

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class GetCategoriesQuery : Query<GetCategoriesQuery.Data, GetCategoriesQuery.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper once for the root object; Data.invoke then reads the categories
   * list from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so they go through the BufferedSource overload; the
   * overloads without an adapter argument pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default body sends the full query text and turns off automatic persisted queries; the
   * three-argument overload lets the caller choose both settings.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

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

  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the raw and the wrapped result type, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val categories: List<Category?>?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // A null element in the list is handed to writeObject as a null marshaller, so every list
      // position is written, including empty ones.
      return ResponseFieldMarshaller { writer ->
        writer.writeList(RESPONSE_FIELDS[0], categories) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * The nullable flag is true, so a reply without categories gives a null list rather than an
       * error.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("categories", "categories", null, true, null)
      )

      /**
       * Each list element is read as a nested object and built by Category.invoke.
       */
      operator fun invoke(responseReader: ResponseReader): Data {
        return Data(
            categories = responseReader.readList<Category>(RESPONSE_FIELDS[0]) { reader ->
              reader.readObject<Category> { responseReader ->
                Category(responseReader)
              }
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }

  data class Category(
    val __typename: String = "Category",
    val id: Int?,
    val name: String?,
    val label: String?,
    val defaultType: String?,
    val defaultEditionType: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      // Each index must match the order of RESPONSE_FIELDS below, for example index 1 is id; if
      // either side is reordered, values are written under the wrong field definitions.
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], label)
        writer.writeString(RESPONSE_FIELDS[4], defaultType)
        writer.writeString(RESPONSE_FIELDS[5], defaultEditionType)
      }
    }

    companion object {
      /**
       * Only __typename is declared non-nullable; the other five fields may be absent or null in
       * the reply.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("label", "label", null, true, null),
        ResponseField.forString("defaultType", "defaultType", null, true, null),
        ResponseField.forString("defaultEditionType", "defaultEditionType", null, true, null)
      )

      /**
       * The !! on __typename throws if the reply lacks it, which matches its non-null declaration.
       */
      operator fun invoke(responseReader: ResponseReader): Category {
        return Category(
            __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
            id = responseReader.readInt(RESPONSE_FIELDS[1]),
            name = responseReader.readString(RESPONSE_FIELDS[2]),
            label = responseReader.readString(RESPONSE_FIELDS[3]),
            defaultType = responseReader.readString(RESPONSE_FIELDS[4]),
            defaultEditionType = responseReader.readString(RESPONSE_FIELDS[5])
        )
      }

      fun Mapper(): ResponseFieldMapper<Category> = ResponseFieldMapper { Category(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = "ccd280b4e41e97a49b69c1caaae9b5837fac00b53a5edde985ec36609e1fd338"

    /**
     * The query is minified once, when the companion is initialised. The fields it selects must
     * stay in step with Category's RESPONSE_FIELDS.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query getCategories {\n" +
          "  categories {\n" +
          "    __typename\n" +
          "    id\n" +
          "    name\n" +
          "    label\n" +
          "    defaultType\n" +
          "    defaultEditionType\n" +
          "  }\n" +
          "}"
    )

    /**
     * This name matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getCategories"
    }
  }
}
