package im.vector.matrix.android.internal.crypto.keysbackup.model

/** What a new backup version is created with, and the recovery key to show to the user. */
data class MegolmBackupCreationInfo(
        val algorithm: String,
        val authData: MegolmBackupAuthData,
        val recoveryKey: String
)
