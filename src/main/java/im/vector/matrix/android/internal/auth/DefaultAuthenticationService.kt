/*
 * Entry point for signing in: it reads stored sessions, asks a homeserver for its versions and
 * login flows, and hands out login and registration wizards bound to that homeserver. getLoginFlow
 * must succeed first, because it stores the pending session data whose homeserver config both
 * wizards are built from; without it the wizard getters throw. The two wizard fields cache one
 * wizard each and are cleared whenever the pending state is restarted, cancelled or reset. SSO and
 * direct password login bypass the pending state and go straight to session creation.
 */
package im.vector.matrix.android.internal.auth

import dagger.Lazy
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.auth.AuthenticationService
import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig
import im.vector.matrix.android.api.auth.data.LoginFlowResult
import im.vector.matrix.android.api.auth.data.SessionParams
import im.vector.matrix.android.api.auth.data.WellknownResult
import im.vector.matrix.android.api.auth.data.sessionId
import im.vector.matrix.android.api.auth.login.LoginWizard
import im.vector.matrix.android.api.auth.registration.RegistrationWizard
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.SessionManager
import im.vector.matrix.android.internal.auth.data.LoginFlowResponse
import im.vector.matrix.android.internal.auth.db.PendingSessionData
import im.vector.matrix.android.internal.auth.login.DefaultLoginWizard
import im.vector.matrix.android.internal.auth.login.DirectLoginTask
import im.vector.matrix.android.internal.auth.registration.DefaultRegistrationWizard
import im.vector.matrix.android.internal.auth.version.Versions
import im.vector.matrix.android.internal.network.RetrofitFactory
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.configureWith
import im.vector.matrix.android.internal.task.launchToCallback
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import im.vector.matrix.android.internal.wellknown.GetWellknownTask
import javax.inject.Inject
import okhttp3.OkHttpClient

