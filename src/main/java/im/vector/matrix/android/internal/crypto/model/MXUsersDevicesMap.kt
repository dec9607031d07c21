/*
 * Stores values in a two-level HashMap keyed by user id then device id; the setters create the
 * inner map on first use and ignore null arguments.
 */
package im.vector.matrix.android.internal.crypto.model

/** Objects by user id then device id. */
class MXUsersDevicesMap<E> {

    val map = HashMap<String, HashMap<String, E>>()

    val userIds: List<String> get() = map.keys.toList()

    val isEmpty: Boolean get() = map.isEmpty()

    fun getUserDeviceIds(userId: String?): List<String>? = map[userId]?.keys?.toList()

    fun getObject(userId: String?, deviceId: String?): E? = map[userId]?.get(deviceId)

    /**
     * A null user, device or value leaves the map unchanged; an existing entry for the same device
     * is replaced.
     */
    fun setObject(userId: String?, deviceId: String?, o: E?) {
        if (userId != null && deviceId != null && o != null) map.getOrPut(userId, ::HashMap)[deviceId] = o
    }

    fun setObjects(userId: String?, objectsPerDevices: Map<String, E>?) {
        if (userId != null && objectsPerDevices != null) map.getOrPut(userId, ::HashMap).putAll(objectsPerDevices)
    }

    fun addEntriesFromMap(other: MXUsersDevicesMap<E>?) {
        other?.map?.forEach { (userId, devices) -> setObjects(userId, devices) }
    }

    override fun toString() = "MXUsersDevicesMap $map"
}
