/*
 * Converts KeyVerificationRequest objects to and from JSON, mapping from_device, methods,
 * timestamp and transaction_id onto the data class fields through adapters obtained once from the
 * Moshi instance. fromJson scans the object in one pass and collects the values into locals. It
 * builds the object only after endObject, so methods must have been seen by then. A missing or
 * null methods array raises JsonDataException, while the other fields may be absent or null.
 * transaction_id stays at the class default of null unless the JSON supplies the key.
 */
package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class KeyVerificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<KeyVerificationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from_device",
      "methods", "timestamp", "transaction_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fromDevice")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "methods")

  /**
   * javaObjectType requests the boxed Long type, so the adapter can read and write a null
   * timestamp instead of a primitive long.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "timestamp")

  override fun fromJson(reader: JsonReader): KeyVerificationRequest {
    var fromDevice: String? = null
    var methods: List<String>? = null
    var timestamp: Long? = null
    var transactionId: String? = null
    var transactionId_isSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys are not rejected, and each later occurrence overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          fromDevice = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          methods = listOfStringAdapter.fromJson(reader)
              ?: throw JsonDataException("Non-null value 'methods' was null at " + reader.path)
        }
        2 -> {
          timestamp = nullableLongAdapter.fromJson(reader)
        }
        3 -> {
          transactionId = nullableStringAdapter.fromJson(reader)
          transactionId_isSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = KeyVerificationRequest(
        fromDevice = fromDevice,
        methods = methods
            ?: throw JsonDataException("Required property 'methods' missing at " + reader.path),
        timestamp = timestamp
    )
    // Keep the default transaction id unless the JSON provided one
    return result.copy(transactionId = if (transactionId_isSet) transactionId else result.transactionId)
  }

  override fun toJson(writer: JsonWriter, value: KeyVerificationRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from_device")
    nullableStringAdapter.toJson(writer, value.fromDevice)

    writer.name("methods")
    // Whether keys with null values, such as an absent timestamp, appear in the output depends on
    // the writer's serializeNulls setting.
    listOfStringAdapter.toJson(writer, value.methods)

    writer.name("timestamp")
    nullableLongAdapter.toJson(writer, value.timestamp)

    writer.name("transaction_id")
    nullableStringAdapter.toJson(writer, value.transactionId)

    writer.endObject()
  }

  /**
   * The capacity 44 is the exact length of the string built: 21 characters for the prefix, 22 for
   * the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("KeyVerificationRequest").append(')') }
}
