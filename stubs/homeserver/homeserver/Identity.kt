/*
 * Stand-in for a Matrix identity server (identity service API v2), which can't be had here. It runs in the homeserver
 * stand-in's process, at the same base url: accounts registered with the homeserver's OpenID tokens, email validation
 * with mailed tokens, hashed lookups, and the bindings that the homeserver makes for its users (account/3pid/bind).
 */
package homeserver

import java.security.MessageDigest
import java.util.Base64

internal fun Homeserver.identityRoutes() {
    fun identityUser(call: Call) = identityTokens[call.accessToken ?: throw MatrixError(401, "M_UNAUTHORIZED", "Missing token")]
            ?: throw MatrixError(401, "M_UNAUTHORIZED", "Unknown token")

    fun hash(value: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(value.toByteArray()))

    route("GET", "/_matrix/identity/v2") { emptyMap<String, Any>() }
    route("GET", "/_matrix/identity/v2/") { emptyMap<String, Any>() }

    route("POST", "/_matrix/identity/v2/account/register") { call ->
        val userId = openIdTokens[call.string("access_token")] ?: throw MatrixError(401, "M_UNAUTHORIZED", "Invalid OpenID token")
        val token = newId(32)
        identityTokens[token] = userId
        mapOf("token" to token)
    }
    route("POST", "/_matrix/identity/v2/account/logout") { call ->
        identityUser(call)
        identityTokens.remove(call.accessToken)
        emptyMap<String, Any>()
    }

    route("GET", "/_matrix/identity/v2/hash_details") { call ->
        identityUser(call)
        mapOf("algorithms" to listOf("sha256"), "lookup_pepper" to lookupPepper)
    }
    route("POST", "/_matrix/identity/v2/lookup") { call ->
        identityUser(call)
        if (call.string("algorithm") != "sha256") throw MatrixError(400, "M_INVALID_PARAM", "Unknown algorithm")
        if (call.string("pepper") != lookupPepper) throw MatrixError(400, "M_INVALID_PEPPER", "Unknown pepper")
        val addresses = (call.body["addresses"] as? List<*>)?.filterIsInstance<String>() ?: throw MatrixError(400, "M_MISSING_PARAM", "Missing addresses")
        val byHash = identityBindings.entries.associate { (email, userId) -> hash("$email email $lookupPepper") to userId }
        mapOf("mappings" to addresses.mapNotNull { address -> byHash[address]?.let { address to it } }.toMap())
    }

    route("POST", "/_matrix/identity/v2/validate/email/requestToken") { call ->
        identityUser(call)
        val secret = call.string("client_secret")
        val email = call.string("email").lowercase()
        val attempt = (call.body["send_attempt"] as? Number)?.toInt() ?: 1
        val session = emailSessions.values.find { it.clientSecret == secret && it.email == email }
                ?: EmailSession(newId(24), secret, email).also { emailSessions[it.sid] = it }
        if (attempt > session.sendAttempt) {
            session.sendAttempt = attempt
            session.token = newId(6, "0123456789")
            // The code goes into the in-memory mailbox under the lowercased address, where an
            // identity server would email it.
            mailbox[email] = session.token
        }
        mapOf("sid" to session.sid)
    }
    route("POST", "/_matrix/identity/v2/validate/email/submitToken") { call ->
        identityUser(call)
        val session = emailSessions[call.body["sid"]]
        val success = session != null && session.clientSecret == call.body["client_secret"] && session.token == call.body["token"]
        if (success) session!!.validated = true
        mapOf("success" to success)
    }

    route("GET", "/_matrix/identity/v2/terms") {
        mapOf("policies" to mapOf("privacy_policy" to mapOf("version" to "1.0",
                "en" to mapOf("name" to "Privacy Policy", "url" to "${baseUrl}_matrix/identity/terms/privacy-1.0.html"))))
    }
    route("POST", "/_matrix/identity/v2/terms") { call ->
        val userId = identityUser(call)
        val accepted = (call.body["user_accepts"] as? List<*>)?.filterIsInstance<String>() ?: throw MatrixError(400, "M_MISSING_PARAM", "Missing user_accepts")
        identityAcceptedTerms.getOrPut(userId) { mutableSetOf() } += accepted
        emptyMap<String, Any>()
    }

    // The homeserver's side: it binds and unbinds its users' third-party ids on the identity server
    route("POST", "/_matrix/client/r0/account/3pid/bind") { call ->
        val user = device(call).user
        // The homeserver checks the identity token and the email session in its own maps, where a
        // homeserver passes the bind on to the identity server named in the request.
        if (identityTokens[call.string("id_access_token")] != user.userId) throw MatrixError(401, "M_UNAUTHORIZED", "Invalid identity server token")
        val session = emailSessions[call.string("sid")]?.takeIf { it.clientSecret == call.string("client_secret") && it.validated }
                ?: throw MatrixError(400, "M_SESSION_NOT_VALIDATED", "This email has not been validated")
        identityBindings[session.email] = user.userId
        emptyMap<String, Any>()
    }
    route("POST", "/_matrix/client/r0/account/3pid/unbind") { call ->
        val user = device(call).user
        val address = call.string("address").lowercase()
        if (call.string("medium") != "email" || identityBindings[address] != user.userId) {
            mapOf("id_server_unbind_result" to "no-support")
        } else {
            identityBindings.remove(address)
            mapOf("id_server_unbind_result" to "success")
        }
    }
}
