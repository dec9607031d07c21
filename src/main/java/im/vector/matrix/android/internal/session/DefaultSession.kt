/*
 * Ties one signed-in session's services into a single Session object. Most interfaces are
 * delegated with Kotlin's by clause to instances taken out of their dagger Lazy wrappers while the
 * object is built, so each of those services exists as soon as the session does. open and close
 * pair up on the main thread: they start and stop the database observers, the crypto service and
 * the shield trust updater, and they register the object on the session's event bus. The sync
 * thread is made on demand by a Provider, kept in syncThread, and dropped by stopSync, so the next
 * start makes a fresh one. Global errors posted on the event bus come back through onGlobalError,
 * which stops sync on a refused token and passes errors on to SessionListeners.
 */
package im.vector.matrix.android.internal.session

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import dagger.Lazy
import im.vector.matrix.android.api.auth.data.SessionParams
import im.vector.matrix.android.api.failure.GlobalError
import im.vector.matrix.android.api.pushrules.PushRuleService
import im.vector.matrix.android.api.session.InitialSyncProgressService
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.account.AccountService
import im.vector.matrix.android.api.session.accountdata.AccountDataService
import im.vector.matrix.android.api.session.cache.CacheService
import im.vector.matrix.android.api.session.content.ContentUploadStateTracker
import im.vector.matrix.android.api.session.content.ContentUrlResolver
import im.vector.matrix.android.api.session.crypto.CryptoService
import im.vector.matrix.android.api.session.file.FileService
import im.vector.matrix.android.api.session.group.GroupService
import im.vector.matrix.android.api.session.homeserver.HomeServerCapabilitiesService
import im.vector.matrix.android.api.session.identity.IdentityService
import im.vector.matrix.android.api.session.integrationmanager.IntegrationManagerService
import im.vector.matrix.android.api.session.profile.ProfileService
import im.vector.matrix.android.api.session.pushers.PushersService
import im.vector.matrix.android.api.session.room.RoomDirectoryService
import im.vector.matrix.android.api.session.room.RoomService
import im.vector.matrix.android.api.session.securestorage.SecureStorageService
import im.vector.matrix.android.api.session.securestorage.SharedSecretStorageService
import im.vector.matrix.android.api.session.signout.SignOutService
import im.vector.matrix.android.api.session.sync.FilterService
import im.vector.matrix.android.api.session.sync.SyncState
import im.vector.matrix.android.api.session.terms.TermsService
import im.vector.matrix.android.api.session.user.UserService
import im.vector.matrix.android.api.session.widgets.WidgetService
import im.vector.matrix.android.internal.auth.SessionParamsStore
import im.vector.matrix.android.internal.crypto.DefaultCryptoService
import im.vector.matrix.android.internal.crypto.crosssigning.ShieldTrustUpdater
import im.vector.matrix.android.internal.database.LiveEntityObserver
import im.vector.matrix.android.internal.di.SessionId
import im.vector.matrix.android.internal.di.WorkManagerProvider
import im.vector.matrix.android.internal.session.identity.DefaultIdentityService
import im.vector.matrix.android.internal.session.room.timeline.TimelineEventDecryptor
import im.vector.matrix.android.internal.session.sync.SyncTokenStore
import im.vector.matrix.android.internal.session.sync.job.SyncThread
import im.vector.matrix.android.internal.session.widgets.WidgetDependenciesHolder
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject
import javax.inject.Provider

/**
 * The session of a signed-in user, built by its [SessionComponent]: each service is the one of the session's graph;
 * [open] starts the session's observers, [startSync] its sync thread.
 */
