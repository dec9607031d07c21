/*
 * Converts ThreePidCredentials to and from a JSON object with the keys client_secret, id_server
 * and sid, reading and writing all three through one nullable String adapter. When reading, it
 * records which keys appeared, so a key given as JSON null overrides the default, while an absent
 * key keeps the value from ThreePidCredentials(). When writing, it names all three keys in a fixed
 * order.
 */
package im.vector.matrix.android.internal.auth.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ThreePidCredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<ThreePidCredentials>() {

    /**
     * The order of these names fixes the indices matched in fromJson: 0 is client_secret, 1 is
     * id_server and 2 is sid, so any reordering here must be mirrored in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("client_secret", "id_server", "sid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "clientSecret")

    override fun fromJson(reader: JsonReader): ThreePidCredentials {
        var clientSecret: String? = null
        var id_server: String? = null
        var sid: String? = null

        reader.beginObject()

        // The Set flags tell a missing key apart from a key present as null: {"sid":null} sets sid
        // to null, while {} keeps the default sid.
        var clientSecretSet = false
        var id_serverSet = false
        var sidSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    clientSecret = nullableStringAdapter.fromJson(reader)
                    clientSecretSet = true
                }
                1 -> {
                    id_server = nullableStringAdapter.fromJson(reader)
                    id_serverSet = true
                }
                2 -> {
                    sid = nullableStringAdapter.fromJson(reader)
                    sidSet = true
                }
                -1 -> {
                    // Unknown keys are skipped, name first and then value, so extra fields in the
                    // JSON do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A default instance supplies the fallbacks, and copy replaces only the fields that were
        // seen in the JSON.
        val result = ThreePidCredentials()
        return result.copy(
                clientSecret = if (clientSecretSet) clientSecret else result.clientSecret,
                idServer = if (id_serverSet) id_server else result.idServer,
                sid = if (sidSet) sid else result.sid
        )
    }

    override fun toJson(writer: JsonWriter, value: ThreePidCredentials?) {
        if (value == null) {
            // A null value is refused here, so callers that need null output must wrap the adapter
            // with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client_secret")
        nullableStringAdapter.toJson(writer, value.clientSecret)
        writer.name("id_server")
        nullableStringAdapter.toJson(writer, value.idServer)
        writer.name("sid")
        nullableStringAdapter.toJson(writer, value.sid)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ThreePidCredentials)"
    }
}
