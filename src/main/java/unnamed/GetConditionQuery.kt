/*
 * Defines a GraphQL query that takes no variables and fetches a list of conditions, each with its
 * typename, id, name, label and description, and maps the JSON reply into Kotlin objects through
 * Apollo. On the request side, the composeRequestBody overloads pass this operation to
 * OperationRequestBodyComposer. On the reply side, the parse overloads all end in
 * SimpleOperationResponseParser, which uses responseFieldMapper so that Data reads the list and
 * Condition reads each item. Each class's RESPONSE_FIELDS array serves both reading and
 * marshalling, so index i must mean the same field in invoke and marshaller.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("NAME_SHADOWING", "PackageDirectoryMismatch", "UnusedImport", "unused")
class GetConditionQuery : Query<GetConditionQuery.Data, GetConditionQuery.Data, Operation.Variables> {
  /**
   * Constant identifier for this operation; it is used only when a compose call asks for persisted
   * queries.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The query declares no arguments, so the shared empty variables are returned.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Data is both the parsed and the exposed type, so it passes through unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload can do the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full document and never asks for persisted-query handling.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Same as the overload above, with ScalarTypeAdapters.DEFAULT.
   */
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
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  data class Data(
    val conditions: List<Condition?>?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // A null list is written as null, and null elements are written as null objects because
      // value?.marshaller() yields null.
      it.writeList(RESPONSE_FIELDS[0], conditions) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      /**
       * The true flag marks the conditions list as optional, so a missing or null list is
       * accepted.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("conditions", "conditions", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          conditions = reader.readList<Condition>(RESPONSE_FIELDS[0]) { reader ->
            reader.readObject<Condition> { reader ->
                Condition(reader)
            }
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  /**
   * Condition data
   */
  data class Condition(
    val __typename: String = "Condition",
    val id: Int?,
    val name: String?,
    val label: String?,
    val description: String?
  ) {
    /**
     * The write order follows RESPONSE_FIELDS, so __typename, id, name, label and description keep
     * the same indices as in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], name)
      it.writeString(RESPONSE_FIELDS[3], label)
      it.writeString(RESPONSE_FIELDS[4], description)
    }

    companion object {
      /**
       * Only __typename is declared non-null here; every other field may come back null.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
            "__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("label", "label", null, true, null),
        ResponseField.forString("description", "description", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Condition {
        // Throws NullPointerException if the reply has no __typename, matching its non-null
        // declaration.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        val label = reader.readString(RESPONSE_FIELDS[3])
        val description = reader.readString(RESPONSE_FIELDS[4])
        // For example, {"__typename":"Condition","id":3,"name":null} yields Condition(id=3,
        // name=null, label=null, description=null).
        return Condition(
          __typename = __typename,
          id = id,
          name = name,
          label = label,
          description = description
        )
      }

      fun Mapper(): ResponseFieldMapper<Condition> = ResponseFieldMapper { responseReader ->
        Condition.invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "e73784fb09e5c0d19834146d854c38e6338effc318fc9b6ce54ec3b05b09a564"

    /**
     * trimMargin first strips the leading "|" markers, then minify shortens the whitespace so the
     * sent document is compact.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query getCondition {
          |  conditions {
          |    __typename
          |    id
          |    name
          |    label
          |    description
          |  }
          |}
          """.trimMargin()
        )

    /**
     * The name returned here matches the query name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getCondition"
    }
  }
}
