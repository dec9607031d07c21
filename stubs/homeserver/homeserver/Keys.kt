/*
 * Stand-in for a Matrix homeserver, part of homeserver.Homeserver: end-to-end encryption keys (client-server API r0):
 * device keys and one-time keys (upload, query, claim), key changes, to-device messages, cross-signing keys and
 * signatures, and the key backup (room_keys versions and keys). To-device messages go to the inbox that /sync reads (Rooms.kt).
 */
package homeserver

import java.util.WeakHashMap

/** What the server holds for end-to-end encryption. */
class KeysState {
    /** Device keys by user id then device id, as uploaded (plus what the server adds under "unsigned"). */
    val deviceKeys = mutableMapOf<String, MutableMap<String, MutableMap<String, Any?>>>()
    /** One-time keys by "userId|deviceId", then "algorithm:keyId" -> key object. */
    val oneTimeKeys = mutableMapOf<String, LinkedHashMap<String, Any?>>()
    /** Cross-signing keys by user id, then "master", "self_signing", "user_signing". */
    val crossSigningKeys = mutableMapOf<String, MutableMap<String, MutableMap<String, Any?>>>()
    /** Users whose keys changed, in order: a position in this list is a stream position. */
    val changes = mutableListOf<String>()
    /** Transaction ids already seen, by device, so that a retried send is not delivered twice. */
    val transactions = mutableSetOf<String>()
    /** Key backup versions by user id, then version. */
    val backupVersions = mutableMapOf<String, LinkedHashMap<String, MutableMap<String, Any?>>>()
    /** Backed up keys by "userId|version", then room id, then session id. */
    val backupKeys = mutableMapOf<String, MutableMap<String, MutableMap<String, Map<String, Any?>>>>()
    var nextBackupVersion = 1
}

private val states = WeakHashMap<Homeserver, KeysState>()

val Homeserver.keys: KeysState get() = synchronized(states) { states.getOrPut(this) { KeysState() } }

private fun key(userId: String, deviceId: String) = "$userId|$deviceId"

