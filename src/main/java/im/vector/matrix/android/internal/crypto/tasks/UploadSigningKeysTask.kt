/*
 * Publishes the three cross-signing public keys in their REST form and handles one round of
 * user-interactive auth. The first request carries the auth only if it already has a session. If
 * the server answers with a RegistrationFlowError and a password without a session is at hand, one
 * retry sends the password with the session taken from the error.
 */
package im.vector.matrix.android.internal.crypto.tasks

import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.internal.crypto.api.CryptoApi
import im.vector.matrix.android.internal.crypto.model.CryptoCrossSigningKey
import im.vector.matrix.android.internal.crypto.model.CryptoInfoMapper
import im.vector.matrix.android.internal.crypto.model.rest.KeysQueryResponse
import im.vector.matrix.android.internal.crypto.model.rest.UploadSigningKeysBody
import im.vector.matrix.android.internal.crypto.model.rest.UserPasswordAuth
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface UploadSigningKeysTask : Task<UploadSigningKeysTask.Params, Unit> {
    data class Params(
            // the MSK
            val masterKey: CryptoCrossSigningKey,
            // the USK
            val userKey: CryptoCrossSigningKey,
            // the SSK
            val selfSignedKey: CryptoCrossSigningKey,
            /** The password, for the user-interactive auth the server asks; its session is filled in here. */
            val userPasswordAuth: UserPasswordAuth?
    )
}

internal class DefaultUploadSigningKeysTask @Inject constructor(
        private val cryptoApi: CryptoApi,
        private val eventBus: EventBus
) : UploadSigningKeysTask {

    override suspend fun execute(params: UploadSigningKeysTask.Params) {
        // A password without a session is held back here and used only for the retry.
        val body = UploadSigningKeysBody(
                masterKey = CryptoInfoMapper.map(params.masterKey),
                userSigningKey = CryptoInfoMapper.map(params.userKey),
                selfSigningKey = CryptoInfoMapper.map(params.selfSignedKey),
                auth = params.userPasswordAuth?.takeIf { it.session != null }
        )
        try {
            upload(body)
        } catch (failure: Failure.RegistrationFlowError) {
            // The server opened a user-interactive auth session: answer it with the password, when we have one
            val auth = params.userPasswordAuth?.takeIf { it.session == null && it.password != null } ?: throw failure
            // For example, with a null session and a password, the first upload goes without auth,
            // the server's flow error gives session S, and the retry sends the password with S. A
            // second failure, flow error included, is not caught.
            upload(body.copy(auth = auth.copy(session = failure.registrationFlowResponse.session)))
        }
    }

    /**
     * The response is parsed but dropped; only success or a thrown failure matters.
     */
    private suspend fun upload(body: UploadSigningKeysBody) {
        executeRequest<KeysQueryResponse> {
            apiCall = cryptoApi.uploadSigningKeys(body)
        }
    }
}
