/*
 * Converts a JSON object with one boolean field, "enabled", to and from
 * IntegrationProvisioningContent using Moshi. Reading walks the object's names, decodes "enabled"
 * through the shared boolean adapter and skips every other key, and writing emits only that field.
 */
package im.vector.matrix.android.internal.session.integrationmanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IntegrationProvisioningContentJsonAdapter(moshi: Moshi) :
        JsonAdapter<IntegrationProvisioningContent>() {
  /**
   * selectName matches against this list, returning 0 for "enabled" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "enabled")

  override fun fromJson(reader: JsonReader): IntegrationProvisioningContent? {
    var _reader = reader
    var enabled: Boolean? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for "enabled" is rejected here rather than stored.
          enabled = booleanAdapter.fromJson(_reader) ?: throw JsonDataException("Non-null value 'enabled' was null at ${_reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // If the key never appeared, as in {"other":1}, the unknown key is skipped and construction
    // fails here.
    return IntegrationProvisioningContent(
        enabled = enabled ?: throw JsonDataException("Required property 'enabled' missing at ${_reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: IntegrationProvisioningContent?) {
    if (value == null) {
      // Null values are refused, so callers wanting null output must wrap this adapter with
      // nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(IntegrationProvisioningContent)"
}
