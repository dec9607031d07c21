/*
 * Converts MessageVerificationStartContent to and from a JSON object using Moshi. Reading walks
 * the object once, matches each key against a fixed name table by index, and hands each value to
 * one of three delegate adapters. Writing emits every key in a fixed order, and whether null
 * fields appear depends on the writer's null setting. The name table, the when branches and the
 * write order must stay in step with the constructor arguments.
 */
package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent

class MessageVerificationStartContentJsonAdapter(moshi: Moshi) : JsonAdapter<MessageVerificationStartContent>() {
    /**
     * Each name's position here is its branch number in fromJson, so reordering or inserting names
     * shifts every case; the JSON key "short_authentication_string" is singular but fills
     * shortAuthenticationStrings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from_device", "hashes",
            "key_agreement_protocols", "message_authentication_codes", "short_authentication_string",
            "method", "m.relates_to", "secret")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fromDevice")
    /**
     * One list adapter is shared by all four string-list fields.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "hashes")
    private val nullableRelationDefaultContentAdapter: JsonAdapter<RelationDefaultContent?> = moshi.adapter(RelationDefaultContent::class.java, emptySet(), "relatesTo")

    override fun fromJson(reader: JsonReader): MessageVerificationStartContent {
        // Each field starts null and stays null when its key is absent, so a missing key and an
        // explicit JSON null give the same result.
        var _fromDevice: String? = null
        var _hashes: List<String>? = null
        var _keyAgreementProtocols: List<String>? = null
        var _messageAuthenticationCodes: List<String>? = null
        var _shortAuthenticationStrings: List<String>? = null
        var _method: String? = null
        var _relatesTo: RelationDefaultContent? = null
        var sharedSecret: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched option, for example 5 for "method", or
            // -1 for any other key.
            when (reader.selectName(options)) {
                0 -> _fromDevice = nullableStringAdapter.fromJson(reader)
                1 -> _hashes = nullableListOfStringAdapter.fromJson(reader)
                2 -> _keyAgreementProtocols = nullableListOfStringAdapter.fromJson(reader)
                3 -> _messageAuthenticationCodes = nullableListOfStringAdapter.fromJson(reader)
                4 -> _shortAuthenticationStrings = nullableListOfStringAdapter.fromJson(reader)
                5 -> _method = nullableStringAdapter.fromJson(reader)
                6 -> _relatesTo = nullableRelationDefaultContentAdapter.fromJson(reader)
                // If a key appears twice, the later value overwrites the earlier one.
                7 -> sharedSecret = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so the reader lands on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} yields content with every property null.
        return MessageVerificationStartContent(
                fromDevice = _fromDevice,
                hashes = _hashes,
                keyAgreementProtocols = _keyAgreementProtocols,
                messageAuthenticationCodes = _messageAuthenticationCodes,
                shortAuthenticationStrings = _shortAuthenticationStrings,
                method = _method,
                relatesTo = _relatesTo,
                sharedSecret = sharedSecret
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageVerificationStartContent?) {
        if (value == null) {
            // A null value can be written as JSON null only when this adapter is wrapped with
            // nullSafe; otherwise it throws.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from_device")
        nullableStringAdapter.toJson(writer, value.fromDevice)
        writer.name("hashes")
        nullableListOfStringAdapter.toJson(writer, value.hashes)
        writer.name("key_agreement_protocols")
        nullableListOfStringAdapter.toJson(writer, value.keyAgreementProtocols)
        writer.name("message_authentication_codes")
        nullableListOfStringAdapter.toJson(writer, value.messageAuthenticationCodes)
        writer.name("short_authentication_string")
        nullableListOfStringAdapter.toJson(writer, value.shortAuthenticationStrings)
        writer.name("method")
        nullableStringAdapter.toJson(writer, value.method)
        writer.name("m.relates_to")
        nullableRelationDefaultContentAdapter.toJson(writer, value.relatesTo)
        writer.name("secret")
        nullableStringAdapter.toJson(writer, value.sharedSecret)
        writer.endObject()
    }

    /**
     * This label appears only in debugging output and has no effect on parsing or writing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(MessageVerificationStartContent)"
    }
}
