/*
 * Checks the Moshi instance that MoshiProvider builds against the library's sync and event models.
 * One test reads a full sync response, with joined, invited and left rooms, to-device events,
 * device lists and account data, and checks values at each depth. It then writes a room member
 * content back out to check wire names. The other test checks how generated adapters treat an
 * absent key, an explicit null, an unknown key and a required key that is missing.
 */
package im.vector.matrix.android.internal.di

import com.squareup.moshi.JsonDataException
import im.vector.matrix.android.api.session.events.model.DefaultUnsignedRelationInfo
import im.vector.matrix.android.api.session.room.model.RoomMemberContent
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.internal.session.room.send.RedactEventWorker
import im.vector.matrix.android.internal.session.sync.model.SyncResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MoshiProviderTest {

    private val moshi = MoshiProvider.providesMoshi()

    @Test
    fun syncResponseIsReadDeeplyAndModelsAreWrittenBack() {
        // The ${'$'} templates put a literal dollar sign into the raw string for the event ids,
        // and origin_server_ts is beyond the Int range.
        val json = """
            {"next_batch": "s72595_4483_1934",
             "account_data": {"events": [{"type": "m.direct", "content": {"@bob:hs": ["!dm:hs"]}}]},
             "to_device": {"events": [{"type": "m.room_key_request", "sender": "@bob:hs", "content": {"action": "request"}}]},
             "device_lists": {"changed": ["@bob:hs"], "left": ["@carl:hs"]},
             "rooms": {
               "join": {"!room:hs": {
                 "state": {"events": [{"type": "m.room.name", "state_key": "", "event_id": "${'$'}n", "content": {"name": "Lounge"}}]},
                 "timeline": {"limited": true, "prev_batch": "t34",
                   "events": [{"type": "m.room.message", "event_id": "${'$'}m1", "sender": "@alice:hs", "origin_server_ts": 1432735824653,
                               "content": {"msgtype": "m.text", "body": "hello"}, "unsigned": {"age": 1234}}]},
                 "ephemeral": {"events": [{"type": "m.typing", "content": {"user_ids": ["@bob:hs"]}}]},
                 "account_data": {"events": [{"type": "m.tag", "content": {"tags": {"u.work": {"order": 0.9}}}}]},
                 "unread_notifications": {"highlight_count": 1, "notification_count": 3}}},
               "invite": {"!invited:hs": {"invite_state": {"events": [
                 {"type": "m.room.member", "state_key": "@alice:hs", "sender": "@bob:hs", "content": {"membership": "invite"}}]}}},
               "leave": {"!left:hs": {"timeline": {"events": []}}}}}
        """.trimIndent()

        // Moshi's fromJson returns null only for a JSON null document, so the !! fails here only
        // on that.
        val sync = moshi.adapter(SyncResponse::class.java).fromJson(json)!!

        assertEquals("s72595_4483_1934", sync.nextBatch)
        val room = sync.rooms!!.join.getValue("!room:hs")
        // State event content is a generic map, so the name is reached by key and not through a
        // typed model.
        assertEquals("Lounge", room.state!!.events.single().content!!["name"])
        val message = room.timeline!!.events.single()
        assertEquals(true, room.timeline!!.limited)
        // The JSON key prev_batch must land in prevToken, whose name differs from the key.
        assertEquals("t34", room.timeline!!.prevToken)
        // The timestamp can only come through whole as a Long, since it does not fit in an Int.
        assertEquals(1432735824653L, message.originServerTs)
        assertEquals("hello", message.content!!["body"])
        assertEquals(1234L, message.unsignedData!!.age)
        // A JSON array inside generic content comes back as a List, so it is equal to listOf.
        assertEquals(listOf("@bob:hs"), room.ephemeral!!.events.single().content!!["user_ids"])
        assertEquals("m.tag", room.accountData!!.events.single().type)
        assertEquals(3, room.unreadNotifications!!.notificationCount)
        val invite = sync.rooms!!.invite.getValue("!invited:hs").inviteState!!.events.single()
        assertEquals("@alice:hs", invite.stateKey)
        // A left room whose timeline has no events is still kept as a map entry.
        assertTrue(sync.rooms!!.leave.containsKey("!left:hs"))
        assertEquals("m.room_key_request", sync.toDevice!!.events!!.single().type)
        assertEquals(listOf("@carl:hs"), sync.deviceLists!!.left)
        assertEquals("m.direct", sync.accountData!!.list.single().type)

        val member = RoomMemberContent(membership = Membership.JOIN, displayName = "Alice")
        val written = moshi.adapter(RoomMemberContent::class.java).toJson(member)
        // The output must use the wire names, the lower-case value join and the key displayname,
        // and the JSON itself is the assertion message.
        assertTrue(written, written.contains("\"membership\":\"join\"") && written.contains("\"displayname\":\"Alice\""))
    }

    @Test
    fun adaptersKeepDefaultsOnlyForAbsentKeysSkipUnknownKeysAndRefuseMissingValues() {
        val adapter = moshi.adapter(DefaultUnsignedRelationInfo::class.java)
        // The unknown nested key is skipped without failing, and the absent limited keeps its
        // constructor default, false.
        val absent = adapter.fromJson("""{"unknown": {"deep": [1, 2]}, "count": 2}""")!!
        assertEquals(false, absent.limited)
        assertEquals(2, absent.count)
        // An explicit null is kept as null and does not fall back to the default, for both fields.
        val explicitNull = adapter.fromJson("""{"limited": null, "count": null}""")!!
        assertNull(explicitNull.limited)
        assertNull(explicitNull.count)

        val params = moshi.adapter(RedactEventWorker.Params::class.java)
        // Reaching the next line means the parse succeeded, which counts as a test failure; the
        // expected JsonDataException must name sessionId.
        try {
            params.fromJson("""{"txID": "t", "roomId": "!r:hs", "eventId": "${'$'}e"}""")
            throw AssertionError("a missing sessionId must fail")
        } catch (expected: JsonDataException) {
            assertTrue(expected.message!!.contains("sessionId"))
        }
    }
}
