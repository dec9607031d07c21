/*
 * Stand-in for a Matrix homeserver, part of homeserver.Homeserver: rooms and /sync (client-server API r0).
 * Rooms, their events and state, typing, read receipts, account data and to-device messages live in memory.
 * Every change takes the next position of one stream; a sync token "s<N>" means "everything up to position N".
 */
package homeserver

import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

class StoredEvent(val pos: Long, val event: Map<String, Any?>) {
    val type get() = event["type"] as String
    val stateKey get() = event["state_key"] as String?
    val eventId get() = event["event_id"] as String
    /** The device that sent the event and its transaction id: that device alone gets the id back in `unsigned`. */
    var transaction: Pair<Device, String>? = null

    @Suppress("UNCHECKED_CAST")
    fun eventFor(device: Device): Map<String, Any?> = transaction?.takeIf { it.first == device }?.let { (_, txnId) ->
        event + ("unsigned" to (event["unsigned"] as? Map<String, Any?>).orEmpty() + ("transaction_id" to txnId))
    } ?: event
}

class Room(val roomId: String) {
    val events = mutableListOf<StoredEvent>()
    /** (type, state key) -> the current state event. */
    val state = linkedMapOf<Pair<String, String>, StoredEvent>()
    var typing = mapOf<String, Long>()
    var typingPos = 0L
    /** user id -> (event id, ts, position). */
    val receipts = mutableMapOf<String, Triple<String, Long, Long>>()
    /** user id -> the reports the user made, as sent. */
    val reports = mutableListOf<Map<String, Any?>>()

    fun membership(userId: String) = state["m.room.member" to userId]?.event?.content()?.get("membership") as? String
    fun content(type: String, stateKey: String = "") = state[type to stateKey]?.event?.content()
    fun members(membership: String) = state.values.filter { it.type == "m.room.member" && it.event.content()?.get("membership") == membership }
            .map { it.stateKey!! }
}

/** Account data of one user: (room id or "", type) -> (content, position). */
class AccountData {
    val items = linkedMapOf<Pair<String, String>, Pair<Map<String, Any?>, Long>>()
}

class RoomData {
    var stream = 0L
    val rooms = linkedMapOf<String, Room>()
    val aliases = mutableMapOf<String, String>()
    val publicRooms = mutableSetOf<String>()
    val accountData = mutableMapOf<String, AccountData>()
    /** "userId|deviceId" -> (event, position). */
    val toDevice = mutableMapOf<String, MutableList<Pair<Map<String, Any?>, Long>>>()
    /** "userId|txnId" -> event id, so that a retried send does not repeat. */
    val transactions = mutableMapOf<String, String>()
}

private val roomDataMap = WeakHashMap<Homeserver, RoomData>()

val Homeserver.roomData: RoomData get() = synchronized(roomDataMap) { roomDataMap.getOrPut(this) { RoomData() } }

@Suppress("UNCHECKED_CAST")
private fun Map<String, Any?>.content() = this["content"] as? Map<String, Any?>

private const val PREFIX = "/_matrix/client/r0"

/** Appends an event to [room]; a state event also becomes the room's current state. */
fun Homeserver.sendEvent(room: Room, sender: String, type: String, content: Map<String, Any?>, stateKey: String? = null): StoredEvent {
    val data = roomData
    val pos = ++data.stream
    val event = mutableMapOf<String, Any?>("type" to type, "event_id" to "\$${newId(24)}", "sender" to sender,
            "room_id" to room.roomId, "origin_server_ts" to System.currentTimeMillis(), "content" to content)
    if (stateKey != null) {
        event["state_key"] = stateKey
        room.state[type to stateKey]?.let { event["unsigned"] = mapOf("prev_content" to it.event["content"]) }
    }
    val stored = StoredEvent(pos, event)
    room.events += stored
    if (stateKey != null) room.state[type to stateKey] = stored
    return stored
}

private fun Homeserver.room(call: Call): Room = roomData.rooms[call.path["roomId"]] ?: throw MatrixError(404, "M_NOT_FOUND", "Unknown room")

private fun Room.requireJoined(userId: String) {
    if (membership(userId) != "join") throw MatrixError(403, "M_FORBIDDEN", "$userId not in room $roomId")
}

