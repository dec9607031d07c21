/*
 * Converts Versions to and from a JSON object with the keys versions and unstable_features.
 * Reading fills a local value for each recognised key and sets a flag when that key appears. It
 * then builds the result by copying a default Versions and replacing only the flagged fields.
 * Writing always emits both keys in a fixed order, even when a field is null.
 */
package im.vector.matrix.android.internal.auth.version

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VersionsJsonAdapter(moshi: Moshi) : JsonAdapter<Versions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("versions", "unstable_features")
    private val supportedVersionsAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "supportedVersions")
    private val unstableFeaturesAdapter: JsonAdapter<Map<String, Boolean>?> = moshi.adapter<Map<String, Boolean>?>(Types.newParameterizedType(Map::class.java, String::class.java, Boolean::class.javaObjectType), emptySet(), "unstableFeatures")

    override fun fromJson(reader: JsonReader): Versions {
        var supportedVersions: List<String>? = null
        var unstableFeatures: Map<String, Boolean>? = null
        // The flags tell a key given as an explicit null apart from an absent key, since both
        // leave the local value null.
        var supportedVersionsSet = 0
        var unstableFeaturesSet = 0

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped; indices 0 and 1 follow the order of the
            // names in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    supportedVersions = supportedVersionsAdapter.fromJson(reader)
                    supportedVersionsSet = 1
                }
                1 -> {
                    unstableFeatures = unstableFeaturesAdapter.fromJson(reader)
                    unstableFeaturesSet = 1
                }
            }
        }
        reader.endObject()
        // Absent keys keep the constructor defaults. An empty object {} yields both fields null,
        // while {"versions":["a"]} sets only supportedVersions.
        val result = Versions()
        return result.copy(
                supportedVersions = if (supportedVersionsSet == 1) supportedVersions else /*default*/ result.supportedVersions,
                unstableFeatures = if (unstableFeaturesSet == 1) unstableFeatures else /*default*/ result.unstableFeatures
        )
    }

    override fun toJson(writer: JsonWriter, value: Versions?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("versions")
        supportedVersionsAdapter.toJson(writer, value.supportedVersions)
        writer.name("unstable_features")
        unstableFeaturesAdapter.toJson(writer, value.unstableFeatures)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Versions)"
    }
}
