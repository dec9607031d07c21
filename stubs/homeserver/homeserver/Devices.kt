/*
 * Stand-in for a Matrix homeserver, part of homeserver.Homeserver: the devices of the signed-in user (client-server
 * API r0): list, read, rename, and delete behind user-interactive auth (the account password). A deleted device is
 * signed out and its keys are dropped.
 */
package homeserver

internal fun Homeserver.devicesRoutes() {

    fun Device.toJson() = mapOf("user_id" to user.userId, "device_id" to deviceId, "display_name" to displayName)

    fun ownDevice(call: Call): Device = device(call).user.devices[call.path["deviceId"]]
            ?: throw MatrixError(404, "M_NOT_FOUND", "Unknown device")

    route("GET", "/_matrix/client/r0/devices") { call ->
        mapOf("devices" to device(call).user.devices.values.map { it.toJson() })
    }

    route("GET", "/_matrix/client/r0/devices/{deviceId}") { call -> ownDevice(call).toJson() }

    route("PUT", "/_matrix/client/r0/devices/{deviceId}") { call ->
        val device = ownDevice(call)
        (call.body["display_name"] as? String)?.let { device.displayName = it }
        emptyMap<String, Any>()
    }

    route("DELETE", "/_matrix/client/r0/devices/{deviceId}") { call ->
        val device = ownDevice(call)
        val user = device.user
        uia(call, listOf(listOf("m.login.password")), emptyMap()) { _, auth, _ ->
            if (auth["user"] != user.userId || user.password == null || auth["password"] != user.password) {
                throw MatrixError(401, "M_FORBIDDEN", "Invalid password")
            }
        }
        removeDevice(device)
        keys.deviceKeys[user.userId]?.remove(device.deviceId)
        keys.changes += user.userId
        emptyMap<String, Any>()
    }
}
