/*
 * Stand-in for a Matrix homeserver (client-server API r0), which can't be had here.
 * A small working server on this machine's loopback: users, devices, access tokens and
 * auth sessions live in memory, and every answer is computed from what clients sent.
 * Endpoint groups live in their own files as `Homeserver.xxxRoutes()` and are registered in `init`.
 */
package homeserver

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.concurrent.Executors
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/** A Matrix error: answered as HTTP [status] with `{"errcode", "error"}` plus [extra] fields. */
class MatrixError(val status: Int, val errcode: String?, message: String?, val extra: Map<String, Any?> = emptyMap()) :
        Exception(message)

/** A handler's answer when it is not a 200 with a JSON body: [body] is JSON, or raw bytes. */
class Reply(val status: Int, val body: Any?, val contentType: String = "application/json")

/** One request, as handlers see it. */
class Call(val method: String,
           val path: Map<String, String>,
           val query: Map<String, String>,
           val headers: Headers,
           val bytes: ByteArray) {

    val accessToken: String? = headers.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ") }?.substring(7)
            ?: query["access_token"]

    /** The JSON object body; empty when there is none. */
    @Suppress("UNCHECKED_CAST")
    val body: Map<String, Any?> by lazy {
        if (bytes.isEmpty()) emptyMap() else try {
            json.fromJson(String(bytes, Charsets.UTF_8)) as? Map<String, Any?>
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        } ?: throw MatrixError(400, "M_NOT_JSON", "Content not JSON.")
    }

    fun string(name: String): String = body[name] as? String ?: throw MatrixError(400, "M_MISSING_PARAM", "Missing parameter: $name")
}

class User(val userId: String, var password: String?) {
    val devices = linkedMapOf<String, Device>()
    /** Bound email addresses, lower case. */
    val emails = mutableSetOf<String>()
    /** The profile: the display name starts as the localpart. */
    var displayName: String? = userId.substring(1).substringBefore(":")
    var avatarUrl: String? = null
    /** Account data events: type -> content. */
    val accountData = linkedMapOf<String, Any?>()
    /** Filters by id, as the client uploaded them. */
    val filters = mutableListOf<Any?>()
    var deactivated = false
    /** Pushers, each as the client set it. */
    val pushers = mutableListOf<Map<String, Any?>>()
    /** The global push rules, by kind, each rule as JSON; the server's defaults to start with. */
    val pushRules = linkedMapOf<String, MutableList<MutableMap<String, Any?>>>(
            "override" to mutableListOf(mutableMapOf("rule_id" to ".m.rule.master", "default" to true, "enabled" to false,
                    "conditions" to emptyList<Any>(), "actions" to listOf("dont_notify"))),
            "content" to mutableListOf(),
            "room" to mutableListOf(),
            "sender" to mutableListOf(),
            "underride" to mutableListOf(mutableMapOf("rule_id" to ".m.rule.message", "default" to true, "enabled" to true,
                    "conditions" to listOf(mapOf("kind" to "event_match", "key" to "type", "pattern" to "m.room.message")),
                    "actions" to listOf("notify"))))
}

class Device(val user: User, val deviceId: String, var displayName: String?) {
    var accessToken: String? = null
}

/** A user-interactive auth session: the stages done so far, and what they proved. */
class UiaSession(val id: String) {
    val completed = mutableListOf<String>()
    var userId: String? = null
    var email: String? = null
}

/** An email validation: the token mailed for it, and whether the client submitted it back. */
class EmailSession(val sid: String, val clientSecret: String, val email: String) {
    var token = ""
    var sendAttempt = 0
    var validated = false
}

internal val json = Moshi.Builder().build().adapter(Any::class.java)

class Homeserver(port: Int = 0, val serverName: String = "localhost") {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val executor = Executors.newCachedThreadPool()
    private val random = SecureRandom()
    private val routes = mutableListOf<Triple<String, List<String>, (Call) -> Any?>>()

    val baseUrl = "http://127.0.0.1:${server.address.port}/"

    /** Every handler runs holding [lock]; a long poll waits on [changed], which is signalled after each non-GET request. */
    val lock = ReentrantLock()
    val changed: Condition = lock.newCondition()