@SessionScope
internal class DefaultSession @Inject constructor(
        override val sessionParams: SessionParams,
        private val workManagerProvider: WorkManagerProvider,
        private val eventBus: EventBus,
        @SessionId
        override val sessionId: String,
        private val liveEntityObservers: Set<@JvmSuppressWildcards LiveEntityObserver>,
        private val sessionListeners: SessionListeners,
        private val roomService: Lazy<RoomService>,
        private val roomDirectoryService: Lazy<RoomDirectoryService>,
        private val groupService: Lazy<GroupService>,
        private val userService: Lazy<UserService>,
        private val filterService: Lazy<FilterService>,
        private val cacheService: Lazy<CacheService>,
        private val signOutService: Lazy<SignOutService>,
        private val pushRuleService: Lazy<PushRuleService>,
        private val pushersService: Lazy<PushersService>,
        private val termsService: Lazy<TermsService>,
        private val cryptoService: Lazy<DefaultCryptoService>,
        private val fileService: Lazy<FileService>,
        private val secureStorageService: Lazy<SecureStorageService>,
        private val profileService: Lazy<ProfileService>,
        private val widgetService: Lazy<WidgetService>,
        private val syncThreadProvider: Provider<SyncThread>,
        private val contentUrlResolver: ContentUrlResolver,
        private val syncTokenStore: SyncTokenStore,
        private val sessionParamsStore: SessionParamsStore,
        private val contentUploadProgressTracker: ContentUploadStateTracker,
        private val initialSyncProgressService: Lazy<InitialSyncProgressService>,
        private val homeServerCapabilitiesService: Lazy<HomeServerCapabilitiesService>,
        private val accountDataService: Lazy<AccountDataService>,
        private val _sharedSecretStorageService: Lazy<SharedSecretStorageService>,
        private val accountService: Lazy<AccountService>,
        private val timelineEventDecryptor: TimelineEventDecryptor,
        private val coroutineDispatchers: MatrixCoroutineDispatchers,
        private val defaultIdentityService: DefaultIdentityService,
        private val integrationManagerService: IntegrationManagerService,
        private val taskExecutor: TaskExecutor,
        private val widgetDependenciesHolder: WidgetDependenciesHolder,
        private val shieldTrustUpdater: ShieldTrustUpdater)
    : Session,
        RoomService by roomService.get(),
        RoomDirectoryService by roomDirectoryService.get(),
        GroupService by groupService.get(),
        UserService by userService.get(),
        CacheService by cacheService.get(),
        SignOutService by signOutService.get(),
        FilterService by filterService.get(),
        PushRuleService by pushRuleService.get(),
        PushersService by pushersService.get(),
        TermsService by termsService.get(),
        FileService by fileService.get(),
        SecureStorageService by secureStorageService.get(),
        ProfileService by profileService.get(),
        InitialSyncProgressService by initialSyncProgressService.get(),
        HomeServerCapabilitiesService by homeServerCapabilitiesService.get(),
        AccountDataService by accountDataService.get(),
        AccountService by accountService.get() {

    // Not delegated like the others: the Lazy is only read when this property is asked for, and
    // dagger's Lazy hands back the same instance on every later read.
    override val sharedSecretStorageService: SharedSecretStorageService
        get() = _sharedSecretStorageService.get()

    // Read and written only by open and close, both marked @MainThread, so each body runs once per
    // open/close pair.
    private var isOpen = false

    // Null before the first getSyncThread or startSync, and again after every stopSync.
    private var syncThread: SyncThread? = null

    // False both when the store has no parameters for this session and when those parameters say
    // the token is no longer valid; onGlobalError reads it to tell a soft logout that was already
    // handled from a new one.
    override val isOpenable: Boolean
        get() = sessionParamsStore.get(sessionId)?.isTokenValid ?: false

    @MainThread
    override fun open() {
        // A second open would start the observers twice and register the same subscriber on the
        // EventBus again, which greenrobot's EventBus refuses by throwing.
        if (isOpen) return
        isOpen = true
        liveEntityObservers.forEach { it.start() }
        eventBus.register(this)
        cryptoService.get().start()
        defaultIdentityService.start()
        shieldTrustUpdater.start()
    }

    // Example: a first call with fromForeground true finds no thread, so getSyncThread builds one
    // in state NEW, which is kept; it isn't alive, so it gets setInitialForeground(true) and
    // start(), and then restart() runs as well. A later call with false while that thread runs
    // skips both start and restart, leaving the thread as it is.
    override fun startSync(fromForeground: Boolean) {
        // a thread that ended (on a refused token, say) doesn't start again: a new one takes over
        val thread = getSyncThread().takeIf { it.state != Thread.State.TERMINATED } ?: syncThreadProvider.get().also { syncThread = it }
        // Thread.start may run only once per Thread object and throws IllegalThreadStateException
        // otherwise; since a TERMINATED thread was replaced above, a thread that isn't alive here
        // is one still in state NEW.
        if (!thread.isAlive) {
            // a running thread keeps its state: a second start doesn't put it back to idle
            thread.setInitialForeground(fromForeground)
            thread.start()
        }
        // Every foreground call ends in restart, even right after the thread was started by this
        // same call.
        if (fromForeground) {
            thread.restart()
        }
    }

    // The reference is dropped after kill, so the next startSync or getSyncStateLive builds a new
    // thread instead of reusing a killed one; with no thread yet, this does nothing.
    override fun stopSync() {
        syncThread?.kill()
        syncThread = null
    }

    // When no thread exists, this builds one without starting it, and startSync later starts that
    // same object, so LiveData asked for beforehand belongs to the thread that runs.
    override fun getSyncStateLive(): LiveData<SyncState> {
        return getSyncThread().liveState()
    }

    @MainThread
    override fun close() {
        // A close without a matching open returns here, so nothing is disposed or unregistered
        // twice; sync is stopped before anything else is torn down.
        if (!isOpen) return
        stopSync()
        liveEntityObservers.forEach { it.dispose() }
        cryptoService.get().close()
        timelineEventDecryptor.destroy()
        shieldTrustUpdater.stop()
        eventBus.unregister(this)
        // Reset last, so a later open can start everything again.
        isOpen = false
    }

    // Builds a thread on first need and keeps it in syncThread until stopSync clears the field;
    // unlike startSync, it doesn't check whether the kept thread has ended.
    private fun getSyncThread(): SyncThread {
        return syncThread ?: syncThreadProvider.get().also { syncThread = it }
    }

    /** The access token that the homeserver refused last. */
    private var refusedToken: String? = null

    /** The errors that the session's requests posted on its event bus. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGlobalError(globalError: GlobalError) {
        // Example: two requests fail with the same token T and softLogout set. The first finds
        // refusedToken null, not T, and isOpenable still true, so it records T, marks the token
        // invalid, stops sync and tells the listeners. The second sees the token equal to
        // refusedToken and only stops sync.
        if (globalError is GlobalError.InvalidToken) {
            // A token already ended: the requests that fail after the first tell the listeners nothing new
            val token = sessionParamsStore.get(sessionId)?.credentials?.accessToken
            // && binds tighter than ||, so this reads token == refusedToken || (softLogout &&
            // !isOpenable). With no stored parameters, the token is null and matches the initial
            // null refusedToken, so the error only stops sync. return stopSync() returns Unit and
            // leaves the listeners uncalled.
            if (token == refusedToken || globalError.softLogout && !isOpenable) return stopSync()
            refusedToken = token
            // The user may sign in again and keep the session's data; until then its token is no good
            if (globalError.softLogout) sessionParamsStore.setTokenInvalid(sessionId)
            stopSync()
        }
        // Every other kind of global error goes straight to the listeners.
        sessionListeners.dispatchGlobalError(globalError)
    }

    override fun contentUrlResolver() = contentUrlResolver

    override fun contentUploadProgressTracker() = contentUploadProgressTracker

    // Injected as DefaultCryptoService so that open and close can call start and close on it;
    // callers see only the CryptoService interface.
    override fun cryptoService(): CryptoService = cryptoService.get()

    // The same instance that open starts, handed out as its IdentityService interface.
    override fun identityService(): IdentityService = defaultIdentityService

    override fun integrationManagerService() = integrationManagerService

    override fun widgetService(): WidgetService = widgetService.get()

    // Listeners added here are the ones onGlobalError reaches through
    // SessionListeners.dispatchGlobalError.
    override fun addListener(listener: Session.Listener) {
        sessionListeners.addListener(listener)
    }

    override fun removeListener(listener: Session.Listener) {
        sessionListeners.removeListener(listener)
    }

    // Used for logs; a session whose credentials have no device id prints the word null after the
    // dash.
    override fun toString(): String {
        return "$myUserId - ${sessionParams.credentials.deviceId}"
    }
}
