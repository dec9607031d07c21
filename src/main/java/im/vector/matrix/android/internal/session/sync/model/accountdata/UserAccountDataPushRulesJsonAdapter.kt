/*
 * Converts the push-rules account-data object between JSON and UserAccountDataPushRules using
 * Moshi. fromJson walks the object's keys through a fixed name table, handing "type" to a String
 * adapter and "content" to a GetPushRulesResponse adapter. toJson writes both keys back in that
 * order. Content is required, and a missing type falls back to the class's constructor default.
 */
package im.vector.matrix.android.internal.session.sync.model.accountdata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import im.vector.matrix.android.api.pushrules.rest.GetPushRulesResponse

class UserAccountDataPushRulesJsonAdapter(moshi: Moshi) : JsonAdapter<UserAccountDataPushRules>() {
    /**
     * Order matters: selectName returns 0 for "type" and 1 for "content", which match the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val getPushRulesResponseAdapter: JsonAdapter<GetPushRulesResponse> =
            moshi.adapter(GetPushRulesResponse::class.java, emptySet(), "content")

    /**
     * Unknown keys are skipped. An explicit null for either known key throws JsonDataException,
     * while an absent type keeps the constructor default. For example, {"content":{...},"x":1}
     * yields the default type and the parsed rules.
     */
    override fun fromJson(reader: JsonReader): UserAccountDataPushRules {
        var type: String? = null
        var content: GetPushRulesResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                1 -> content = getPushRulesResponseAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'content' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is checked after endObject, so the whole object is consumed first; absent content,
        // as in {"type":"t"}, throws.
        if (content == null) {
            throw JsonDataException("Required property 'content' missing at ${reader.path}")
        }
        // Build with the default type first, then apply the parsed one if present
        val result = UserAccountDataPushRules(content = content)
        return result.copy(type = type ?: result.type)
    }

    override fun toJson(writer: JsonWriter, value: UserAccountDataPushRules?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("content")
        getPushRulesResponseAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserAccountDataPushRules)"
    }
}
