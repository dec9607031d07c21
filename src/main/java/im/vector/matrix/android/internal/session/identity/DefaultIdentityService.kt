/*
 * Manages the session's identity server: which server is in use, the token on it, and the binding
 * and lookup of third-party ids. The URL and token live in IdentityStore, the Retrofit interfaces
 * for that URL live in IdentityApiProvider, and account data mirrors the URL; start and
 * setNewIdentityServer keep the three in step. Each public operation runs as a coroutine through
 * launch and reports to a MatrixCallback. Operations that need the server's token first go through
 * ensureToken.
 */
package im.vector.matrix.android.internal.session.identity

import dagger.Lazy
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.auth.data.SessionParams
import im.vector.matrix.android.api.session.accountdata.UserAccountDataTypes
import im.vector.matrix.android.api.session.homeserver.HomeServerCapabilitiesService
import im.vector.matrix.android.api.session.identity.FoundThreePid
import im.vector.matrix.android.api.session.identity.IdentityService
import im.vector.matrix.android.api.session.identity.IdentityServiceError
import im.vector.matrix.android.api.session.identity.IdentityServiceListener
import im.vector.matrix.android.api.session.identity.SharedState
import im.vector.matrix.android.api.session.identity.ThreePid
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.di.Authenticated
import im.vector.matrix.android.internal.di.Unauthenticated
import im.vector.matrix.android.internal.network.RetrofitFactory
import im.vector.matrix.android.internal.session.SessionScope
import im.vector.matrix.android.internal.session.identity.data.IdentityStore
import im.vector.matrix.android.internal.session.openid.GetOpenIdTokenTask
import im.vector.matrix.android.internal.session.profile.BindThreePidsTask
import im.vector.matrix.android.internal.session.profile.UnbindThreePidsTask
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataDataSource
import im.vector.matrix.android.internal.session.user.accountdata.UpdateUserAccountDataTask
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.launchToCallback
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import okhttp3.OkHttpClient
import javax.inject.Inject

