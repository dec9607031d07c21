/*
 * Converts ThirdPartyProtocolInstance objects to and from JSON objects with six snake_case keys,
 * using Moshi. fromJson streams the object and matches each key against a fixed options table. It
 * parses strings through one shared string adapter and the fields entry through a map adapter, and
 * records for each key whether it appeared. It then builds a default instance and copies in only
 * the keys that appeared, so absent keys keep their defaults while explicit JSON nulls replace
 * them. toJson writes all six keys in the same fixed order.
 */
package im.vector.matrix.android.api.session.room.model.thirdparty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ThirdPartyProtocolInstanceJsonAdapter(moshi: Moshi) : JsonAdapter<ThirdPartyProtocolInstance>() {
    /**
     * The position of each name here is the index that selectName returns, so reordering this list
     * means reordering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("desc", "icon", "fields", "network_id",
            "instance_id", "bot_user_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "desc")

    /**
     * The type is built with Types.newParameterizedType because Map::class.java alone carries no
     * key or value types.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "fields")

    override fun fromJson(reader: JsonReader): ThirdPartyProtocolInstance {
        var desc: String? = null
        var icon: String? = null
        var fields: Map<String, Any>? = null
        var networkId: String? = null
        var instanceId: String? = null
        var botUserId: String? = null

        // These flags tell a missing key apart from one present with a JSON null: both leave the
        // variable null, but only a present key overrides the default.
        var descSet = false
        var iconSet = false
        var fieldsSet = false
        var networkIdSet = false
        var instanceIdSet = false
        var botUserIdSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                    descSet = true
                }
                1 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    iconSet = true
                }
                2 -> {
                    fields = nullableMapOfStringAnyAdapter.fromJson(reader)
                    fieldsSet = true
                }
                3 -> {
                    networkId = nullableStringAdapter.fromJson(reader)
                    networkIdSet = true
                }
                4 -> {
                    instanceId = nullableStringAdapter.fromJson(reader)
                    instanceIdSet = true
                }
                5 -> {
                    botUserId = nullableStringAdapter.fromJson(reader)
                    botUserIdSet = true
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // The value must be skipped as well as the name, or the next loop turn would
                    // try to read that value as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Start from the defaults and override only the fields present in the JSON
        val result = ThirdPartyProtocolInstance()
        // Example: {"desc":null,"icon":"x"} yields desc null and icon "x", while the other four
        // properties keep whatever the no-argument constructor gave them.
        return result.copy(
                desc = if (descSet) desc else result.desc,
                icon = if (iconSet) icon else result.icon,
                fields = if (fieldsSet) fields else result.fields,
                networkId = if (networkIdSet) networkId else result.networkId,
                instanceId = if (instanceIdSet) instanceId else result.instanceId,
                botUserId = if (botUserIdSet) botUserId else result.botUserId
        )
    }

    override fun toJson(writer: JsonWriter, value: ThirdPartyProtocolInstance?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value.desc)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("fields")
        nullableMapOfStringAnyAdapter.toJson(writer, value.fields)
        writer.name("network_id")
        nullableStringAdapter.toJson(writer, value.networkId)
        writer.name("instance_id")
        nullableStringAdapter.toJson(writer, value.instanceId)
        writer.name("bot_user_id")
        nullableStringAdapter.toJson(writer, value.botUserId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ThirdPartyProtocolInstance)"
    }
}
