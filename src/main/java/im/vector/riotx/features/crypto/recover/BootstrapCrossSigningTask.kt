package im.vector.riotx.features.crypto.recover

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.securestorage.SsssKeyCreationInfo
import im.vector.matrix.android.api.session.securestorage.SsssKeySpec
import im.vector.matrix.android.internal.crypto.model.rest.UserPasswordAuth
import im.vector.riotx.R
import im.vector.riotx.core.resources.StringProvider
import kotlinx.coroutines.delay
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Sets up cross-signing (when this device can't cross-sign yet) and secure storage: a new default storage key, made
 * from [Params.passphrase] or at random, that keeps this user's private cross-signing keys on the server. Gives the
 * storage key's creation info, whose recovery key the user is to save.
 */
class BootstrapCrossSigningTask @Inject constructor(
        private val session: Session,
        private val stringProvider: StringProvider
) {

    data class Params(
            val userPasswordAuth: UserPasswordAuth? = null,
            val progressListener: ((String) -> Unit)? = null,
            val passphrase: String?
    )

    suspend fun execute(params: Params): SsssKeyCreationInfo {
        val crossSigning = session.cryptoService().crossSigningService()
        val storage = session.sharedSecretStorageService
        if (!crossSigning.canCrossSign()) {
            params.progressListener?.invoke(stringProvider.getString(R.string.bootstrap_crosssigning_progress_initializing))
            awaitCallback<Unit> { crossSigning.initializeCrossSigning(params.userPasswordAuth, it) }
        }

        params.progressListener?.invoke(stringProvider.getString(R.string.bootstrap_crosssigning_progress_key_generation))
        val keyId = UUID.randomUUID().toString()
        val keyName = stringProvider.getString(R.string.bootstrap_ssss_key_name)
        val creationInfo = awaitCallback<SsssKeyCreationInfo> {
            if (params.passphrase == null) {
                storage.generateKey(keyId, keyName, it)
            } else {
                storage.generateKeyWithPassphrase(keyId, keyName, params.passphrase, it)
            }
        }
        // The key's description is stored once the server took it
        awaitStored { storage.getKey(keyId) != null }
        awaitCallback<Unit> { storage.setDefaultKey(keyId, it) }

        params.progressListener?.invoke(stringProvider.getString(R.string.bootstrap_crosssigning_progress_save_keys))
        val keySpec = SsssKeySpec.fromRecoveryKey(creationInfo.recoveryKey)!!
        crossSigning.getCrossSigningPrivateKeys().forEach { (name, privateKey) ->
            awaitCallback<Unit> { storage.storeSecret(name, privateKey, mapOf(keyId to keySpec), it) }
        }
        awaitStored { storage.getDefaultKeyId() == keyId }
        return creationInfo
    }
}

internal suspend fun <T> awaitCallback(call: (MatrixCallback<T>) -> Unit): T = suspendCoroutine { continuation ->
    call(object : MatrixCallback<T> {
        override fun onSuccess(data: T) = continuation.resume(data)

        override fun onFailure(failure: Throwable) = continuation.resumeWithException(failure)
    })
}

/** Account data are stored on this device just after the server took them. */
internal suspend fun awaitStored(condition: () -> Boolean) {
    repeat(200) {
        if (condition()) return
        delay(50)
    }
    throw IllegalStateException("Not stored in time")
}