@Suppress("UNCHECKED_CAST")
internal fun Homeserver.keysRoutes() {
    val keys = keys

    fun counts(userId: String, deviceId: String) = keys.oneTimeKeys[key(userId, deviceId)].orEmpty().keys
            .groupingBy { it.substringBefore(":") }.eachCount()

    route("POST", "/_matrix/client/r0/keys/upload") { call ->
        val device = device(call)
        val userId = device.user.userId
        (call.body["device_keys"] as? Map<String, Any?>)?.let { deviceKeys ->
            if (deviceKeys["user_id"] != userId || deviceKeys["device_id"] != device.deviceId) {
                throw MatrixError(400, "M_INVALID_PARAM", "Device keys of another device")
            }
            keys.deviceKeys.getOrPut(userId, ::mutableMapOf)[device.deviceId] = deviceKeys.toMutableMap()
            keys.changes += userId
        }
        (call.body["one_time_keys"] as? Map<String, Any?>)?.let {
            keys.oneTimeKeys.getOrPut(key(userId, device.deviceId), ::LinkedHashMap).putAll(it)
        }
        mapOf("one_time_key_counts" to counts(userId, device.deviceId))
    }

    route("POST", "/_matrix/client/r0/keys/query") { call ->
        device(call)
        val wanted = call.body["device_keys"] as? Map<String, List<String>> ?: throw MatrixError(400, "M_MISSING_PARAM", "Missing device_keys")
        val deviceKeys = wanted.mapValues { (userId, deviceIds) ->
            keys.deviceKeys[userId].orEmpty().filterKeys { deviceIds.isEmpty() || it in deviceIds }.mapValues { (deviceId, keyObject) ->
                keyObject + ("unsigned" to mapOf("device_display_name" to users[userId]?.devices?.get(deviceId)?.displayName))
            }
        }
        fun crossSigning(usage: String) = wanted.keys.mapNotNull { userId -> keys.crossSigningKeys[userId]?.get(usage)?.let { userId to it } }.toMap()
        mapOf("device_keys" to deviceKeys, "failures" to emptyMap<String, Any>(),
                "master_keys" to crossSigning("master"), "self_signing_keys" to crossSigning("self_signing"),
                "user_signing_keys" to crossSigning("user_signing"))
    }

    route("POST", "/_matrix/client/r0/keys/claim") { call ->
        device(call)
        val wanted = call.body["one_time_keys"] as? Map<String, Map<String, String>> ?: throw MatrixError(400, "M_MISSING_PARAM", "Missing one_time_keys")
        val claimed = wanted.mapValues { (userId, devices) ->
            devices.mapNotNull { (deviceId, algorithm) ->
                val pool = keys.oneTimeKeys[key(userId, deviceId)] ?: return@mapNotNull null
                val id = pool.keys.firstOrNull { it.startsWith("$algorithm:") } ?: return@mapNotNull null
                deviceId to mapOf(id to pool.remove(id))
            }.toMap()
        }.filterValues { it.isNotEmpty() }
        mapOf("one_time_keys" to claimed, "failures" to emptyMap<String, Any>())
    }

    route("GET", "/_matrix/client/r0/keys/changes") { call ->
        device(call)
        fun position(token: String?) = token?.filter { it.isDigit() }?.toIntOrNull()?.coerceIn(0, keys.changes.size) ?: 0
        val from = position(call.query["from"])
        val to = call.query["to"]?.let { position(it) } ?: keys.changes.size
        // Every user whose keys changed is listed, whether or not they share a room with the
        // caller, and left is always empty; a homeserver limits changed to users in shared
        // encrypted rooms and lists in left the users who no longer share one.
        mapOf("changed" to keys.changes.subList(from, maxOf(from, to)).distinct(), "left" to emptyList<String>())
    }

    route("PUT", "/_matrix/client/r0/sendToDevice/{eventType}/{txnId}") { call ->
        val sender = device(call)
        val txn = "${key(sender.user.userId, sender.deviceId)}|${call.path["txnId"]}"
        if (keys.transactions.add(txn)) {
            val messages = call.body["messages"] as? Map<String, Map<String, Any?>> ?: throw MatrixError(400, "M_MISSING_PARAM", "Missing messages")
            messages.forEach { (userId, devices) ->
                devices.forEach { (deviceId, content) ->
                    val targets = if (deviceId == "*") users[userId]?.devices?.keys.orEmpty() else listOf(deviceId)
                    // Into the device's inbox, which /sync hands out (Rooms.kt)
                    targets.forEach {
                        roomData.toDevice.getOrPut(key(userId, it), ::mutableListOf) +=
                                mapOf("type" to call.path["eventType"], "sender" to sender.user.userId, "content" to content) to ++roomData.stream
                    }
                }
            }
        }
        emptyMap<String, Any>()
    }

    route("POST", "/_matrix/client/unstable/keys/device_signing/upload") { call ->
        val device = device(call)
        val user = device.user
        uia(call, listOf(listOf("m.login.password")), emptyMap()) { _, auth, _ ->
            if (user.password == null || auth["password"] != user.password) throw MatrixError(401, "M_FORBIDDEN", "Invalid password")
        }
        val uploaded = mapOf("master" to "master_key", "self_signing" to "self_signing_key", "user_signing" to "user_signing_key")
                .mapNotNull { (usage, field) -> (call.body[field] as? Map<String, Any?>)?.let { usage to it.toMutableMap() } }
        uploaded.forEach { (_, keyObject) ->
            if (keyObject["user_id"] != user.userId) throw MatrixError(400, "M_INVALID_PARAM", "Keys of another user")
        }
        keys.crossSigningKeys.getOrPut(user.userId, ::mutableMapOf).putAll(uploaded)
        keys.changes += user.userId
        emptyMap<String, Any>()
    }

    route("POST", "/_matrix/client/unstable/keys/signatures/upload") { call ->
        device(call)
        val failures = mutableMapOf<String, MutableMap<String, Any>>()
        (call.body as Map<String, Map<String, Map<String, Any?>>>).forEach { (userId, objects) ->
            objects.forEach { (id, signed) ->
                // A device id, or the public key of a cross-signing key
                val target = keys.deviceKeys[userId]?.get(id)
                        ?: keys.crossSigningKeys[userId]?.values?.find { (it["keys"] as? Map<String, Any?>)?.values?.contains(id) == true }
                if (target == null) {
                    failures.getOrPut(userId, ::mutableMapOf)[id] = mapOf("errcode" to "M_NOT_FOUND", "error" to "Unknown key or device")
                    return@forEach
                }
                // Incoming signatures are merged into the stored object without being checked,
                // where a homeserver verifies each one and reports a bad one among the failures.
                val signatures = (target["signatures"] as? Map<String, Map<String, Any?>>).orEmpty().mapValues { it.value.toMutableMap() }.toMutableMap()
                (signed["signatures"] as? Map<String, Map<String, Any?>>)?.forEach { (signer, byKey) ->
                    signatures.getOrPut(signer, ::mutableMapOf).putAll(byKey)
                }
                target["signatures"] = signatures
                keys.changes += userId
            }
        }
        mapOf("failures" to failures)
    }

    val roomKeys = "/_matrix/client/unstable/room_keys"
    fun versions(userId: String) = keys.backupVersions.getOrPut(userId, ::LinkedHashMap)
    fun version(userId: String, version: String?) = versions(userId)[version]
            ?: throw MatrixError(404, "M_NOT_FOUND", "Unknown backup version")
    fun backup(userId: String, version: String) = keys.backupKeys.getOrPut("$userId|$version", ::mutableMapOf)
    fun described(userId: String, version: Map<String, Any?>): Map<String, Any?> {
        val count = backup(userId, version["version"] as String).values.sumOf { it.size }
        return version + mapOf("count" to count, "etag" to (version["etag"] ?: "0"))
    }
    /** Keys go to the current version only; each change moves the etag on. */
    fun writable(call: Call): Pair<String, MutableMap<String, MutableMap<String, Map<String, Any?>>>> {
        val userId = device(call).user.userId
        val current = versions(userId).values.lastOrNull()
        val version = call.query["version"] ?: throw MatrixError(400, "M_MISSING_PARAM", "Missing version")
        if (current?.get("version") != version) {
            throw MatrixError(403, "M_WRONG_ROOM_KEYS_VERSION", "Wrong backup version", mapOf("current_version" to current?.get("version")))
        }
        current["etag"] = ((current["etag"] as? String)?.toInt() ?: 0).plus(1).toString()
        return userId to backup(userId, version)
    }
    fun stored(userId: String, version: String) =
            mapOf("count" to backup(userId, version).values.sumOf { it.size }, "etag" to versions(userId)[version]?.get("etag"))

    route("POST", "$roomKeys/version") { call ->
        val userId = device(call).user.userId
        val version = (keys.nextBackupVersion++).toString()
        versions(userId)[version] = mutableMapOf("algorithm" to call.string("algorithm"), "auth_data" to call.body["auth_data"], "version" to version)
        mapOf("version" to version)
    }
    route("GET", "$roomKeys/version") { call ->
        val userId = device(call).user.userId
        described(userId, versions(userId).values.lastOrNull() ?: throw MatrixError(404, "M_NOT_FOUND", "No current backup version"))
    }
    route("GET", "$roomKeys/version/{version}") { call ->
        val userId = device(call).user.userId
        described(userId, version(userId, call.path["version"]))
    }
    route("PUT", "$roomKeys/version/{version}") { call ->
        val userId = device(call).user.userId
        val version = version(userId, call.path["version"])
        if (call.body["algorithm"] != version["algorithm"]) throw MatrixError(400, "M_INVALID_PARAM", "The algorithm can't change")
        version["auth_data"] = call.body["auth_data"]
        emptyMap<String, Any>()
    }
    route("DELETE", "$roomKeys/version/{version}") { call ->
        val userId = device(call).user.userId
        version(userId, call.path["version"])
        versions(userId).remove(call.path["version"])
        keys.backupKeys.remove("$userId|${call.path["version"]}")
        emptyMap<String, Any>()
    }

    route("PUT", "$roomKeys/keys/{roomId}/{sessionId}") { call ->
        val (userId, backup) = writable(call)
        // Each upload replaces the stored session outright, where a homeserver keeps the existing
        // key when it is better by verification, first message index or forwarded count.
        backup.getOrPut(call.path["roomId"]!!, ::mutableMapOf)[call.path["sessionId"]!!] = call.body
        stored(userId, call.query["version"]!!)
    }
    route("PUT", "$roomKeys/keys/{roomId}") { call ->
        val (userId, backup) = writable(call)
        (call.body["sessions"] as? Map<String, Map<String, Any?>>).orEmpty().forEach { (sessionId, data) ->
            backup.getOrPut(call.path["roomId"]!!, ::mutableMapOf)[sessionId] = data
        }
        stored(userId, call.query["version"]!!)
    }
    route("PUT", "$roomKeys/keys") { call ->
        val (userId, backup) = writable(call)
        (call.body["rooms"] as? Map<String, Map<String, Any?>>).orEmpty().forEach { (roomId, room) ->
            (room["sessions"] as? Map<String, Map<String, Any?>>).orEmpty().forEach { (sessionId, data) ->
                backup.getOrPut(roomId, ::mutableMapOf)[sessionId] = data
            }
        }
        stored(userId, call.query["version"]!!)
    }

    fun readable(call: Call): MutableMap<String, MutableMap<String, Map<String, Any?>>> {
        val userId = device(call).user.userId
        version(userId, call.query["version"])
        return backup(userId, call.query["version"]!!)
    }
    route("GET", "$roomKeys/keys/{roomId}/{sessionId}") { call ->
        readable(call)[call.path["roomId"]]?.get(call.path["sessionId"]) ?: throw MatrixError(404, "M_NOT_FOUND", "No such key")
    }
    route("GET", "$roomKeys/keys/{roomId}") { call ->
        mapOf("sessions" to readable(call)[call.path["roomId"]].orEmpty())
    }
    route("GET", "$roomKeys/keys") { call ->
        mapOf("rooms" to readable(call).mapValues { mapOf("sessions" to it.value) })
    }
    route("DELETE", "$roomKeys/keys/{roomId}/{sessionId}") { call ->
        readable(call)[call.path["roomId"]]?.remove(call.path["sessionId"])
        emptyMap<String, Any>()
    }
    route("DELETE", "$roomKeys/keys/{roomId}") { call ->
        readable(call).remove(call.path["roomId"])
        emptyMap<String, Any>()
    }
    route("DELETE", "$roomKeys/keys") { call ->
        readable(call).clear()
        emptyMap<String, Any>()
    }
}
