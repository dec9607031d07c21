/*
 * Stand-in for a Matrix homeserver, part of homeserver.Homeserver: what the room timeline calls beside Rooms.kt:
 * redactions (the redacted event is pruned in the store, the redaction joins the timeline), one event, the relations
 * of an event, and thumbnails of stored images (scaled or cropped with the JDK's imaging).
 */
package homeserver

import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

private const val PREFIX = "/_matrix/client/r0"

// Content keys that a redaction keeps, by event type (client-server spec, redactions)
private val keptKeys = mapOf("m.room.member" to setOf("membership"), "m.room.create" to setOf("creator"),
        "m.room.join_rules" to setOf("join_rule"), "m.room.history_visibility" to setOf("history_visibility"),
        "m.room.power_levels" to setOf("ban", "events", "events_default", "kick", "redact", "state_default", "users", "users_default"))

private fun Homeserver.joinedRoom(call: Call): Room {
    val room = roomData.rooms[call.path["roomId"]] ?: throw MatrixError(404, "M_NOT_FOUND", "Unknown room")
    val userId = device(call).user.userId
    if (room.membership(userId) != "join") throw MatrixError(403, "M_FORBIDDEN", "$userId not in room ${room.roomId}")
    return room
}

@Suppress("UNCHECKED_CAST")
internal fun Homeserver.timelineRoutes() {
    route("PUT", "$PREFIX/rooms/{roomId}/redact/{eventId}/{txnId}") { call ->
        val userId = device(call).user.userId
        val room = joinedRoom(call)
        val index = room.events.indexOfFirst { it.eventId == call.path["eventId"] }
        if (index < 0) throw MatrixError(404, "M_NOT_FOUND", "Event not found.")
        val target = room.events[index]
        // Any user listed in the power levels "users" map may redact other users' events, whatever
        // their level. A homeserver compares the user's level with the "redact" level.
        if (target.event["sender"] != userId && (room.content("m.room.power_levels")?.get("users") as? Map<*, *>)?.get(userId) == null) {
            throw MatrixError(403, "M_FORBIDDEN", "$userId may not redact ${target.eventId}")
        }
        val eventId = roomData.transactions.getOrPut("$userId|${call.path["txnId"]}") {
            val redaction = sendEvent(room, userId, "m.room.redaction", call.body)
            (redaction.event as MutableMap<String, Any?>)["redacts"] = target.eventId
            val content = (target.event["content"] as? Map<String, Any?>).orEmpty().filterKeys { it in keptKeys[target.type].orEmpty() }
            // Only the content is pruned; all other top-level keys stay and unsigned is replaced.
            // Redaction in the spec also drops top-level keys outside its kept set.
            room.events[index] = StoredEvent(target.pos, target.event + mapOf("content" to content, "unsigned" to mapOf("redacted_because" to redaction.event)))
            redaction.eventId
        }
        mapOf("event_id" to eventId)
    }
    route("GET", "$PREFIX/rooms/{roomId}/event/{eventId}") { call ->
        joinedRoom(call).events.firstOrNull { it.eventId == call.path["eventId"] }?.event ?: throw MatrixError(404, "M_NOT_FOUND", "Event not found.")
    }
    route("GET", "/_matrix/client/unstable/rooms/{roomId}/relations/{eventId}/{relType}/{eventType}") { call ->
        val room = joinedRoom(call)
        val original = room.events.firstOrNull { it.eventId == call.path["eventId"] } ?: throw MatrixError(404, "M_NOT_FOUND", "Event not found.")
        val related = room.events.filter { stored ->
            val relatesTo = (stored.event["content"] as? Map<*, *>)?.get("m.relates_to") as? Map<*, *>
            stored.type == call.path["eventType"] && relatesTo?.get("event_id") == original.eventId && relatesTo["rel_type"] == call.path["relType"]
        }
        mapOf("chunk" to related.reversed().map { it.event }, "original_event" to original.event)
    }
    // Only media stored on this server is found, whereas a homeserver fetches remote media from
    // its origin server.
    route("GET", "/_matrix/media/r0/thumbnail/{serverName}/{mediaId}") { call ->
        val found = media[call.path["mediaId"]]?.takeIf { call.path["serverName"] == serverName }
                ?: throw MatrixError(404, "M_NOT_FOUND", "Not found")
        val image = ImageIO.read(ByteArrayInputStream(found.bytes)) ?: throw MatrixError(400, "M_UNKNOWN", "Not an image")
        val width = call.query["width"]?.toIntOrNull() ?: image.width
        val height = call.query["height"]?.toIntOrNull() ?: image.height
        val thumbnail = if (call.query["method"] == "crop") {
            // Fills the box, cropping what overflows
            val scale = maxOf(width.toDouble() / image.width, height.toDouble() / image.height)
            draw(image, (image.width * scale).toInt(), (image.height * scale).toInt()).let {
                it.getSubimage((it.width - minOf(width, it.width)) / 2, (it.height - minOf(height, it.height)) / 2, minOf(width, it.width), minOf(height, it.height))
            }
        } else {
            // Fits in the box, keeping the aspect ratio
            val scale = minOf(width.toDouble() / image.width, height.toDouble() / image.height, 1.0)
            draw(image, (image.width * scale).toInt().coerceAtLeast(1), (image.height * scale).toInt().coerceAtLeast(1))
        }
        val out = ByteArrayOutputStream()
        ImageIO.write(thumbnail, "png", out)
        Reply(200, out.toByteArray(), "image/png")
    }
}

private fun draw(image: BufferedImage, width: Int, height: Int): BufferedImage {
    val result = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
    result.createGraphics().apply {
        drawImage(image, 0, 0, width, height, null)
        dispose()
    }
    return result
}
