/*
 * Stand-in for a Matrix homeserver, part of homeserver.Homeserver: discovery, sign-in, registration,
 * email validation, password change, logout (client-server API r0).
 */
package homeserver

private val registerFlows = listOf(listOf("m.login.terms", "m.login.dummy"), listOf("m.login.terms", "m.login.email.identity"))
private val passwordFlows = listOf(listOf("m.login.password"), listOf("m.login.email.identity"))
private val validLocalpart = Regex("[a-z0-9._=/-]+")

internal fun Homeserver.authRoutes() {
    val wellKnown = mapOf("m.homeserver" to mapOf("base_url" to baseUrl.removeSuffix("/")))
    fun signedIn(device: Device) = mapOf("user_id" to device.user.userId, "access_token" to device.accessToken,
            "device_id" to device.deviceId, "home_server" to serverName)

    route("GET", "/_matrix/client/versions") {
        mapOf("versions" to listOf("r0.0.1", "r0.1.0", "r0.2.0", "r0.3.0", "r0.4.0", "r0.5.0", "r0.6.0"),
                "unstable_features" to mapOf("m.require_identity_server" to false))
    }
    route("GET", "/.well-known/matrix/client") { wellKnown }
    route("GET", "/_matrix/client/r0/login") {
        mapOf("flows" to listOf(mapOf("type" to "m.login.password"), mapOf("type" to "m.login.token")))
    }

    route("POST", "/_matrix/client/r0/login") { call ->
        val forbidden = MatrixError(403, "M_FORBIDDEN", "Invalid username or password")
        val user = when (call.body["type"]) {
            "m.login.password" -> {
                val identifier = call.body["identifier"] as? Map<*, *>
                val user = when (identifier?.get("type")) {
                    null, "m.id.user" -> users[userId(identifier?.get("user") as? String ?: call.string("user"))]
                    "m.id.thirdparty" -> if (identifier["medium"] == "email") userByEmail(identifier["address"] as? String ?: "") else null
                    else -> throw MatrixError(400, "M_UNKNOWN", "Unknown identifier type")
                }
                user?.takeIf { it.password != null && it.password == call.body["password"] } ?: throw forbidden
            }
            "m.login.token" -> users[loginTokens.remove(call.string("token"))] ?: throw MatrixError(403, "M_FORBIDDEN", "Invalid login token")
            else -> throw MatrixError(400, "M_UNKNOWN", "Unknown login type")
        }
        signedIn(signIn(user, call.body["device_id"] as? String, call.body["initial_device_display_name"] as? String)) +
                ("well_known" to wellKnown)
    }

    fun checkUsername(localpart: String) {
        if (!validLocalpart.matches(localpart)) throw MatrixError(400, "M_INVALID_USERNAME", "Invalid user name")
        if (users.containsKey(userId(localpart))) throw MatrixError(400, "M_USER_IN_USE", "User ID already taken.")
    }
    route("GET", "/_matrix/client/r0/register/available") { call ->
        checkUsername(call.query["username"] ?: throw MatrixError(400, "M_MISSING_PARAM", "Missing parameter: username"))
        mapOf("available" to true)
    }

    /** The email of a validated `threepid_creds` in a `m.login.email.identity` stage. */
    fun validatedEmail(auth: Map<String, Any?>): String {
        val creds = (auth["threepid_creds"] ?: auth["threepidCreds"]) as? Map<*, *>
        val session = emailSessions[creds?.get("sid")]
        if (session == null || session.clientSecret != creds?.get("client_secret") || !session.validated) {
            throw MatrixError(401, "M_UNAUTHORIZED", "Email has not been validated")
        }
        return session.email
    }

    route("POST", "/_matrix/client/r0/register") { call ->
        val localpart = (call.body["username"] as? String)?.lowercase()
        localpart?.let { checkUsername(it) }
        val params = mapOf("m.login.terms" to mapOf("policies" to mapOf("privacy_policy" to mapOf(
                "version" to "1.0", "en" to mapOf("name" to "Privacy Policy", "url" to "${baseUrl}_matrix/consent?v=1.0")))))
        val session = uia(call, registerFlows, params) { type, auth, session ->
            if (type == "m.login.email.identity") session.email = validatedEmail(auth)
        }
        val name = localpart ?: generateSequence(users.size + 1) { it + 1 }.map { "user$it" }.first { !users.containsKey(userId(it)) }
        checkUsername(name)
        val user = User(userId(name), call.body["password"] as? String).also { users[it.userId] = it }
        session.email?.let { user.emails += it }
        if (call.body["inhibit_login"] == true) {
            mapOf("user_id" to user.userId, "home_server" to serverName)
        } else {
            signedIn(signIn(user, call.body["device_id"] as? String, call.body["initial_device_display_name"] as? String))
        }
    }

    fun requestEmailToken(call: Call, forReset: Boolean): Map<String, Any?> {
        val secret = call.string("client_secret")
        val email = call.string("email").lowercase()
        val attempt = (call.body["send_attempt"] as? Number)?.toInt() ?: 1
        val bound = userByEmail(email) != null
        if (forReset && !bound) throw MatrixError(400, "M_THREEPID_NOT_FOUND", "Email not found")
        if (!forReset && bound) throw MatrixError(400, "M_THREEPID_IN_USE", "Email is already in use")
        val session = emailSessions.values.find { it.clientSecret == secret && it.email == email }
                ?: EmailSession(newId(24), secret, email).also { emailSessions[it.sid] = it }
        if (attempt > session.sendAttempt) {
            session.sendAttempt = attempt
            session.token = newId(6, "0123456789")
            // No mail is sent: the token and link are only stored for emailToken and emailLink to
            // read, where a real server mails them to the address.
            mailbox[email] = session.token
            mailedLinks[email] = "${baseUrl}_matrix/identity/api/v1/validate/email/submitToken" +
                    "?sid=${session.sid}&client_secret=$secret&token=${session.token}"
        }
        return mapOf("sid" to session.sid, "submit_url" to "${baseUrl}_matrix/identity/api/v1/validate/email/submitToken")
    }
    route("POST", "/_matrix/client/r0/register/email/requestToken") { requestEmailToken(it, forReset = false) }
    route("POST", "/_matrix/client/r0/account/password/email/requestToken") { requestEmailToken(it, forReset = true) }
    // The link of the mail: the user's browser opens it
    route("GET", "/_matrix/identity/api/v1/validate/email/submitToken") { call ->
        val session = emailSessions[call.query["sid"]]
        val success = session != null && session.clientSecret == call.query["client_secret"] && session.token == call.query["token"]
        if (success) session!!.validated = true
        mapOf("success" to success)
    }
    route("POST", "/_matrix/identity/api/v1/validate/email/submitToken") { call ->
        val session = emailSessions[call.body["sid"]]
        val success = session != null && session.clientSecret == call.body["client_secret"] && session.token == call.body["token"]
        if (success) session!!.validated = true
        mapOf("success" to success)
    }

    route("POST", "/_matrix/client/r0/account/password") { call ->
        val caller = call.accessToken?.let { device(call) }
        val newPassword = call.string("new_password")
        val session = uia(call, passwordFlows, emptyMap()) { type, auth, session ->
            session.userId = if (type == "m.login.password") {
                val user = caller?.user ?: throw MatrixError(401, "M_MISSING_TOKEN", "Missing access token")
                val who = (auth["identifier"] as? Map<*, *>)?.get("user") ?: auth["user"]
                if (user.password == null || auth["password"] != user.password || who != null && userId(who.toString()) != user.userId) {
                    throw MatrixError(401, "M_FORBIDDEN", "Invalid password")
                }
                user.userId
            } else {
                userByEmail(validatedEmail(auth))?.userId ?: throw MatrixError(401, "M_THREEPID_NOT_FOUND", "Email not found")
            }
        }
        val user = users.getValue(session.userId!!)
        user.password = newPassword
        if (call.body["logout_devices"] != false) user.devices.values.filter { it !== caller }.forEach { removeDevice(it) }
        emptyMap<String, Any>()
    }

    route("POST", "/_matrix/client/r0/logout") { call ->
        removeDevice(device(call))
        emptyMap<String, Any>()
    }
    route("GET", "/_matrix/client/r0/account/whoami") { call -> mapOf("user_id" to device(call).user.userId) }
}