private fun Room.powerLevel(userId: String): Int {
    val levels = content("m.room.power_levels") ?: return 0
    return ((levels["users"] as? Map<*, *>)?.get(userId) as? Number ?: levels["users_default"] as? Number ?: 0).toInt()
}

private fun Room.requirePower(userId: String, action: String, default: Int = 50) {
    val needed = (content("m.room.power_levels")?.get(action) as? Number)?.toInt() ?: default
    if (powerLevel(userId) < needed) throw MatrixError(403, "M_FORBIDDEN", "$userId may not $action in $roomId")
}

private fun Homeserver.setMembership(room: Room, sender: String, target: String, membership: String, extra: Map<String, Any?> = emptyMap()) =
        sendEvent(room, sender, "m.room.member", extra + ("membership" to membership), target)

/** A join carries the joining user's display name and avatar, as a homeserver puts them there. */
private fun Homeserver.setJoined(room: Room, userId: String) =
        setMembership(room, userId, userId, "join", users[userId]?.let { user ->
            listOfNotNull(user.displayName?.let { "displayname" to it }, user.avatarUrl?.let { "avatar_url" to it }).toMap()
        }.orEmpty())

private fun Homeserver.join(room: Room, userId: String): Room {
    val current = room.membership(userId)
    if (current == "ban") throw MatrixError(403, "M_FORBIDDEN", "$userId is banned from ${room.roomId}")
    if (current != "join") {
        val public = room.content("m.room.join_rules")?.get("join_rule") == "public"
        if (!public && current != "invite") throw MatrixError(403, "M_FORBIDDEN", "$userId is not invited to ${room.roomId}")
        setJoined(room, userId)
    }
    return room
}

fun Homeserver.setAccountData(userId: String, roomId: String, type: String, content: Map<String, Any?>) {
    val data = roomData
    data.accountData.getOrPut(userId) { AccountData() }.items[roomId to type] = content to ++data.stream
}

