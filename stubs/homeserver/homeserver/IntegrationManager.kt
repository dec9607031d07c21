/*
 * Stand-in for an integration manager (a scalar server), which can't be had here. It runs in the homeserver stand-in's
 * process, its rest api under `<base url>api/`: scalar tokens got with the homeserver's OpenID tokens, and the account
 * that a token belongs to.
 */
package homeserver

internal fun Homeserver.integrationManagerRoutes() {
    route("POST", "/api/register") { call ->
        val userId = openIdTokens[call.string("access_token")] ?: throw MatrixError(401, "M_UNAUTHORIZED", "Invalid OpenID token")
        val token = newId(32)
        scalarTokens[token] = userId
        mapOf("scalar_token" to token)
    }
    route("GET", "/api/account") { call ->
        mapOf("user_id" to (scalarTokens[call.query["scalar_token"]] ?: throw MatrixError(403, "M_FORBIDDEN", "Invalid scalar token")))
    }
}
