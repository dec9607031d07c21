package im.vector.matrix.android.internal.crypto.actions

import android.util.Log
import im.vector.matrix.android.internal.crypto.crosssigning.DeviceTrustLevel
import im.vector.matrix.android.internal.crypto.keysbackup.DefaultKeysBackupService
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import im.vector.matrix.android.internal.di.UserId
import javax.inject.Inject

/**
 * Stores the trust given to a device. When this user's own device becomes verified, the key backup checks again whether
 * it can trust the backup that this device signed.
 */
internal class SetDeviceVerificationAction @Inject constructor(
        private val cryptoStore: IMXCryptoStore,
        @UserId private val userId: String,
        private val defaultKeysBackupService: DefaultKeysBackupService) {

    fun handle(trustLevel: DeviceTrustLevel, userId: String, deviceId: String) {
        val device = cryptoStore.getUserDevice(userId, deviceId)
        if (device == null) {
            Log.w("Verification", "## setDeviceVerification() : unknown device $userId:$deviceId")
            return
        }
        if (device.trustLevel == trustLevel) return
        val wasVerified = device.isVerified
        cryptoStore.storeUserDevice(userId, device.copy(trustLevel = trustLevel))

        if (userId == this.userId && !wasVerified && trustLevel.isVerified()) {
            // A device of this user that signed the backup may now be trusted
            defaultKeysBackupService.checkAndStartKeysBackup()
        }
    }
}
