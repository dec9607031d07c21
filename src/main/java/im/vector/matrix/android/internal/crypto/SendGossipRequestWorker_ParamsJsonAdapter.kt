/*
 * Converts SendGossipRequestWorker.Params to and from a JSON object with Moshi, giving each field
 * to an adapter taken from the supplied Moshi instance. fromJson matches names by index against a
 * fixed options table and requires sessionId. It also records whether each request field appeared,
 * so absent ones keep their constructor defaults. toJson writes all three names unconditionally.
 */
package im.vector.matrix.android.internal.crypto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SendGossipRequestWorker_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SendGossipRequestWorker.Params>() {
  /**
   * Indices 0, 1 and 2 are the branches in fromJson, so reordering these names means reordering
   * those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sessionId",
      "keyShareRequest",
      "secretShareRequest")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sessionId")

  private val nullableOutgoingRoomKeyRequestAdapter: JsonAdapter<OutgoingRoomKeyRequest?> =
      moshi.adapter(OutgoingRoomKeyRequest::class.java, emptySet(), "keyShareRequest")

  private val nullableOutgoingSecretRequestAdapter: JsonAdapter<OutgoingSecretRequest?> =
      moshi.adapter(OutgoingSecretRequest::class.java, emptySet(), "secretShareRequest")

  override fun fromJson(reader: JsonReader): SendGossipRequestWorker.Params {
    var sessionId: String? = null
    var keyShareRequest: OutgoingRoomKeyRequest? = null
    var secretShareRequest: OutgoingSecretRequest? = null
    // These flags tell an explicit JSON null apart from a missing key, since both leave the
    // variable null.
    var keyShareRequestSet = false
    var secretShareRequestSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A sessionId that is present but null fails here at once; a missing one fails only
          // after endObject.
          sessionId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'sessionId' was null at ${reader.path}")
        }
        1 -> {
          keyShareRequest = nullableOutgoingRoomKeyRequestAdapter.fromJson(reader)
          keyShareRequestSet = true
        }
        2 -> {
          secretShareRequest = nullableOutgoingSecretRequestAdapter.fromJson(reader)
          secretShareRequestSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object is built with sessionId alone, so the constructor supplies the defaults the copy
    // below may keep.
    val result = SendGossipRequestWorker.Params(
        sessionId = sessionId ?: throw JsonDataException(
            "Required property 'sessionId' missing at ${reader.path}")
    )
    // Fields absent from the JSON keep the constructor defaults
    return result.copy(
        keyShareRequest = if (keyShareRequestSet) keyShareRequest else result.keyShareRequest,
        secretShareRequest = if (secretShareRequestSet) secretShareRequest else result.secretShareRequest)
  }

  override fun toJson(writer: JsonWriter, value: SendGossipRequestWorker.Params?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even when its value is null, so reading this output back marks both
    // request fields as set.
    writer.beginObject()
    writer.name("sessionId")
    stringAdapter.toJson(writer, value.sessionId)
    writer.name("keyShareRequest")
    nullableOutgoingRoomKeyRequestAdapter.toJson(writer, value.keyShareRequest)
    writer.name("secretShareRequest")
    nullableOutgoingSecretRequestAdapter.toJson(writer, value.secretShareRequest)
    writer.endObject()
  }

  /**
   * 48 is only the builder's initial capacity, not a limit.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SendGossipRequestWorker.Params").append(')') }
}