@Suppress("UNCHECKED_CAST")
internal fun Homeserver.roomRoutes() {
    route("POST", "$PREFIX/createRoom") { call ->
        val userId = device(call).user.userId
        val data = roomData
        val aliasName = call.body["room_alias_name"] as? String
        val alias = aliasName?.let { "#$it:$serverName" }
        if (alias != null && alias in data.aliases) throw MatrixError(400, "M_ROOM_IN_USE", "Room alias already taken")
        val room = Room("!${newId(18)}:$serverName")
        data.rooms[room.roomId] = room
        sendEvent(room, userId, "m.room.create", mapOf("creator" to userId) + (call.body["creation_content"] as? Map<String, Any?>).orEmpty(), "")
        setJoined(room, userId)
        val public = call.body["preset"] == "public_chat" || (call.body["preset"] == null && call.body["visibility"] == "public")
        sendEvent(room, userId, "m.room.power_levels", mapOf("users" to mapOf(userId to 100), "users_default" to 0, "events_default" to 0,
                "state_default" to 50, "ban" to 50, "kick" to 50, "redact" to 50, "invite" to 0) +
                (call.body["power_level_content_override"] as? Map<String, Any?>).orEmpty(), "")
        if (alias != null) {
            data.aliases[alias] = room.roomId
            sendEvent(room, userId, "m.room.canonical_alias", mapOf("alias" to alias), "")
        }
        sendEvent(room, userId, "m.room.join_rules", mapOf("join_rule" to if (public) "public" else "invite"), "")
        sendEvent(room, userId, "m.room.history_visibility", mapOf("history_visibility" to "shared"), "")
        (call.body["initial_state"] as? List<Map<String, Any?>>).orEmpty().forEach {
            sendEvent(room, userId, it["type"] as String, it["content"] as? Map<String, Any?> ?: emptyMap(), it["state_key"] as? String ?: "")
        }
        (call.body["name"] as? String)?.let { sendEvent(room, userId, "m.room.name", mapOf("name" to it), "") }
        (call.body["topic"] as? String)?.let { sendEvent(room, userId, "m.room.topic", mapOf("topic" to it), "") }
        val direct = call.body["is_direct"] == true
        (call.body["invite"] as? List<String>).orEmpty().forEach {
            setMembership(room, userId, it, "invite", if (direct) mapOf("is_direct" to true) else emptyMap())
        }
        if (call.body["visibility"] == "public") data.publicRooms += room.roomId
        mapOf("room_id" to room.roomId)
    }

    fun joinRoute(call: Call): Any {
        val userId = device(call).user.userId
        val idOrAlias = call.path["roomIdOrAlias"] ?: call.path["roomId"]!!
        val roomId = if (idOrAlias.startsWith("#")) roomData.aliases[idOrAlias] else idOrAlias
        val room = roomData.rooms[roomId] ?: throw MatrixError(404, "M_NOT_FOUND", "No known servers")
        return mapOf("room_id" to join(room, userId).roomId)
    }
    route("POST", "$PREFIX/join/{roomIdOrAlias}") { call -> joinRoute(call) }
    route("POST", "$PREFIX/rooms/{roomId}/join") { call -> joinRoute(call) }

    route("POST", "$PREFIX/rooms/{roomId}/leave") { call ->
        val userId = device(call).user.userId
        val room = room(call)
        if (room.membership(userId) !in listOf("join", "invite")) throw MatrixError(403, "M_FORBIDDEN", "$userId not in room")
        setMembership(room, userId, userId, "leave")
        emptyMap<String, Any>()
    }
    route("POST", "$PREFIX/rooms/{roomId}/invite") { call ->
        val userId = device(call).user.userId
        val room = room(call).apply { requireJoined(userId) }
        room.requirePower(userId, "invite", 0)
        val target = call.string("user_id")
        when (room.membership(target)) {
            "join" -> throw MatrixError(403, "M_FORBIDDEN", "$target is already in the room.")
            "ban" -> throw MatrixError(403, "M_FORBIDDEN", "$target is banned from the room")
        }
        setMembership(room, userId, target, "invite", listOfNotNull(call.body["reason"]?.let { "reason" to it }).toMap())
        emptyMap<String, Any>()
    }
    for ((action, membership) in listOf("kick" to "leave", "ban" to "ban", "unban" to "leave")) {
        route("POST", "$PREFIX/rooms/{roomId}/$action") { call ->
            val userId = device(call).user.userId
            val room = room(call).apply { requireJoined(userId) }
            // Only the actor's level is checked against the kick or ban level. A Matrix homeserver
            // also requires the actor's level to be higher than the target's.
            room.requirePower(userId, if (action == "unban") "ban" else action)
            val target = call.string("user_id")
            if (action == "unban" && room.membership(target) != "ban") throw MatrixError(403, "M_FORBIDDEN", "$target is not banned")
            setMembership(room, userId, target, membership, listOfNotNull(call.body["reason"]?.let { "reason" to it }).toMap())
            emptyMap<String, Any>()
        }
    }

    fun sendState(call: Call): Any {
        val userId = device(call).user.userId
        val room = room(call).apply { requireJoined(userId) }
        // Every state event needs the state_default level here. A Matrix homeserver first checks
        // the event type's own level in the power levels "events" map and uses state_default only
        // for types not listed there.
        room.requirePower(userId, "state_default")
        return mapOf("event_id" to sendEvent(room, userId, call.path["type"]!!, call.body, call.path["stateKey"] ?: "").eventId)
    }
    route("PUT", "$PREFIX/rooms/{roomId}/state/{type}") { call -> sendState(call) }
    route("PUT", "$PREFIX/rooms/{roomId}/state/{type}/{stateKey}") { call -> sendState(call) }
    fun getState(call: Call): Any {
        val room = room(call).apply { requireJoined(device(call).user.userId) }
        return room.content(call.path["type"]!!, call.path["stateKey"] ?: "") ?: throw MatrixError(404, "M_NOT_FOUND", "Event not found.")
    }
    route("GET", "$PREFIX/rooms/{roomId}/state/{type}") { call -> getState(call) }
    route("GET", "$PREFIX/rooms/{roomId}/state/{type}/{stateKey}") { call -> getState(call) }

    route("PUT", "$PREFIX/rooms/{roomId}/send/{type}/{txnId}") { call ->
        val device = device(call)
        val userId = device.user.userId
        // Sending checks membership only. A Matrix homeserver also requires the sender's level to
        // reach events_default or the level set for that event type.
        val room = room(call).apply { requireJoined(userId) }
        // The key is just the user and txnId, so a retry from another device, or into another
        // room, returns the first event id. The Matrix spec scopes transaction ids to the access
        // token.
        val eventId = roomData.transactions.getOrPut("$userId|${call.path["txnId"]}") {
            sendEvent(room, userId, call.path["type"]!!, call.body).also { it.transaction = device to call.path["txnId"]!! }.eventId
        }
        mapOf("event_id" to eventId)
    }

    route("GET", "$PREFIX/rooms/{roomId}/messages") { call ->
        val room = room(call).apply { requireJoined(device(call).user.userId) }
        val from = call.query["from"]?.removePrefix("s")?.toLongOrNull() ?: roomData.stream
        val limit = call.query["limit"]?.toIntOrNull() ?: 10
        val backwards = call.query["dir"] != "f"
        val chunk = if (backwards) room.events.filter { it.pos <= from }.takeLast(limit).reversed() else room.events.filter { it.pos > from }.take(limit)
        val end = chunk.lastOrNull()?.let { if (backwards) it.pos - 1 else it.pos } ?: from
        mapOf("start" to "s$from", "end" to "s$end", "chunk" to chunk.map { it.event })
    }
    route("GET", "$PREFIX/rooms/{roomId}/context/{eventId}") { call ->
        val room = room(call).apply { requireJoined(device(call).user.userId) }
        val index = room.events.indexOfFirst { it.eventId == call.path["eventId"] }
        if (index < 0) throw MatrixError(404, "M_NOT_FOUND", "Event not found.")
        val limit = call.query["limit"]?.toIntOrNull() ?: 10
        val before = room.events.subList(maxOf(0, index - limit / 2), index)
        val after = room.events.subList(index + 1, minOf(room.events.size, index + 1 + limit / 2))
        val event = room.events[index]
        mapOf("event" to event.event, "events_before" to before.reversed().map { it.event }, "events_after" to after.map { it.event },
                "start" to "s${(before.firstOrNull() ?: event).pos - 1}", "end" to "s${(after.lastOrNull() ?: event).pos}",
                "state" to room.state.values.map { it.event })
    }
    route("GET", "$PREFIX/rooms/{roomId}/members") { call ->
        val room = room(call).apply { requireJoined(device(call).user.userId) }
        val excluded = call.query["not_membership"]
        mapOf("chunk" to room.state.values.filter { it.type == "m.room.member" && it.event.content()?.get("membership") != excluded }.map { it.event })
    }
    route("GET", "$PREFIX/rooms/{roomId}/joined_members") { call ->
        val room = room(call).apply { requireJoined(device(call).user.userId) }
        // Each joined member maps to its member event content minus membership, with the key
        // "displayname". In the spec, the joined_members answer holds only "display_name" and
        // "avatar_url".
        mapOf("joined" to room.members("join").associateWith { room.content("m.room.member", it)!!.filterKeys { k -> k != "membership" } })
    }

    route("PUT", "$PREFIX/rooms/{roomId}/typing/{userId}") { call ->
        val userId = device(call).user.userId
        if (userId != call.path["userId"]) throw MatrixError(403, "M_FORBIDDEN", "Cannot set another user's typing state")
        val room = room(call).apply { requireJoined(userId) }
        val now = System.currentTimeMillis()
        val typing = room.typing.filterValues { it > now }.toMutableMap()
        if (call.body["typing"] == true) typing[userId] = now + ((call.body["timeout"] as? Number)?.toLong() ?: 30_000L) else typing.remove(userId)
        room.typing = typing
        room.typingPos = ++roomData.stream
        emptyMap<String, Any>()
    }
    fun receipt(room: Room, userId: String, eventId: String) {
        if (room.events.none { it.eventId == eventId }) throw MatrixError(404, "M_NOT_FOUND", "Event not found.")
        room.receipts[userId] = Triple(eventId, System.currentTimeMillis(), ++roomData.stream)
    }
    // The receiptType in the path is ignored. Each user keeps one receipt per room, and sync
    // returns it as m.read, whereas a homeserver keeps each receipt type apart.
    route("POST", "$PREFIX/rooms/{roomId}/receipt/{receiptType}/{eventId}") { call ->
        val userId = device(call).user.userId
        receipt(room(call).apply { requireJoined(userId) }, userId, call.path["eventId"]!!)
        emptyMap<String, Any>()
    }
    route("POST", "$PREFIX/rooms/{roomId}/read_markers") { call ->
        val userId = device(call).user.userId
        val room = room(call).apply { requireJoined(userId) }
        (call.body["m.fully_read"] as? String)?.let { setAccountData(userId, room.roomId, "m.fully_read", mapOf("event_id" to it)) }
        (call.body["m.read"] as? String)?.let { receipt(room, userId, it) }
        emptyMap<String, Any>()
    }
    route("POST", "$PREFIX/rooms/{roomId}/report/{eventId}") { call ->
        val userId = device(call).user.userId
        val room = room(call).apply { requireJoined(userId) }
        if (room.events.none { it.eventId == call.path["eventId"] }) throw MatrixError(404, "M_NOT_FOUND", "Event not found.")
        room.reports += call.body + ("event_id" to call.path["eventId"]) + ("user_id" to userId)
        emptyMap<String, Any>()
    }

    fun tags(userId: String, roomId: String) =
            roomData.accountData[userId]?.items?.get(roomId to "m.tag")?.first?.get("tags") as? Map<String, Any?> ?: emptyMap()
    route("PUT", "$PREFIX/user/{userId}/rooms/{roomId}/tags/{tag}") { call ->
        val userId = device(call).user.userId
        if (userId != call.path["userId"]) throw MatrixError(403, "M_FORBIDDEN", "Cannot add tags for other users.")
        setAccountData(userId, room(call).roomId, "m.tag", mapOf("tags" to tags(userId, call.path["roomId"]!!) + (call.path["tag"]!! to call.body)))
        emptyMap<String, Any>()
    }
    route("DELETE", "$PREFIX/user/{userId}/rooms/{roomId}/tags/{tag}") { call ->
        val userId = device(call).user.userId
        if (userId != call.path["userId"]) throw MatrixError(403, "M_FORBIDDEN", "Cannot remove tags for other users.")
        setAccountData(userId, room(call).roomId, "m.tag", mapOf("tags" to tags(userId, call.path["roomId"]!!) - call.path["tag"]!!))
        emptyMap<String, Any>()
    }
    // The userId in the path is not checked against the caller, so the caller's own tags come back
    // for any userId. A homeserver refuses requests for another user's tags.
    route("GET", "$PREFIX/user/{userId}/rooms/{roomId}/tags") { call ->
        mapOf("tags" to tags(device(call).user.userId, call.path["roomId"]!!))
    }
    route("PUT", "$PREFIX/user/{userId}/rooms/{roomId}/account_data/{type}") { call ->
        val userId = device(call).user.userId
        if (userId != call.path["userId"]) throw MatrixError(403, "M_FORBIDDEN", "Cannot add account data for other users.")
        setAccountData(userId, room(call).roomId, call.path["type"]!!, call.body)
        emptyMap<String, Any>()
    }

    route("GET", "$PREFIX/directory/room/{alias}") { call ->
        val roomId = roomData.aliases[call.path["alias"]] ?: throw MatrixError(404, "M_NOT_FOUND", "Room alias not found.")
        mapOf("room_id" to roomId, "servers" to listOf(serverName))
    }
    fun publicRooms(call: Call): Any {
        device(call)
        val filter = ((call.body["filter"] as? Map<*, *>)?.get("generic_search_term") as? String).orEmpty().lowercase()
        // guest_can_join is always false here, whereas a homeserver derives it from the room's
        // m.room.guest_access state.
        val all = roomData.publicRooms.mapNotNull { roomData.rooms[it] }.map { room ->
            listOfNotNull("room_id" to room.roomId, "num_joined_members" to room.members("join").size,
                    "world_readable" to (room.content("m.room.history_visibility")?.get("history_visibility") == "world_readable"),
                    "guest_can_join" to false,
                    room.content("m.room.name")?.get("name")?.let { "name" to it },
                    room.content("m.room.topic")?.get("topic")?.let { "topic" to it },
                    room.content("m.room.avatar")?.get("url")?.let { "avatar_url" to it },
                    room.content("m.room.canonical_alias")?.get("alias")?.let { "canonical_alias" to it }).toMap()
        }.filter { room -> filter.isEmpty() || listOf("name", "topic", "canonical_alias").any { (room[it] as? String)?.lowercase()?.contains(filter) == true } }
        val since = (call.body["since"] as? String ?: call.query["since"])?.toIntOrNull() ?: 0
        val limit = (call.body["limit"] as? Number)?.toInt() ?: call.query["limit"]?.toIntOrNull() ?: all.size
        val page = all.drop(since).take(limit)
        return listOfNotNull("chunk" to page, "total_room_count_estimate" to all.size,
                (since + page.size).takeIf { it < all.size }?.let { "next_batch" to it.toString() },
                since.takeIf { it > 0 }?.let { "prev_batch" to maxOf(0, it - limit).toString() }).toMap()
    }
    route("GET", "$PREFIX/publicRooms") { call -> publicRooms(call) }
    route("POST", "$PREFIX/publicRooms") { call -> publicRooms(call) }
    route("GET", "$PREFIX/thirdparty/protocols") { call -> device(call); emptyMap<String, Any>() }

    // Any "filter" query parameter is ignored, so every section comes back unfiltered. A
    // homeserver applies the filter to each section.
    route("GET", "$PREFIX/sync") { call ->
        val device = device(call)
        val since = call.query["since"]?.removePrefix("s")?.toLongOrNull()
        val timeout = call.query["timeout"]?.toLongOrNull() ?: 0L
        var waitNanos = TimeUnit.MILLISECONDS.toNanos(timeout)
        var response = syncResponse(device, since)
        while (since != null && response.second.not() && waitNanos > 0) {
            waitNanos = changed.awaitNanos(waitNanos)
            response = syncResponse(device, since)
        }
        response.first
    }
}

