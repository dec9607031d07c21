package im.vector.matrix.android.internal.session

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.HandlerThread
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.zhuinden.monarchy.Monarchy
import device.AndroidKeyStoreStandIn
import homeserver.Homeserver
import homeserver.User
import im.vector.matrix.android.api.Matrix
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.MatrixConfiguration
import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig
import im.vector.matrix.android.api.auth.data.SessionParams
import im.vector.matrix.android.api.auth.data.sessionId
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.internal.database.RealmKeysUtils
import im.vector.matrix.android.internal.di.DaggerMatrixComponent
import im.vector.matrix.android.internal.di.WorkManagerProvider
import im.vector.matrix.android.internal.network.AccessTokenInterceptor
import im.vector.matrix.android.internal.network.RetrofitFactory
import im.vector.matrix.android.internal.network.token.HomeserverAccessTokenProvider
import im.vector.matrix.android.internal.session.cache.RealmClearCacheTask
import im.vector.matrix.android.internal.session.cleanup.CleanupSession
import im.vector.matrix.android.internal.session.identity.DefaultIdentityDisconnectTask
import im.vector.matrix.android.internal.session.identity.IdentityAccessTokenProvider
import im.vector.matrix.android.internal.session.identity.IdentityApiProvider
import im.vector.matrix.android.internal.session.identity.db.RealmIdentityStore
import im.vector.matrix.android.internal.session.securestorage.SecretStoringUtils
import im.vector.matrix.android.internal.util.md5
import io.realm.Realm
import io.realm.RealmConfiguration
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import kotlin.concurrent.withLock

/**
 * A signed-in user on the homeserver stand-in, with the session-level objects that the session graph would hand to the
 * services: the library's own MatrixComponent, an http client carrying the session's token, its stores.
 */
internal class SessionHarness(val homeserver: Homeserver, localpart: String, val password: String) {

    val context = RuntimeEnvironment.getApplication()

    init {
        // The session that the sign-in builds needs the app's WorkManager
        initWorkManager(context)
    }

    val matrixComponent = DaggerMatrixComponent.factory().create(context, MatrixConfiguration())
    val taskExecutor = matrixComponent.taskExecutor()
    val sessionParamsStore = matrixComponent.sessionParamsStore()
    val eventBus = EventBus()
    val config = HomeServerConnectionConfig.Builder().withHomeServerUri(homeserver.baseUrl).build()

    val sessionParams: SessionParams = run {
        homeserver.lock.withLock { homeserver.users[homeserver.userId(localpart)] = User(homeserver.userId(localpart), password) }
        await<Session> { matrixComponent.authenticationService().directAuthentication(config, localpart, password, "phone", it) }.sessionParams
    }
    val userId = sessionParams.credentials.userId
    val sessionId = sessionParams.credentials.sessionId()

    val retrofit = RetrofitFactory(matrixComponent.moshi()).create({
        matrixComponent.okHttpClient().newBuilder()
                .addInterceptor(AccessTokenInterceptor(HomeserverAccessTokenProvider(sessionId, sessionParamsStore)))
                .build()
    }, homeserver.baseUrl)

    val realmConfiguration: RealmConfiguration = RealmConfiguration.Builder().name("session-$sessionId").build()
    val monarchy: Monarchy = Monarchy.Builder().setRealmConfiguration(realmConfiguration).build()
    val identityStore = RealmIdentityStore(RealmConfiguration.Builder().name("identity-$sessionId").build())
    val identityApiProvider = IdentityApiProvider()

    val cleanupSession by lazy {
        val cryptoConfiguration = RealmConfiguration.Builder().name("crypto-$sessionId").build()
        CleanupSession(WorkManagerProvider(context, sessionId), sessionId, matrixComponent.sessionManager(), sessionParamsStore,
                RealmClearCacheTask(realmConfiguration), RealmClearCacheTask(cryptoConfiguration),
                File(context.filesDir, sessionId), File(context.cacheDir, sessionId), RealmKeysUtils(context, SecretStoringUtils(context)),
                realmConfiguration, cryptoConfiguration, userId.md5())
    }

