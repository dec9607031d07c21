/*
 * Stand-in for a Matrix homeserver, part of Homeserver.kt: push rules and pushers of a signed-in user.
 */
package homeserver

internal fun Homeserver.pushRoutes() {
    fun rulesOf(call: Call): MutableList<MutableMap<String, Any?>> {
        if (call.path["scope"] != "global") throw MatrixError(400, "M_INVALID_PARAM", "Unknown scope")
        return device(call).user.pushRules[call.path["kind"]] ?: throw MatrixError(400, "M_INVALID_PARAM", "Unknown kind")
    }

    fun ruleOf(call: Call) = rulesOf(call).find { it["rule_id"] == call.path["ruleId"] } ?: throw MatrixError(404, "M_NOT_FOUND", "Unknown rule")

    route("GET", "/_matrix/client/r0/pushrules/") { call -> mapOf("global" to device(call).user.pushRules) }

    // The before and after query parameters that the push rules API defines are not read, so a new
    // or replaced rule can't be placed anywhere but first.
    route("PUT", "/_matrix/client/r0/pushrules/{scope}/{kind}/{ruleId}") { call ->
        val rules = rulesOf(call)
        val ruleId = call.path.getValue("ruleId")
        if (ruleId.startsWith(".")) throw MatrixError(400, "M_INVALID_PARAM", "Cannot add a server-default rule")
        val actions = call.body["actions"] as? List<*> ?: throw MatrixError(400, "M_MISSING_PARAM", "Missing actions")
        val rule = mutableMapOf<String, Any?>("rule_id" to ruleId, "default" to false, "enabled" to true, "actions" to actions)
        when (call.path["kind"]) {
            "override", "underride" -> rule["conditions"] = call.body["conditions"] ?: emptyList<Any>()
            "content"               -> rule["pattern"] = call.string("pattern")
        }
        rules.removeAll { it["rule_id"] == ruleId }
        // A new rule comes first among the user's rules, after nothing else
        rules.add(0, rule)
        emptyMap<String, Any>()
    }
    route("DELETE", "/_matrix/client/r0/pushrules/{scope}/{kind}/{ruleId}") { call ->
        val rule = ruleOf(call)
        if (rule["default"] == true) throw MatrixError(400, "M_INVALID_PARAM", "Cannot delete a server-default rule")
        rulesOf(call).remove(rule)
        emptyMap<String, Any>()
    }
    route("PUT", "/_matrix/client/r0/pushrules/{scope}/{kind}/{ruleId}/enabled") { call ->
        ruleOf(call)["enabled"] = call.body["enabled"] as? Boolean ?: throw MatrixError(400, "M_MISSING_PARAM", "Missing enabled")
        emptyMap<String, Any>()
    }
    route("PUT", "/_matrix/client/r0/pushrules/{scope}/{kind}/{ruleId}/actions") { call ->
        ruleOf(call)["actions"] = call.body["actions"] as? List<*> ?: throw MatrixError(400, "M_MISSING_PARAM", "Missing actions")
        emptyMap<String, Any>()
    }

    route("GET", "/_matrix/client/r0/pushers") { call -> mapOf("pushers" to device(call).user.pushers.map { it - "append" }) }
    route("POST", "/_matrix/client/r0/pushers/set") { call ->
        val user = device(call).user
        val pushKey = call.string("pushkey")
        val appId = call.string("app_id")
        user.pushers.removeAll { it["pushkey"] == pushKey && it["app_id"] == appId }
        // A null kind removes the pusher
        if (call.body["kind"] != null) user.pushers += call.body
        emptyMap<String, Any>()
    }
}
