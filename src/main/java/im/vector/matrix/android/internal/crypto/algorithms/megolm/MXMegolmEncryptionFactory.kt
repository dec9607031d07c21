/*
 * Builds one MXMegolmEncryption per room from injected dependencies, adding the room id plus this
 * session's user id and device id taken from Credentials.
 */
package im.vector.matrix.android.internal.crypto.algorithms.megolm

import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.internal.crypto.DeviceListManager
import im.vector.matrix.android.internal.crypto.MXOlmDevice
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForDevicesAction
import im.vector.matrix.android.internal.crypto.actions.MessageEncrypter
import im.vector.matrix.android.internal.crypto.keysbackup.DefaultKeysBackupService
import im.vector.matrix.android.internal.crypto.repository.WarnOnUnknownDeviceRepository
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import im.vector.matrix.android.internal.crypto.tasks.SendToDeviceTask
import javax.inject.Inject

/**
 * The same injected instances go to every encryptor, so rooms share the olm device, store and
 * services, while each encryptor keeps its own outbound session.
 */
internal class MXMegolmEncryptionFactory @Inject constructor(
        private val olmDevice: MXOlmDevice,
        private val defaultKeysBackupService: DefaultKeysBackupService,
        private val cryptoStore: IMXCryptoStore,
        private val deviceListManager: DeviceListManager,
        private val ensureOlmSessionsForDevicesAction: EnsureOlmSessionsForDevicesAction,
        private val credentials: Credentials,
        private val sendToDeviceTask: SendToDeviceTask,
        private val messageEncrypter: MessageEncrypter,
        private val warnOnUnknownDevicesRepository: WarnOnUnknownDeviceRepository) {

    /**
     * The !! throws a NullPointerException when Credentials has no device id. The encryptor puts
     * that id into each encrypted event as device_id.
     */
    fun create(roomId: String): MXMegolmEncryption {
        return MXMegolmEncryption(
                roomId,
                olmDevice,
                defaultKeysBackupService,
                cryptoStore,
                deviceListManager,
                ensureOlmSessionsForDevicesAction,
                credentials.userId,
                credentials.deviceId!!,
                sendToDeviceTask,
                messageEncrypter,
                warnOnUnknownDevicesRepository)
    }
}
