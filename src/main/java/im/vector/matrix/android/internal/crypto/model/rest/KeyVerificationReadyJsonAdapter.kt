/*
 * Converts KeyVerificationReady objects to and from JSON objects with the keys from_device,
 * methods and transaction_id, using string and string-list adapters obtained once from the Moshi
 * instance. Reading makes one pass over the object, matches each name against a prebuilt options
 * table and skips unknown keys. It then builds the object and applies transaction_id only if the
 * key appeared. Writing emits the three keys in a fixed order.
 */
package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class KeyVerificationReadyJsonAdapter(moshi: Moshi) : JsonAdapter<KeyVerificationReady>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from_device",
      "methods", "transaction_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fromDevice")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "methods")

  override fun fromJson(reader: JsonReader): KeyVerificationReady {
    var fromDevice: String? = null
    var methods: List<String>? = null
    var transactionId: String? = null
    // Tells an absent transaction_id apart from one that is present as a JSON null, since both
    // leave transactionId null.
    var transactionId_isSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fromDevice = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          methods = nullableListOfStringAdapter.fromJson(reader)
        }
        2 -> {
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
    val result = KeyVerificationReady(
        fromDevice = fromDevice,
        methods = methods
    )
    // Keep the default transaction id unless the JSON provided one
    return result.copy(transactionId = if (transactionId_isSet) transactionId else result.transactionId)
  }

  override fun toJson(writer: JsonWriter, value: KeyVerificationReady?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from_device")
    nullableStringAdapter.toJson(writer, value.fromDevice)

    writer.name("methods")
    nullableListOfStringAdapter.toJson(writer, value.methods)

    writer.name("transaction_id")
    nullableStringAdapter.toJson(writer, value.transactionId)

    writer.endObject()
  }

  /**
   * The capacity 42 is the exact length of the result: 21 characters for the prefix, 20 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("KeyVerificationReady").append(')') }
}
