/*
 * Reads and writes RiotConfig as a JSON object with one optional key, default_hs_url, through a
 * single nullable string adapter. fromJson scans every key, keeps default_hs_url and skips the
 * rest, so an object without it yields a RiotConfig whose url is null. toJson refuses a null
 * config and otherwise writes that one key.
 */
package im.vector.matrix.android.internal.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RiotConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RiotConfig>() {

    /**
     * Index 0 of this single name is the only branch fromJson matches besides unknown keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("default_hs_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "defaultHomeServerUrl")

    override fun toString(): String =
            buildString(36) {
                append("GeneratedJsonAdapter(").append("RiotConfig").append(')')
            }

    override fun fromJson(reader: JsonReader): RiotConfig {
        var defaultHomeServerUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // JSON null is accepted here, and a repeated key keeps its last value.
                    defaultHomeServerUrl = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any other key is dropped together with its value, nested content included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RiotConfig(
                defaultHomeServerUrl = defaultHomeServerUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: RiotConfig?) {
        if (value == null) {
            // Null is refused, so callers must wrap with nullSafe() to write a missing config.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("default_hs_url")
        nullableStringAdapter.toJson(writer, value.defaultHomeServerUrl)
        writer.endObject()
    }
}