    val users = mutableMapOf<String, User>()
    val accessTokens = mutableMapOf<String, Device>()
    /** Login token -> user id, one use each. */
    val loginTokens = mutableMapOf<String, String>()
    val uiaSessions = mutableMapOf<String, UiaSession>()
    val emailSessions = mutableMapOf<String, EmailSession>()
    /** Identity server: its tokens (token -> user id), its bindings (email -> user id) and the pepper of its lookups. */
    val identityTokens = mutableMapOf<String, String>()
    val identityBindings = mutableMapOf<String, String>()
    /** User id -> the urls of the identity server's terms that they accepted. */
    val identityAcceptedTerms = mutableMapOf<String, MutableSet<String>>()
    val lookupPepper = newId(12)
    /** Integration manager: scalar token -> user id. */
    val scalarTokens = mutableMapOf<String, String>()
    /** Groups by id. */
    val groups = mutableMapOf<String, Group>()
    /** Uploaded media by id. */
    val media = mutableMapOf<String, Media>()
    /** OpenID token -> user id. */
    val openIdTokens = mutableMapOf<String, String>()
    /** Email address -> the last token the server would have mailed to it. */
    internal val mailbox = mutableMapOf<String, String>()
    /** Email address -> the validation link of the last mail the server would have sent to it. */
    internal val mailedLinks = mutableMapOf<String, String>()
    /** Access tokens ended by [softLogout]. */
    private val softLoggedOutTokens = mutableSetOf<String>()
    /** The bug reports that the bug report stand-in received. */
    val bugReports = mutableListOf<BugReport>()

    init {
        server.executor = executor
        server.createContext("/") { exchange -> handle(exchange) }
        authRoutes()
        roomRoutes()
        accountRoutes()
        pushRoutes()
        mediaRoutes()
        identityRoutes()
        groupRoutes()
        integrationManagerRoutes()
        keysRoutes()
        timelineRoutes()
        devicesRoutes()
        bugReportRoutes()
    }

    fun start() = server.start()

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    /** Adds an endpoint; `{name}` parts of [pattern] match one path segment each, handed in as `call.path[name]`. */
    fun route(method: String, pattern: String, handler: (Call) -> Any?) {
        routes += Triple(method, pattern.removePrefix("/").split("/"), handler)
    }

    /** Test side: the token that a real server would have mailed to [email] last, if any. */
    fun emailToken(email: String): String? = lock.withLock { mailbox[email.lowercase()] }

    /** Test side: the link of the last mail that a real server would have sent to [email], if any; a GET on it validates. */
    fun emailLink(email: String): String? = lock.withLock { mailedLinks[email.lowercase()] }

    /** Test side: mints a one-use `m.login.token`, as single sign-on would; the user is created on first use. */
    fun createLoginToken(userId: String): String = lock.withLock {
        users.getOrPut(userId) { User(userId, null) }
        newId(24).also { loginTokens[it] = userId }
    }