/** The sync response for [device] since position [since] (all of it when null), and whether it holds anything. */
@Suppress("UNCHECKED_CAST")
private fun Homeserver.syncResponse(device: Device, since: Long?): Pair<Map<String, Any?>, Boolean> {
    val data = roomData
    val userId = device.user.userId
    val after = since ?: 0L
    val join = mutableMapOf<String, Any?>()
    val invite = mutableMapOf<String, Any?>()
    val leave = mutableMapOf<String, Any?>()
    // The global account data lives on the user (Account.kt): each new value takes a stream position here
    device.user.accountData.forEach { (type, content) ->
        if (data.accountData[userId]?.items?.get("" to type)?.first != content) {
            @Suppress("UNCHECKED_CAST")
            setAccountData(userId, "", type, content as? Map<String, Any?> ?: emptyMap())
        }
    }
    val userData = data.accountData[userId]?.items.orEmpty()
    // No message of a user whom this user ignores reaches them (state events still do)
    val ignored = ((device.user.accountData["m.ignored_user_list"] as? Map<*, *>)?.get("ignored_users") as? Map<*, *>)?.keys.orEmpty()
    for (room in data.rooms.values) {
        val memberEvent = room.state["m.room.member" to userId] ?: continue
        val membership = memberEvent.event.content()?.get("membership")
        val roomAccountData = userData.filterKeys { it.first == room.roomId }.filterValues { it.second > after }
                .map { (key, value) -> mapOf("type" to key.second, "content" to value.first) }
        when (membership) {
            "join" -> {
                val newlyJoined = since == null || memberEvent.pos > after
                val visible = room.events.filter { it.pos > after && (it.stateKey != null || it.event["sender"] !in ignored) }
                val timeline = visible.takeLast(if (since == null) 20 else 100)
                val ephemeral = mutableListOf<Map<String, Any?>>()
                if (room.typingPos > after) {
                    val now = System.currentTimeMillis()
                    ephemeral += mapOf("type" to "m.typing", "content" to mapOf("user_ids" to room.typing.filterValues { it > now }.keys.toList()))
                }
                val receipts = room.receipts.filterValues { newlyJoined || it.third > after }
                if (receipts.isNotEmpty()) {
                    val content = receipts.entries.groupBy { it.value.first }.mapValues { (_, byEvent) ->
                        mapOf("m.read" to byEvent.associate { it.key to mapOf("ts" to it.value.second) })
                    }
                    ephemeral += mapOf("type" to "m.receipt", "content" to content)
                }
                if (!newlyJoined && timeline.isEmpty() && ephemeral.isEmpty() && roomAccountData.isEmpty()) continue
                val firstPos = timeline.firstOrNull()?.pos ?: Long.MAX_VALUE
                // An incremental sync sends no state for a room the user was already in. When the
                // gap holds more than the 100 events the timeline keeps, state changes before the
                // timeline's first event are lost, while a homeserver returns them in "state".
                val state = if (newlyJoined) room.state.values.filter { it.pos < firstPos } else emptyList()
                val limited = visible.size > timeline.size
                // The notification and highlight counts are fixed at 0, whereas a homeserver
                // counts them from the user's push rules.
                join[room.roomId] = mapOf(
                        "state" to mapOf("events" to state.map { it.event }),
                        "timeline" to mapOf("events" to timeline.map { it.eventFor(device) }, "limited" to (limited || since == null && state.isNotEmpty()),
                                "prev_batch" to "s${firstPos.coerceAtMost(data.stream + 1) - 1}"),
                        "ephemeral" to mapOf("events" to ephemeral),
                        "account_data" to mapOf("events" to roomAccountData),
                        "unread_notifications" to mapOf("notification_count" to 0, "highlight_count" to 0),
                        "summary" to mapOf("m.heroes" to (room.members("join") + room.members("invite")).filter { it != userId }.take(5),
                                "m.joined_member_count" to room.members("join").size, "m.invited_member_count" to room.members("invite").size))
            }
            "invite" -> if (memberEvent.pos > after) {
                val stripped = listOf("m.room.create", "m.room.name", "m.room.avatar", "m.room.join_rules", "m.room.canonical_alias")
                        .mapNotNull { room.state[it to ""] } + listOfNotNull(room.state["m.room.member" to memberEvent.event["sender"]], memberEvent)
                invite[room.roomId] = mapOf("invite_state" to mapOf("events" to stripped.map {
                    mapOf("type" to it.type, "state_key" to it.stateKey, "sender" to it.event["sender"], "content" to it.event["content"])
                            .plus(if (it === memberEvent) mapOf("event_id" to it.eventId, "origin_server_ts" to it.event["origin_server_ts"]) else emptyMap())
                }))
            }
            else -> if (memberEvent.pos > after && since != null) {
                val timeline = room.events.filter { it.pos > after && it.pos <= memberEvent.pos }.takeLast(20)
                leave[room.roomId] = mapOf("state" to mapOf("events" to emptyList<Any>()),
                        "timeline" to mapOf("events" to timeline.map { it.event }, "limited" to false, "prev_batch" to "s$after"))
            }
        }
    }
    val accountData = userData.filterKeys { it.first == "" }.filterValues { it.second > after }
            .map { (key, value) -> mapOf("type" to key.second, "content" to value.first) }
    val inbox = data.toDevice["$userId|${device.deviceId}"]
    inbox?.removeAll { it.second <= after && since != null }
    val toDevice = inbox.orEmpty().filter { it.second > after }.map { it.first }
    val changed = join.isNotEmpty() || invite.isNotEmpty() || leave.isNotEmpty() || accountData.isNotEmpty() || toDevice.isNotEmpty()
    // Presence is always an empty list, even where a homeserver with presence enabled would report
    // the presence of users who share rooms with this one.
    return mapOf("next_batch" to "s${data.stream}",
            "rooms" to mapOf("join" to join, "invite" to invite, "leave" to leave),
            "account_data" to mapOf("events" to accountData),
            // The groups (Groups.kt) that the user is in, in the first sync
            "groups" to mapOf("join" to if (since == null) groups.values.filter { userId in it.userIds }.associate { it.groupId to emptyMap<String, Any>() } else emptyMap()),
            "to_device" to mapOf("events" to toDevice),
            "presence" to mapOf("events" to emptyList<Any>())) to changed
}
