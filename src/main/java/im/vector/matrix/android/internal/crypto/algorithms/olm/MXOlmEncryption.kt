/*
 * Encrypts a room event with olm separately for each recipient device and gathers all copies into
 * one content value. encryptEventContent first downloads the users' device keys and opens olm
 * sessions. It then reads the devices from the crypto store, drops this device and blocked ones,
 * and has MessageEncrypter encrypt the payload for the remainder.
 */
package im.vector.matrix.android.internal.crypto.algorithms.olm

import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.internal.crypto.DeviceListManager
import im.vector.matrix.android.internal.crypto.MXOlmDevice
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForUsersAction
import im.vector.matrix.android.internal.crypto.actions.MessageEncrypter
import im.vector.matrix.android.internal.crypto.algorithms.IMXEncrypting
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import im.vector.matrix.android.internal.di.MoshiProvider

/** Encrypts a room's events with olm, once for each device of its members. */
internal class MXOlmEncryption(
        private var roomId: String,
        private val olmDevice: MXOlmDevice,
        private val cryptoStore: IMXCryptoStore,
        private val messageEncrypter: MessageEncrypter,
        private val deviceListManager: DeviceListManager,
        private val ensureOlmSessionsForUsersAction: EnsureOlmSessionsForUsersAction)
    : IMXEncrypting {

    /**
     * The payload wraps room id, event type and content, matching the shape the megolm path
     * encrypts.
     */
    override suspend fun encryptEventContent(eventContent: Content, eventType: String, userIds: List<String>): Content {
        // pick the list of recipients based on the membership list.
        //
        ensureSession(userIds)
        val deviceInfos = ArrayList<CryptoDeviceInfo>()
        for (userId in userIds) {
            cryptoStore.getUserDevices(userId)?.values.orEmpty().forEach { device ->
                val key = device.identityKey()
                // Unknown devices are neither filtered nor reported here, unlike in the megolm
                // encryptor.
                if (key != olmDevice.deviceCurve25519Key && !device.isBlocked) deviceInfos.add(device)
            }
        }
        val messageMap = mapOf("room_id" to roomId, "type" to eventType, "content" to eventContent)
        val encrypted = messageEncrypter.encryptMessage(messageMap, deviceInfos)
        // The encrypter's result is turned into a JSON-shaped value through Moshi before being
        // cast to Content.
        @Suppress("UNCHECKED_CAST")
        return MoshiProvider.providesMoshi().adapter(Any::class.java).toJsonValue(encrypted) as Content
    }

    /** Fetches the devices of [users] and opens an olm session with each. */
    private suspend fun ensureSession(users: List<String>) {
        // Keys are downloaded first, so the session step below works on freshly fetched device
        // lists.
        deviceListManager.downloadKeys(users, false)
        ensureOlmSessionsForUsersAction.handle(users)
    }
}