    fun newId(length: Int, alphabet: String = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789") =
            String(CharArray(length) { alphabet[random.nextInt(alphabet.length)] })

    fun userId(localpartOrId: String) = if (localpartOrId.startsWith("@")) localpartOrId else "@${localpartOrId.lowercase()}:$serverName"

    fun userByEmail(email: String) = users.values.find { email.lowercase() in it.emails }

    /** The signed-in device of the caller, or the 401 that a client without a valid token gets. */
    fun device(call: Call): Device {
        val token = call.accessToken ?: throw MatrixError(401, "M_MISSING_TOKEN", "Missing access token")
        if (token in softLoggedOutTokens) {
            throw MatrixError(401, "M_UNKNOWN_TOKEN", "Access token has expired", mapOf("soft_logout" to true))
        }
        return accessTokens[token] ?: throw MatrixError(401, "M_UNKNOWN_TOKEN", "Unrecognised access token")
    }

    /**
     * Test side: ends the access token of [deviceId] of [userId] as an expired token ends ("soft logout"): the device
     * stays, and signing in again on it gives it a new token.
     */
    fun softLogout(userId: String, deviceId: String) = lock.withLock {
        val device = users.getValue(userId).devices.getValue(deviceId)
        device.accessToken?.let {
            accessTokens.remove(it)
            softLoggedOutTokens += it
        }
        device.accessToken = null
    }

    /** Signs [user] in on [deviceId] (new when null or unknown): the device gets a fresh access token, its old one ends. */
    fun signIn(user: User, deviceId: String?, displayName: String?): Device {
        val id = deviceId ?: newId(10, "ABCDEFGHIJKLMNOPQRSTUVWXYZ")
        val device = user.devices.getOrPut(id) { Device(user, id, displayName) }
        device.accessToken?.let { accessTokens.remove(it) }
        device.accessToken = newId(32).also { accessTokens[it] = device }
        return device
    }

    fun removeDevice(device: Device) {
        device.user.devices.remove(device.deviceId)
        device.accessToken?.let { accessTokens.remove(it) }
    }

    /**
     * User-interactive auth: checks the stage in the body's `auth` with [check] (which throws a [MatrixError] to refuse it)
     * and returns the session once one of [flows] is complete; until then throws the 401 that names the flows and progress.
     */
    @Suppress("UNCHECKED_CAST")
    fun uia(call: Call, flows: List<List<String>>, params: Map<String, Any?>,
            check: (type: String, auth: Map<String, Any?>, session: UiaSession) -> Unit): UiaSession {
        val auth = call.body["auth"] as? Map<String, Any?>
        val session = uiaSessions[auth?.get("session")] ?: UiaSession(newId(24)).also { uiaSessions[it.id] = it }
        fun challenge(errcode: String?, error: String?) = MatrixError(401, errcode, error, mapOf(
                "session" to session.id, "flows" to flows.map { mapOf("stages" to it) }, "params" to params, "completed" to session.completed))
        val type = auth?.get("type") as? String
        if (auth != null) {
            if (flows.none { type in it }) throw challenge("M_UNRECOGNIZED", "Unknown auth stage: $type")
            try {
                check(type!!, auth, session)
            } catch (e: MatrixError) {
                throw challenge(e.errcode, e.message)
            }
            if (type !in session.completed) session.completed += type
        }
        if (flows.none { session.completed.containsAll(it) }) throw challenge(null, null)
        uiaSessions.remove(session.id)
        return session
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val method = exchange.requestMethod
            val segments = exchange.requestURI.rawPath.removePrefix("/").split("/")
            val matches = routes.mapNotNull { (m, pattern, handler) -> match(pattern, segments)?.let { Triple(m, it, handler) } }
            val (_, path, handler) = matches.find { it.first == method }
                    ?: throw MatrixError(if (matches.isEmpty()) 404 else 405, "M_UNRECOGNIZED", "Unrecognized request")
            val call = Call(method, path, query(exchange.requestURI.rawQuery), exchange.requestHeaders, exchange.requestBody.readBytes())
            lock.withLock {
                try {
                    handler(call).let { it as? Reply ?: Reply(200, it ?: emptyMap<String, Any>()) }
                } finally {
                    if (method != "GET") changed.signalAll()
                }
            }
        } catch (e: MatrixError) {
            Reply(e.status, e.extra + listOfNotNull(e.errcode?.let { "errcode" to it }, e.message?.let { "error" to it }))
        } catch (e: Exception) {
            Reply(500, mapOf("errcode" to "M_UNKNOWN", "error" to e.toString()))
        }
        val bytes = reply.body as? ByteArray ?: json.toJson(reply.body).toByteArray()
        exchange.responseHeaders.set("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun match(pattern: List<String>, segments: List<String>): Map<String, String>? {
        if (pattern.size != segments.size) return null
        val params = mutableMapOf<String, String>()
        pattern.zip(segments).forEach { (p, s) ->
            val value = URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8)
            if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = value else if (p != value) return null
        }
        return params
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split("=", limit = 2) + "").take(2).map { s -> URLDecoder.decode(s, Charsets.UTF_8) }
        k to v
    }
}

/** Runs the stand-in by hand: `-Dhomeserver.port=8008` (0 picks a free port). */
fun main() {
    val homeserver = Homeserver(System.getProperty("homeserver.port", "8008").toInt())
    homeserver.start()
    println(homeserver.baseUrl)
}
