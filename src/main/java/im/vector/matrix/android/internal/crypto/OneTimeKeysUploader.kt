package im.vector.matrix.android.internal.crypto

import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.internal.crypto.model.MXKey
import im.vector.matrix.android.internal.crypto.model.rest.KeysUploadResponse
import im.vector.matrix.android.internal.crypto.tasks.UploadKeysTask
import im.vector.matrix.android.internal.util.JsonCanonicalizer
import javax.inject.Inject
import kotlin.math.floor
import kotlin.math.min

// The spec recommends keeping half of the maximum number of one-time keys on the server
private const val ONE_TIME_KEY_GENERATION_MAX_NUMBER = 5

// Check the count on the server at most once a minute
private const val ONE_TIME_KEY_UPLOAD_PERIOD = (60 * 1000).toLong()

internal class OneTimeKeysUploader @Inject constructor(
        private val credentials: Credentials,
        private val olmDevice: MXOlmDevice,
        private val objectSigner: ObjectSigner,
        private val uploadKeysTask: UploadKeysTask
) {
    // tell if there is a OTK check in progress
    private var oneTimeKeyCheckInProgress = false

    // last OTK check timestamp
    private var lastOneTimeKeyCheck: Long = 0
    private var oneTimeKeyCount: Int? = null

    /** Tells how many keys the server holds, as sync reports; null when unknown. */
    fun updateOneTimeKeyCount(currentCount: Int) {
        oneTimeKeyCount = currentCount
    }

    /**
     * Tops up the one-time keys on the server to half of what the account can hold.
     */
    suspend fun maybeUploadOneTimeKeys() {
        if (oneTimeKeyCheckInProgress) return
        if (System.currentTimeMillis() - lastOneTimeKeyCheck < ONE_TIME_KEY_UPLOAD_PERIOD) {
            // we've done a key upload recently.
            return
        }
        lastOneTimeKeyCheck = System.currentTimeMillis()
        oneTimeKeyCheckInProgress = true

        // We then check how many keys we can store in the Account object.
        val maxOneTimeKeys = olmDevice.getMaxNumberOfOneTimeKeys()
        // Try to keep at most half that number on the server, leaving the rest for keys that are claimed but not yet used
        val keyLimit = floor(maxOneTimeKeys / 2.0).toInt()
        try {
            val count = oneTimeKeyCount ?: fetchOneTimeKeyCount()
            // We need to keep a pool of one time public keys on the server so that other devices can start conversations
            val keyCount = keyLimit - count
            uploadOTK(keyCount, keyLimit)
        } finally {
            oneTimeKeyCheckInProgress = false
            oneTimeKeyCount = null
        }
    }

    /** Asks the server how many keys it holds: an upload of nothing answers the count. */
    private suspend fun fetchOneTimeKeyCount(): Int {
        val response = uploadKeysTask.execute(UploadKeysTask.Params(null, null, credentials.deviceId!!))
        return response.oneTimeKeyCountsForAlgorithm(MXKey.KEY_SIGNED_CURVE_25519_TYPE)
    }

    /** Generates and uploads keys, [ONE_TIME_KEY_GENERATION_MAX_NUMBER] at a time, until [keyCount] are up. */
    private suspend fun uploadOTK(keyCount: Int, keyLimit: Int) {
        if (keyCount <= 0) return
        val keysThisLoop = min(keyCount, ONE_TIME_KEY_GENERATION_MAX_NUMBER)
        olmDevice.generateOneTimeKeys(keysThisLoop)
        val response = uploadOneTimeKeys(olmDevice.getOneTimeKeys())
        olmDevice.markKeysAsPublished()
        if (response.hasOneTimeKeyCountsForAlgorithm()) {
            // We only ever upload signed curve25519 keys
            uploadOTK(keyLimit - response.oneTimeKeyCountsForAlgorithm(MXKey.KEY_SIGNED_CURVE_25519_TYPE), keyLimit)
        } else {
            throw IllegalStateException("## uploadOTK() : response for uploading keys does not contain one_time_key_counts.signed_curve25519")
        }
    }

    private fun KeysUploadResponse.hasOneTimeKeyCountsForAlgorithm() = oneTimeKeyCounts?.containsKey(MXKey.KEY_SIGNED_CURVE_25519_TYPE) == true

    /** Uploads the one-time keys, each signed by this device. */
    private suspend fun uploadOneTimeKeys(oneTimeKeys: Map<String, Map<String, String>>?): KeysUploadResponse {
        val oneTimeJson = mutableMapOf<String, Any>()
        oneTimeKeys?.get(MXKey.KEY_CURVE_25519_TYPE)?.forEach { (keyId, key) ->
            val k = mutableMapOf<String, Any>("key" to key)
            k["signatures"] = objectSigner.signObject(JsonCanonicalizer.getCanonicalJson(k))
            oneTimeJson["${MXKey.KEY_SIGNED_CURVE_25519_TYPE}:$keyId"] = k
        }
        // For now, we set the device id explicitly, as we may not be using the same one as used in login.
        return uploadKeysTask.execute(UploadKeysTask.Params(null, oneTimeJson, credentials.deviceId!!))
    }
}
