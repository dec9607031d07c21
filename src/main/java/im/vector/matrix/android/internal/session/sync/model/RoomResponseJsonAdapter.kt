/*
 * Converts between JSON objects and RoomResponse values for Moshi. fromJson walks the object key
 * by key, matches each name against options, and hands the value to one of four delegate adapters
 * that are fetched once from the Moshi instance when the adapter is built. Keys it does not know
 * are skipped. A per-field flag records which keys appeared, and the result starts from a
 * default-constructed RoomResponse, so keys that are absent keep its defaults. toJson writes all
 * ten keys in a fixed order through the same delegates.
 */
package im.vector.matrix.android.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import im.vector.matrix.android.api.session.events.model.Event

class RoomResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RoomResponse>() {

    /**
     * selectName returns the position of a matched name in this list, so this order must match the
     * numeric branches in fromJson; moving "state" away from index 2 would send its value into the
     * wrong field. The keys are the Kotlin property names exactly, camelCase included.
     */
    private val options = JsonReader.Options.of("roomId",
            "messages",
            "state",
            "accountData",
            "membership",
            "visibility",
            "inviter",
            "invite",
            "presence",
            "receipts")

    /**
     * This one adapter serves roomId, membership, visibility and inviter; the last argument only
     * labels the field in Moshi's error messages, so sharing it changes nothing but that text.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "roomId")
    private val nullableTokensChunkResponseOfEventAdapter = moshi.adapter<TokensChunkResponse<Event>?>(Types.newParameterizedType(TokensChunkResponse::class.java, Event::class.java), emptySet(), "messages")
    /**
     * Shared by state, accountData, presence and receipts, which are all decoded as nullable lists
     * of Event.
     */
    private val nullableListOfEventAdapter = moshi.adapter<List<Event>?>(Types.newParameterizedType(List::class.java, Event::class.java), emptySet(), "state")
    private val nullableEventAdapter = moshi.adapter<Event?>(Event::class.java, emptySet(), "invite")

    override fun fromJson(reader: JsonReader): RoomResponse {
        var roomId: String? = null
        var messages: TokensChunkResponse<Event>? = null
        var state: List<Event>? = null
        var accountData: List<Event>? = null
        var membership: String? = null
        var visibility: String? = null
        var inviter: String? = null
        var invite: Event? = null
        var presence: List<Event>? = null
        var receipts: List<Event>? = null
        // Each flag tells a key that is present with a null value apart from a key that is absent:
        // both leave the variable null, but only the first should override the default. For
        // {"membership": null} membership comes out null; for {} it comes out as whatever
        // RoomResponse() puts there.
        var roomIdSet = false
        var messagesSet = false
        var stateSet = false
        var accountDataSet = false
        var membershipSet = false
        var visibilitySet = false
        var inviterSet = false
        var inviteSet = false
        var presenceSet = false
        var receiptsSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name must be
                    // skipped before its value; skipValue discards a nested object or array whole.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, each branch simply overwrites the earlier value, so the
                    // last occurrence wins.
                    roomId = nullableStringAdapter.fromJson(reader)
                    roomIdSet = true
                }
                1 -> {
                    messages = nullableTokensChunkResponseOfEventAdapter.fromJson(reader)
                    messagesSet = true
                }
                2 -> {
                    state = nullableListOfEventAdapter.fromJson(reader)
                    stateSet = true
                }
                3 -> {
                    accountData = nullableListOfEventAdapter.fromJson(reader)
                    accountDataSet = true
                }
                4 -> {
                    membership = nullableStringAdapter.fromJson(reader)
                    membershipSet = true
                }
                5 -> {
                    visibility = nullableStringAdapter.fromJson(reader)
                    visibilitySet = true
                }
                6 -> {
                    inviter = nullableStringAdapter.fromJson(reader)
                    inviterSet = true
                }
                7 -> {
                    invite = nullableEventAdapter.fromJson(reader)
                    inviteSet = true
                }
                8 -> {
                    presence = nullableListOfEventAdapter.fromJson(reader)
                    presenceSet = true
                }
                9 -> {
                    receipts = nullableListOfEventAdapter.fromJson(reader)
                    receiptsSet = true
                }
            }
        }
        // endObject fails while members remain unread, so it is reached only after hasNext reports
        // that none are left.
        reader.endObject()

        // Makes the constructor called with default values if nothing is set
        val temp = RoomResponse()

        // Copying from a default instance keeps RoomResponse's own constructor defaults without
        // restating them here; each field takes the parsed value only when its flag is set.
        return temp.copy(roomId =
        if (roomIdSet) roomId else temp.roomId,
                messages = if (messagesSet) messages else temp.messages,
                state = if (stateSet) state else temp.state,
                accountData = if (accountDataSet) accountData else temp.accountData,
                membership = if (membershipSet) membership else temp.membership,
                visibility = if (visibilitySet) visibility else temp.visibility,
                inviter = if (inviterSet) inviter else temp.inviter,
                invite = if (inviteSet) invite else temp.invite,
                presence = if (presenceSet) presence else temp.presence,
                receipts = if (receiptsSet) receipts else temp.receipts)
    }

    override fun toJson(writer: JsonWriter, value: RoomResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All ten names are written even when the property is null; whether such a name and its
        // null reach the output depends on the writer's serializeNulls setting, which drops them
        // by default.
        writer.beginObject()
        writer.name("roomId")
        nullableStringAdapter.toJson(writer, value.roomId)
        writer.name("messages")
        nullableTokensChunkResponseOfEventAdapter.toJson(writer, value.messages)
        writer.name("state")
        nullableListOfEventAdapter.toJson(writer, value.state)
        writer.name("accountData")
        nullableListOfEventAdapter.toJson(writer, value.accountData)
        writer.name("membership")
        nullableStringAdapter.toJson(writer, value.membership)
        writer.name("visibility")
        nullableStringAdapter.toJson(writer, value.visibility)
        writer.name("inviter")
        nullableStringAdapter.toJson(writer, value.inviter)
        writer.name("invite")
        nullableEventAdapter.toJson(writer, value.invite)
        writer.name("presence")
        nullableListOfEventAdapter.toJson(writer, value.presence)
        writer.name("receipts")
        nullableListOfEventAdapter.toJson(writer, value.receipts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RoomResponse)"
}