@SessionScope
internal class DefaultIdentityService @Inject constructor(
        private val identityStore: IdentityStore,
        private val getOpenIdTokenTask: GetOpenIdTokenTask,
        private val identityBulkLookupTask: IdentityBulkLookupTask,
        private val identityRegisterTask: IdentityRegisterTask,
        private val identityPingTask: IdentityPingTask,
        private val identityDisconnectTask: IdentityDisconnectTask,
        private val identityRequestTokenForBindingTask: IdentityRequestTokenForBindingTask,
        @Unauthenticated private val unauthenticatedOkHttpClient: Lazy<OkHttpClient>,
        @Authenticated private val okHttpClient: Lazy<OkHttpClient>,
        private val retrofitFactory: RetrofitFactory,
        private val coroutineDispatchers: MatrixCoroutineDispatchers,
        private val updateUserAccountDataTask: UpdateUserAccountDataTask,
        private val bindThreePidsTask: BindThreePidsTask,
        private val submitTokenForBindingTask: IdentitySubmitTokenForBindingTask,
        private val unbindThreePidsTask: UnbindThreePidsTask,
        private val identityApiProvider: IdentityApiProvider,
        private val accountDataDataSource: AccountDataDataSource,
        private val homeServerCapabilitiesService: HomeServerCapabilitiesService,
        private val sessionParams: SessionParams,
        private val taskExecutor: TaskExecutor
) : IdentityService {

    /**
     * Guarded by synchronizing on the set itself; because it is a set, adding the same listener
     * twice keeps one entry.
     */
    private val listeners = mutableSetOf<IdentityServiceListener>()

    /** Follows the identity server that the account data names, and builds the APIs of the one in use. */
    fun start() {
        // Account data wins over the store: when it names a different server, the store follows
        // it; when it names none, the stored URL is kept.
        val fromAccountData = accountDataDataSource.getAccountDataEvent(UserAccountDataTypes.TYPE_IDENTITY_SERVER)
                ?.content?.get(BASE_URL) as? String
        if (fromAccountData != null && fromAccountData != getCurrentIdentityServerUrl()) {
            identityStore.setUrl(fromAccountData)
        }
        // Runs even when the URL did not change, because the provider starts with null APIs and
        // they must be built for the stored URL.
        updateIdentityAPI(getCurrentIdentityServerUrl())
    }

    override fun getDefaultIdentityServer(): String? {
        // The homeserver's well-known choice, stored by the capabilities task, comes before the
        // identity server from the connection config.
        return homeServerCapabilitiesService.getHomeServerCapabilities().defaultIdentityServerUrl
                ?: sessionParams.homeServerConnectionConfig.identityServerUri?.toString()
    }

    override fun getCurrentIdentityServerUrl(): String? {
        return identityStore.getIdentityData()?.identityServerUrl
    }

    override fun isValidIdentityServer(url: String, callback: MatrixCallback<Unit>): Cancelable {
        return launch(callback) {
            // Pings with a throwaway unauthenticated API for the given URL. Nothing is stored, so
            // the current server is unaffected; a 404 fails as OutdatedIdentityServer.
            identityPingTask.execute(IdentityPingTask.Params(retrofitFactory.create(unauthenticatedOkHttpClient, url).create(IdentityAuthAPI::class.java)))
        }
    }

    override fun setNewIdentityServer(url: String?, callback: MatrixCallback<String?>): Cancelable {
        return launch(callback) {
            val current = getCurrentIdentityServerUrl()
            // Choosing the server already in use does nothing and just returns the URL.
            if (url != current) {
                if (current != null) {
                    // Best effort: the former server may be gone
                    runCatching { identityDisconnectTask.execute(Unit) }
                }
                if (url == null) {
                    identityStore.setUrl(null)
                    updateIdentityAPI(null)
                } else {
                    val authAPI = retrofitFactory.create(unauthenticatedOkHttpClient, url).create(IdentityAuthAPI::class.java)
                    // The ping comes before storing, so a server that fails the check leaves the
                    // store, the APIs and account data as they were.
                    identityPingTask.execute(IdentityPingTask.Params(authAPI))
                    identityStore.setUrl(url)
                    updateIdentityAPI(url)
                    // Registers right away, so the new server has a token before account data is
                    // written and listeners are told.
                    ensureToken()
                }
                // Writes base_url, null when disconnecting, so that a later start follows this
                // choice.
                updateUserAccountDataTask.execute(UpdateUserAccountDataTask.AnyParams(
                        type = UserAccountDataTypes.TYPE_IDENTITY_SERVER,
                        any = mapOf(BASE_URL to url)
                ))
                // Listeners are called on a snapshot taken under the lock, so one may add or
                // remove listeners while being notified; an exception from one does not stop the
                // rest.
                synchronized(listeners) { listeners.toList() }.forEach { runCatching { it.onIdentityServerChange() } }
            }
            url
        }
    }

    override fun disconnect(callback: MatrixCallback<Unit>): Cancelable {
        // Disconnecting means setting no server; the URL result is dropped and Unit is reported
        // instead.
        return setNewIdentityServer(null, object : MatrixCallback<String?> {
            override fun onSuccess(data: String?) = callback.onSuccess(Unit)
            override fun onFailure(failure: Throwable) = callback.onFailure(failure)
        })
    }

    override fun startBindThreePid(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable {
        return launch(callback) {
            // Reads the stored capabilities, so the check reflects the last successful versions
            // fetch.
            if (!homeServerCapabilitiesService.getHomeServerCapabilities().lastVersionIdentityServerSupported) {
                throw IdentityServiceError.OutdatedHomeServer
            }
            ensureToken()
            // If a pending binding is already stored for this id, its client secret is reused and
            // the send attempt goes up by one.
            identityRequestTokenForBindingTask.execute(IdentityRequestTokenForBindingTask.Params(threePid, false))
        }
    }

    override fun cancelBindThreePid(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable {
        return launch(callback) {
            // Only forgets the local pending binding; the identity server is not contacted.
            identityStore.deletePendingBinding(threePid)
        }
    }

    override fun sendAgainValidationCode(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable {
        return launch(callback) {
            identityRequestTokenForBindingTask.execute(IdentityRequestTokenForBindingTask.Params(threePid, true))
        }
    }

    override fun submitValidationToken(threePid: ThreePid, code: String, callback: MatrixCallback<Unit>): Cancelable {
        return launch(callback) {
            // Ownership must be proven on the identity server before the homeserver is asked to
            // bind, since a failed submission throws and skips the bind.
            submitTokenForBindingTask.execute(IdentitySubmitTokenForBindingTask.Params(threePid, code))
            bindThreePidsTask.execute(BindThreePidsTask.Params(threePid))
        }
    }

    override fun unbindThreePid(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable {
        return launch(callback) {
            if (!unbindThreePidsTask.execute(UnbindThreePidsTask.Params(threePid))) throw IdentityServiceError.BindingError
        }
    }

    override fun lookUp(threePids: List<ThreePid>, callback: MatrixCallback<List<FoundThreePid>>): Cancelable {
        return launch(callback) {
            lookUpInternal(threePids)
        }
    }

    override fun getShareStatus(threePids: List<ThreePid>, callback: MatrixCallback<Map<ThreePid, SharedState>>): Cancelable {
        return launch(callback) {
            val found = lookUpInternal(threePids)
            // Example: an email that the lookup maps to this user's Matrix id is SHARED. Mapped to
            // someone else or not found, it is BINDING_IN_PROGRESS when a pending binding exists,
            // else NOT_SHARED.
            threePids.associateWith { threePid ->
                when {
                    found.any { it.threePid == threePid && it.matrixId == sessionParams.credentials.userId } -> SharedState.SHARED
                    identityStore.getPendingBinding(threePid) != null                                    -> SharedState.BINDING_IN_PROGRESS
                    else                                                                                  -> SharedState.NOT_SHARED
                }
            }
        }
    }

    override fun addListener(listener: IdentityServiceListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    override fun removeListener(listener: IdentityServiceListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    private suspend fun lookUpInternal(threePids: List<ThreePid>): List<FoundThreePid> {
        // Lookups need the server's token, so this may register first; it fails with
        // NoIdentityServerConfigured when no server is set.
        ensureToken()
        return identityBulkLookupTask.execute(IdentityBulkLookupTask.Params(threePids))
    }

    /** Registers with the identity server when the session has no token on it yet. */
    private suspend fun ensureToken() {
        // With no stored identity data or no URL there is no server to register with.
        val identityData = identityStore.getIdentityData() ?: throw IdentityServiceError.NoIdentityServerConfigured
        val url = identityData.identityServerUrl ?: throw IdentityServiceError.NoIdentityServerConfigured
        if (identityData.token == null) {
            val authAPI = identityApiProvider.identityAuthAPI ?: throw IdentityServiceError.NoIdentityServerConfigured
            val openIdToken = getOpenIdTokenTask.execute(Unit)
            // The homeserver's OpenID token is exchanged for a token on the identity server
            // through the unauthenticated API.
            val token = identityRegisterTask.execute(IdentityRegisterTask.Params(authAPI, openIdToken)).token
            identityStore.setToken(token)
            // If the server changed while registering, the call fails rather than report success
            // for a server no longer in use.
            if (getCurrentIdentityServerUrl() != url) throw IdentityServiceError.NoIdentityServerConfigured
        }
    }

    private fun updateIdentityAPI(url: String?) {
        // The auth API uses the plain client, and IdentityAPI uses the client whose interceptor
        // adds the identity token. A null URL clears both, so the tasks then fail with
        // NoIdentityServerConfigured.
        identityApiProvider.identityAuthAPI = url?.let { retrofitFactory.create(unauthenticatedOkHttpClient, it).create(IdentityAuthAPI::class.java) }
        identityApiProvider.identityApi = url?.let { retrofitFactory.create(okHttpClient, it).create(IdentityAPI::class.java) }
    }

    private fun <T> launch(callback: MatrixCallback<T>, block: suspend () -> T): Cancelable {
        // Runs the block in the executor's scope with the session dispatchers and passes its
        // outcome to the callback; callers cancel through the returned Cancelable.
        return taskExecutor.executorScope.launchToCallback(coroutineDispatchers, callback) { block() }
    }

    companion object {
        private const val BASE_URL = "base_url"
    }
}
