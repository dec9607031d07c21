/*
 * Reads and writes a discovery document as a JSON object with the keys "m.homeserver" and
 * "m.identity_server", and parses both with one shared nullable adapter for WellKnownBaseConfig.
 * fromJson records, for each key, whether it appeared. It then builds the result from
 * DiscoveryInformation's defaults, so a missing key keeps its default. toJson writes both keys in
 * a fixed order.
 */
package im.vector.matrix.android.api.auth.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DiscoveryInformationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DiscoveryInformation>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * reordering them would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("m.homeserver",
            "m.identity_server")

    private val nullableWellKnownBaseConfigAdapter: JsonAdapter<WellKnownBaseConfig?> =
            moshi.adapter<WellKnownBaseConfig?>(WellKnownBaseConfig::class.java, emptySet(),
                    "homeServer")

    override fun fromJson(reader: JsonReader): DiscoveryInformation {
        var homeServer: WellKnownBaseConfig? = null
        var identityServer: WellKnownBaseConfig? = null
        // These flags tell a key that is absent from the JSON apart from one that is present with
        // a null value.
        var homeServerSet = false
        var identityServerSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    homeServer = nullableWellKnownBaseConfigAdapter.fromJson(reader)
                    homeServerSet = true
                }
                1 -> {
                    identityServer = nullableWellKnownBaseConfigAdapter.fromJson(reader)
                    identityServerSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = DiscoveryInformation()
        // Example: {"m.homeserver": null} sets homeServer to null but leaves identityServer at its
        // default.
        return result.copy(
                homeServer = if (!homeServerSet) result.homeServer else homeServer,
                identityServer = if (!identityServerSet) result.identityServer else identityServer
        )
    }

    override fun toJson(writer: JsonWriter, value: DiscoveryInformation?) {
        if (value == null) {
            // A null input is rejected here, so callers that need to write nulls must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("m.homeserver")
        nullableWellKnownBaseConfigAdapter.toJson(writer, value.homeServer)
        writer.name("m.identity_server")
        nullableWellKnownBaseConfigAdapter.toJson(writer, value.identityServer)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DiscoveryInformation)"
}
