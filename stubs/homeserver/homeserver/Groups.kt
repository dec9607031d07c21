/*
 * Stand-in for a Matrix homeserver, part of Homeserver.kt: groups (communities), their profile, rooms and members.
 */
package homeserver

class Group(val groupId: String, var name: String, var shortDescription: String = "", var avatarUrl: String? = null) {
    val roomIds = mutableListOf<String>()
    val userIds = mutableListOf<String>()
}

internal fun Homeserver.groupRoutes() {
    fun groupOf(call: Call): Group {
        val user = device(call).user
        val group = groups[call.path["groupId"]] ?: throw MatrixError(404, "M_NOT_FOUND", "Unknown group")
        if (user.userId !in group.userIds) throw MatrixError(403, "M_FORBIDDEN", "Not a member of the group")
        return group
    }

    route("GET", "/_matrix/client/r0/groups/{groupId}/summary") { call ->
        val group = groupOf(call)
        // A real group summary also carries the caller's membership and the users and rooms
        // sections; this one gives only the profile.
        mapOf("profile" to mapOf("name" to group.name, "short_description" to group.shortDescription, "avatar_url" to group.avatarUrl))
    }
    route("GET", "/_matrix/client/r0/groups/{groupId}/rooms") { call -> mapOf("chunk" to groupOf(call).roomIds.map { mapOf("room_id" to it) }) }
    route("GET", "/_matrix/client/r0/groups/{groupId}/users") { call -> mapOf("chunk" to groupOf(call).userIds.map { mapOf("user_id" to it) }) }
}