    val identityDisconnectTask by lazy { DefaultIdentityDisconnectTask(identityApiProvider, IdentityAccessTokenProvider(identityStore)) }
}

internal fun <T> await(call: (MatrixCallback<T>) -> Unit): T = run(call).getOrElse { throw AssertionError("the call failed", it) }

internal fun awaitFailure(call: (MatrixCallback<Any?>) -> Unit): Throwable =
        run(call).exceptionOrNull() ?: throw AssertionError("the call should have failed")

/** Callbacks come on the main looper: run it until one comes. */
private fun <T> run(call: (MatrixCallback<T>) -> Unit): Result<T> {
    var result: Result<T>? = null
    call(object : MatrixCallback<T> {
        override fun onSuccess(data: T) {
            result = Result.success(data)
        }

        override fun onFailure(failure: Throwable) {
            result = Result.failure(failure)
        }
    })
    val deadline = System.currentTimeMillis() + 10_000
    while (result == null && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return result ?: throw AssertionError("no answer within 10 s")
}

/**
 * The app's WorkManager, which a session's graph needs, with its own threads for the works. WorkManager keeps its
 * instance in statics that outlive a test's application, so each test's application gets its own.
 */
internal fun initWorkManager(context: Context) {
    @Suppress("DEPRECATION")
    if (WorkManagerImpl.getInstance()?.applicationContext != context.applicationContext) {
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().build())
    }
    validateNetwork(context)
}

/** The device's network, connected and validated, as the works that need the network wait for. */
internal fun validateNetwork(context: Context) {
    val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
}

/**
 * The homeserver stand-in that a library test runs against, started before and stopped after each test, with the
 * device's keystore and Realm ready.
 */
abstract class HomeserverTest {

    protected val homeserver = Homeserver()

    @Before
    fun startHomeserver() {
        AndroidKeyStoreStandIn.install()
        homeserver.start()
        Realm.init(RuntimeEnvironment.getApplication())
        initWorkManager(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopHomeserver() {
        homeserver.stop()
    }
}

/**
 * Users signed in through [Matrix], each working with the [Session] that the sign-in gives. The static [Matrix] keeps
 * the sessions of the tests before in the same sandbox, so each test signs in users that no other test uses.
 */
abstract class SignedInTest : HomeserverTest() {

    protected val context = RuntimeEnvironment.getApplication()
    protected lateinit var matrix: Matrix

    @Before
    fun setUpMatrix() {
        Matrix.initialize(context, MatrixConfiguration())
        matrix = Matrix.getInstance(context)
    }

    /** Registers [localpart] on the homeserver unless it is there, signs in on [device] and opens the session. */
    protected fun signIn(localpart: String, device: String = "phone"): Session {
        homeserver.lock.withLock { homeserver.users.getOrPut(homeserver.userId(localpart)) { User(homeserver.userId(localpart), "secret") } }
        val config = HomeServerConnectionConfig.Builder().withHomeServerUri(homeserver.baseUrl).build()
        val session = await<Session> { matrix.authenticationService().directAuthentication(config, localpart, "secret", device, it) }
        session.open()
        // open() starts the session's database observers on their own thread: they watch before the test goes on
        shadowOf((Thread.getAllStackTraces().keys.single { it.name == "LIVE_ENTITY_BACKGROUND" } as HandlerThread).looper).idle()
        return session
    }

    /** A room that [owner] creates and [guest] joins on invitation, both syncing. */
    protected fun sharedRoom(owner: Session, guest: Session, params: CreateRoomParams = CreateRoomParams()): String {
        owner.startSync(true)
        guest.startSync(true)
        val roomId = await<String> { owner.createRoom(params, it) }
        waitUntil { owner.getRoom(roomId) != null }
        await<Unit> { owner.getRoom(roomId)!!.invite(guest.myUserId, callback = it) }
        waitUntil { guest.getRoomSummary(roomId)?.membership == Membership.INVITE }
        await<Unit> { guest.joinRoom(roomId, callback = it) }
        waitUntil { guest.getRoomSummary(roomId)?.membership == Membership.JOIN }
        return roomId
    }

    protected fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("not within 10 s")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
