/*
 * Converts OlmDecryptionResult to and from JSON objects with Moshi. Four property adapters, built
 * once from the given Moshi instance, each handle one property's type. Reading walks the object's
 * names, keeps each value in a local variable with a flag, and then copies the set values over a
 * default instance. Writing always emits the four names in a fixed order.
 */
package im.vector.matrix.android.internal.crypto.algorithms.olm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OlmDecryptionResultJsonAdapter(moshi: Moshi) : JsonAdapter<OlmDecryptionResult>() {
  /**
   * selectName returns a name's index in this list, so the order must match the when branches 0 to
   * 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "keysClaimed",
      "senderKey", "forwardingCurve25519KeyChain")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "payload")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "keysClaimed")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "senderKey")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "forwardingCurve25519KeyChain")

  override fun toString(): String = "GeneratedJsonAdapter(OlmDecryptionResult)"

  override fun fromJson(reader: JsonReader): OlmDecryptionResult {
    var payload: Map<String, Any>? = null
    var keysClaimed: Map<String, String>? = null
    var senderKey: String? = null
    var forwardingCurve25519KeyChain: List<String>? = null

    reader.beginObject()
    // Each flag tells a missing key from a key given as JSON null; for {"senderKey":null} the flag
    // turns true and senderKey stays null.
    var payload_set = false
    var keysClaimed_set = false
    var senderKey_set = false
    var forwardingCurve25519KeyChain_set = false
    while (reader.hasNext()) {
      // Returns -1 for any name not in options, including a known name with different case.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name moves the reader on to the next name.
          reader.skipValue()
        }
        0 -> {
          payload = nullableMapOfStringAnyAdapter.fromJson(reader)
          payload_set = true
        }
        1 -> {
          keysClaimed = nullableMapOfStringStringAdapter.fromJson(reader)
          keysClaimed_set = true
        }
        2 -> {
          senderKey = nullableStringAdapter.fromJson(reader)
          senderKey_set = true
        }
        3 -> {
          forwardingCurve25519KeyChain = nullableListOfStringAdapter.fromJson(reader)
          forwardingCurve25519KeyChain_set = true
        }
      }
    }
    reader.endObject()

    // Every default in OlmDecryptionResult is null, so an absent key and an explicit null give the
    // same result today; only the flags keep them apart if a default changes.
    val result = OlmDecryptionResult()
    return result.copy(
        payload = if (payload_set) payload else result.payload,
        keysClaimed = if (keysClaimed_set) keysClaimed else result.keysClaimed,
        senderKey = if (senderKey_set) senderKey else result.senderKey,
        forwardingCurve25519KeyChain = if (forwardingCurve25519KeyChain_set) forwardingCurve25519KeyChain else result.forwardingCurve25519KeyChain
    )
  }

  override fun toJson(writer: JsonWriter, value: OlmDecryptionResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null properties are passed on to the adapters, and the writer's serializeNulls setting
    // decides whether their names appear in the output.
    writer.beginObject()
    writer.name("payload")
    nullableMapOfStringAnyAdapter.toJson(writer, value.payload)
    writer.name("keysClaimed")
    nullableMapOfStringStringAdapter.toJson(writer, value.keysClaimed)
    writer.name("senderKey")
    nullableStringAdapter.toJson(writer, value.senderKey)
    writer.name("forwardingCurve25519KeyChain")
    nullableListOfStringAdapter.toJson(writer, value.forwardingCurve25519KeyChain)
    writer.endObject()
  }
}
