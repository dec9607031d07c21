package im.vector.matrix.android.internal.crypto.keysbackup.model

import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo

/** The trust of a backup version: the signatures of its auth data, and whether one is from a trusted key. */
data class KeysBackupVersionTrust(
        /** Whether this device can back up to the version: a valid signature comes from a trusted device or key. */
        val usable: Boolean = false,
        val signatures: List<KeysBackupVersionTrustSignature> = emptyList()
)

/** One signature of a backup's auth data. */
data class KeysBackupVersionTrustSignature(
        /** The device id, or the public key of a cross-signing key, that signed. */
        val deviceId: String?,
        /** The device that signed, when it is a known device. */
        val device: CryptoDeviceInfo?,
        val valid: Boolean
)
