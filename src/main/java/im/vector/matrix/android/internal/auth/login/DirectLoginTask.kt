/*
 * Logs in with a user id and password against a homeserver given by the caller, without the
 * pending login state the wizards rely on. The task builds its own API object for that homeserver,
 * sends a password login and hands the returned credentials to the session creator, which also
 * removes any pending login or registration.
 */
package im.vector.matrix.android.internal.auth.login

import dagger.Lazy
import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig
import im.vector.matrix.android.api.auth.data.LoginFlowTypes
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.internal.auth.AuthAPI
import im.vector.matrix.android.internal.auth.SessionCreator
import im.vector.matrix.android.internal.auth.data.PasswordLoginParams
import im.vector.matrix.android.internal.network.RetrofitFactory
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import javax.inject.Inject
import okhttp3.OkHttpClient

internal interface DirectLoginTask : Task<DirectLoginTask.Params, Session> {
    data class Params(
            val homeServerConnectionConfig: HomeServerConnectionConfig,
            val userId: String,
            val password: String,
            val deviceName: String
    )
}

internal class DefaultDirectLoginTask @Inject constructor(
        private val okHttpClient: Lazy<OkHttpClient>,
        private val retrofitFactory: RetrofitFactory,
        private val sessionCreator: SessionCreator
) : DirectLoginTask {

    override suspend fun execute(params: DirectLoginTask.Params): Session {
        val authAPI = retrofitFactory.create(okHttpClient, params.homeServerConnectionConfig.homeServerUri.toString())
                .create(AuthAPI::class.java)
        // The identifier is always a user id, so unlike the wizard an email address is not
        // recognised here; no device id is sent.
        val loginParams = PasswordLoginParams(mapOf("type" to "m.id.user", "user" to params.userId),
                params.password, LoginFlowTypes.PASSWORD, params.deviceName, null)
        val credentials = executeRequest<Credentials> {
            apiCall = authAPI.login(loginParams)
        }
        // The caller's config is passed on; discovered URLs in the credentials may still replace
        // its URIs.
        return sessionCreator.createSession(credentials, params.homeServerConnectionConfig)
    }
}
