/*
 * Stand-in for a Matrix homeserver, part of Homeserver.kt: the endpoints of a signed-in user's account.
 * Profiles, third-party ids, deactivation, account data, filters, the user directory, capabilities, OpenID tokens.
 */
package homeserver

internal fun Homeserver.accountRoutes() {
    fun profileOf(call: Call) = users[call.path["userId"]]?.takeIf { !it.deactivated }
            ?: throw MatrixError(404, "M_NOT_FOUND", "Profile not found")

    fun profile(user: User) = listOfNotNull(user.displayName?.let { "displayname" to it }, user.avatarUrl?.let { "avatar_url" to it }).toMap()

    /** The caller, who may only change what is theirs. */
    fun owner(call: Call): User {
        val user = device(call).user
        if (call.path["userId"] != user.userId) throw MatrixError(403, "M_FORBIDDEN", "Cannot change another user's data")
        return user
    }

    route("GET", "/_matrix/client/r0/profile/{userId}") { call -> profile(profileOf(call)) }
    route("GET", "/_matrix/client/r0/profile/{userId}/displayname") { call -> profile(profileOf(call)).filterKeys { it == "displayname" } }
    route("GET", "/_matrix/client/r0/profile/{userId}/avatar_url") { call -> profile(profileOf(call)).filterKeys { it == "avatar_url" } }
    route("PUT", "/_matrix/client/r0/profile/{userId}/displayname") { call ->
        owner(call).displayName = call.body["displayname"] as? String
        emptyMap<String, Any>()
    }
    route("PUT", "/_matrix/client/r0/profile/{userId}/avatar_url") { call ->
        owner(call).avatarUrl = call.body["avatar_url"] as? String
        emptyMap<String, Any>()
    }

    route("GET", "/_matrix/client/r0/account/3pid") { call ->
        mapOf("threepids" to device(call).user.emails.map { mapOf("medium" to "email", "address" to it, "validated_at" to 0, "added_at" to 0) })
    }

    route("POST", "/_matrix/client/r0/account/deactivate") { call ->
        val caller = device(call)
        uia(call, listOf(listOf("m.login.password")), emptyMap()) { _, auth, _ ->
            if (caller.user.password == null || auth["password"] != caller.user.password) throw MatrixError(401, "M_FORBIDDEN", "Invalid password")
        }
        val user = caller.user
        user.deactivated = true
        user.password = null
        user.displayName = null
        user.avatarUrl = null
        user.emails.clear()
        user.devices.values.toList().forEach { removeDevice(it) }
        mapOf("id_server_unbind_result" to "no-support")
    }

    route("PUT", "/_matrix/client/r0/user/{userId}/account_data/{type}") { call ->
        owner(call).accountData[call.path.getValue("type")] = call.body
        emptyMap<String, Any>()
    }
    route("GET", "/_matrix/client/r0/user/{userId}/account_data/{type}") { call ->
        owner(call).accountData[call.path.getValue("type")] ?: throw MatrixError(404, "M_NOT_FOUND", "Account data not found")
    }

    route("POST", "/_matrix/client/r0/user/{userId}/filter") { call ->
        val user = owner(call)
        user.filters += call.body
        mapOf("filter_id" to (user.filters.size - 1).toString())
    }
    route("GET", "/_matrix/client/r0/user/{userId}/filter/{filterId}") { call ->
        owner(call).filters.getOrNull(call.path.getValue("filterId").toIntOrNull() ?: -1)
                ?: throw MatrixError(404, "M_NOT_FOUND", "No such filter")
    }

    route("POST", "/_matrix/client/r0/user_directory/search") { call ->
        val caller = device(call).user
        val term = call.string("search_term").lowercase()
        val limit = (call.body["limit"] as? Number)?.toInt() ?: 10
        val found = users.values
                .filter { !it.deactivated && it !== caller }
                .filter { term in it.userId.lowercase() || term in it.displayName.orEmpty().lowercase() }
                .sortedBy { it.userId }
        mapOf("limited" to (found.size > limit),
                "results" to found.take(limit).map { mapOf("user_id" to it.userId, "display_name" to it.displayName, "avatar_url" to it.avatarUrl) })
    }

    route("GET", "/_matrix/client/r0/capabilities") { call ->
        device(call)
        mapOf("capabilities" to mapOf("m.change_password" to mapOf("enabled" to true)))
    }
    route("GET", "/_matrix/media/r0/config") { call ->
        device(call)
        mapOf("m.upload.size" to MAX_UPLOAD_SIZE)
    }

    route("POST", "/_matrix/client/r0/user/{userId}/openid/request_token") { call ->
        val user = owner(call)
        val token = newId(32)
        openIdTokens[token] = user.userId
        // The token is kept for good here, while a real homeserver stops accepting it once
        // expires_in seconds have passed.
        mapOf("access_token" to token, "token_type" to "Bearer", "matrix_server_name" to serverName, "expires_in" to 3600)
    }
    // The federation endpoint that an identity server or integration manager asks to learn who holds an OpenID token
    route("GET", "/_matrix/federation/v1/openid/userinfo") { call ->
        mapOf("sub" to (openIdTokens[call.query["access_token"]] ?: throw MatrixError(401, "M_UNKNOWN_TOKEN", "Unknown OpenID token")))
    }
}

private const val MAX_UPLOAD_SIZE = 50L * 1024 * 1024