internal class DefaultAuthenticationService @Inject constructor(
        private val okHttpClient: Lazy<OkHttpClient>,
        private val retrofitFactory: RetrofitFactory,
        private val coroutineDispatchers: MatrixCoroutineDispatchers,
        private val sessionParamsStore: SessionParamsStore,
        private val sessionManager: SessionManager,
        private val sessionCreator: SessionCreator,
        private val pendingSessionStore: PendingSessionStore,
        private val getWellknownTask: GetWellknownTask,
        private val directLoginTask: DirectLoginTask,
        private val taskExecutor: TaskExecutor
) : AuthenticationService {

    /**
     * Cached wizards; null means the next getter call builds a new one from the stored pending
     * data.
     */
    private var currentLoginWizard: LoginWizard? = null
    private var currentRegistrationWizard: RegistrationWizard? = null

    /**
     * Resolves the last stored session params to a live session; null when nothing is stored.
     */
    override fun getLastAuthenticatedSession(): Session? {
        return sessionParamsStore.getLast()?.let { sessionManager.getOrCreateSession(it) }
    }

    /**
     * Only the session id derived from the given credentials is used: the stored params for that
     * id, not the argument itself, are passed on, and an unknown id yields null.
     */
    override fun getSession(sessionParams: SessionParams): Session? {
        return sessionParamsStore.get(sessionParams.credentials.sessionId())?.let { sessionManager.getOrCreateSession(it) }
    }

    override fun getLoginFlow(homeServerConnectionConfig: HomeServerConnectionConfig, callback: MatrixCallback<LoginFlowResult>): Cancelable {
        // Clearing the wizards here, before the request, makes the next getter build wizards
        // against the new homeserver instead of reusing ones bound to the previous one.
        currentLoginWizard = null
        currentRegistrationWizard = null
        return taskExecutor.executorScope.launchToCallback(coroutineDispatchers, callback) {
            // Any earlier pending login or registration is dropped first, so if the request below
            // throws, no pending data remains and the wizard getters fail.
            pendingSessionStore.delete()
            // An OutdatedHomeserver result returns normally, so pending data is saved for it too;
            // only a thrown error skips the save.
            val result = getLoginFlowInternal(homeServerConnectionConfig)
            // The homeserver answered: the wizards will work with it
            pendingSessionStore.savePendingSessionData(PendingSessionData(homeServerConnectionConfig))
            result
        }
    }

    /**
     * Asks for the versions first and stops there when none is supported, so the login flows are
     * only fetched from a homeserver this library can use.
     */
    private suspend fun getLoginFlowInternal(homeServerConnectionConfig: HomeServerConnectionConfig): LoginFlowResult {
        val authAPI = buildAuthAPI(homeServerConnectionConfig)
        val versions = executeRequest<Versions> {
            apiCall = authAPI.versions()
        }
        if (!versions.isSupportedBySdk()) {
            return LoginFlowResult.OutdatedHomeserver
        }
        val loginFlowResponse = executeRequest<LoginFlowResponse> {
            apiCall = authAPI.getLoginFlows()
        }
        // A missing flows list gives an empty list and flows without a type are dropped, e.g. one
        // flow with type m.login.password and one with only stages gives [m.login.password].
        return LoginFlowResult.Success(loginFlowResponse.flows.orEmpty().mapNotNull { it.type },
                homeServerConnectionConfig.homeServerUri.toString())
    }

    /**
     * Built at most once per pending state; pendingHomeServerConnectionConfig throws
     * IllegalStateException when getLoginFlow has not yet succeeded, and the wizard is cached only
     * if construction succeeds.
     */
    override fun getRegistrationWizard(): RegistrationWizard {
        return currentRegistrationWizard
                ?: DefaultRegistrationWizard(buildAuthAPI(pendingHomeServerConnectionConfig()),
                        sessionCreator,
                        pendingSessionStore,
                        coroutineDispatchers,
                        taskExecutor.executorScope
                ).also { currentRegistrationWizard = it }
    }

    /**
     * False when no registration wizard exists yet, since the null-safe comparison treats null as
     * not started.
     */
    override val isRegistrationStarted: Boolean
        get() = currentRegistrationWizard?.isRegistrationStarted == true

    /**
     * Same caching as the registration wizard; DefaultLoginWizard also reads the pending data
     * again in its own constructor.
     */
    override fun getLoginWizard(): LoginWizard {
        return currentLoginWizard
                ?: DefaultLoginWizard(buildAuthAPI(pendingHomeServerConnectionConfig()),
                        sessionCreator,
                        pendingSessionStore,
                        coroutineDispatchers,
                        taskExecutor.executorScope
                ).also { currentLoginWizard = it }
    }

    private fun pendingHomeServerConnectionConfig(): HomeServerConnectionConfig {
        return pendingSessionStore.getPendingSessionData()?.homeServerConnectionConfig
                ?: throw IllegalStateException("Please call getLoginFlow() with success first")
    }

    /**
     * Drops the wizards and everything pending except the homeserver, so getLoginFlow need not be
     * called again.
     */
    override fun cancelPendingLoginOrRegistration() {
        currentLoginWizard = null
        currentRegistrationWizard = null

        // Keep only the homeserver
        pendingSessionStore.getPendingSessionData()?.let {
            // A fresh PendingSessionData takes its defaults: a new random client secret, a send
            // attempt of 0 and no reset, session or three-pid data.
            pendingSessionStore.savePendingSessionData(PendingSessionData(it.homeServerConnectionConfig))
        }
    }

    /**
     * Unlike cancel, removes the homeserver too, so getLoginFlow must succeed again before either
     * wizard can be obtained.
     */
    override fun reset() {
        currentLoginWizard = null
        currentRegistrationWizard = null
        pendingSessionStore.delete()
    }

    /**
     * Needs no pending state: the credentials come from the caller, and the session creator
     * deletes any pending data as it stores the new session.
     */
    override fun createSessionFromSso(homeServerConnectionConfig: HomeServerConnectionConfig,
                                      credentials: Credentials,
                                      callback: MatrixCallback<Session>): Cancelable {
        return taskExecutor.executorScope.launchToCallback(coroutineDispatchers, callback) {
            sessionCreator.createSession(credentials, homeServerConnectionConfig)
        }
    }

    /**
     * Runs as a task on the shared executor, with the result delivered to the given callback; the
     * returned Cancelable comes from that task.
     */
    override fun getWellKnownData(matrixId: String, callback: MatrixCallback<WellknownResult>): Cancelable {
        return getWellknownTask
                .configureWith(GetWellknownTask.Params(matrixId)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    /**
     * Password login without the wizards or getLoginFlow: the task builds its own API for the
     * given homeserver.
     */
    override fun directAuthentication(homeServerConnectionConfig: HomeServerConnectionConfig,
                                      matrixId: String,
                                      password: String,
                                      initialDeviceName: String,
                                      callback: MatrixCallback<Session>): Cancelable {
        return directLoginTask
                .configureWith(DirectLoginTask.Params(homeServerConnectionConfig, matrixId, password, initialDeviceName)) {
                    this.callback = callback
                }
                .executeBy(taskExecutor)
    }

    /**
     * Creates a new Retrofit API object on each call, bound to the homeserver's base URI; the
     * OkHttp client stays lazy and is passed through to the factory.
     */
    private fun buildAuthAPI(homeServerConnectionConfig: HomeServerConnectionConfig): AuthAPI {
        return retrofitFactory.create(okHttpClient, homeServerConnectionConfig.homeServerUri.toString())
                .create(AuthAPI::class.java)
    }

    /**
     * The library needs r0.5.0 or later: from that version, the homeserver validates email addresses and phone
     * numbers itself.
     */
    private fun Versions.isSupportedBySdk(): Boolean {
        // Supported when any advertised version matches rX.Y.Z exactly and is at least r0.5:
        // r0.5.0 passes by its minor, r1.0.0 by its major, r0.4.2 fails, and a string of another
        // form such as v1.1 is skipped. A null list counts as empty and so fails.
        return supportedVersions.orEmpty().any { version ->
            val (major, minor) = Regex("r(\\d+)\\.(\\d+)\\.\\d+").matchEntire(version)?.destructured ?: return@any false
            major.toInt() > 0 || minor.toInt() >= 5
        }
    }
}
