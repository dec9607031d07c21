/*
 * Tracks, per user, a device-list status kept in the crypto store, and keeps those users' devices
 * and cross-signing keys current. Users are marked tracked by startTrackingDeviceList, and marked
 * outdated or untracked by sync changes. refreshOutdatedDeviceLists and downloadKeys pass the
 * users that need keys to doKeyDownloadForUsers. That method marks them in progress, fetches all
 * their keys in one request, keeps only devices whose self-signature checks out, stores devices
 * and cross-signing keys, then saves each final status and tells the listeners. Every status
 * change reads the whole status map from the store, edits a copy and saves it whole.
 */
package im.vector.matrix.android.internal.crypto

import android.util.Log
import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.matrix.android.internal.crypto.model.CryptoInfoMapper
import im.vector.matrix.android.internal.crypto.model.MXUsersDevicesMap
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import im.vector.matrix.android.internal.crypto.tasks.DownloadKeysForUsersTask
import im.vector.matrix.android.internal.session.sync.SyncTokenStore
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import javax.inject.Inject

private const val LOG_TAG = "DeviceListManager"

/**
 * Keeps the devices of the tracked users up to date: downloads the keys of those whose device list is outdated,
 * checks each device signed its own keys, and stores them.
 */
internal class DeviceListManager @Inject constructor(private val cryptoStore: IMXCryptoStore,
                                                     private val olmDevice: MXOlmDevice,
                                                     private val syncTokenStore: SyncTokenStore,
                                                     private val credentials: Credentials,
                                                     private val downloadKeysForUsersTask: DownloadKeysForUsersTask,
                                                     coroutineDispatchers: MatrixCoroutineDispatchers,
                                                     taskExecutor: TaskExecutor) {

    /** Marks [userIds] as tracked, their device list to download. */
    fun startTrackingDeviceList(userIds: List<String>?) {
        // A null list does nothing.
        userIds ?: return
        val statuses = cryptoStore.getDeviceTrackingStatuses().toMutableMap()
        // Only unknown or untracked users move to pending download, so users that are pending, in
        // progress, up to date or unreachable keep their status; e.g. statuses {a: 3, b: -1} with
        // userIds [a, b, c] become {a: 3, b: 1, c: 1}.
        userIds.filter { statuses[it] == null || statuses[it] == TRACKING_STATUS_NOT_TRACKED }
                .forEach { statuses[it] = TRACKING_STATUS_PENDING_DOWNLOAD }
        cryptoStore.saveDeviceTrackingStatuses(statuses)
    }

    /** From a sync: the device lists of [changed] users are outdated, [left] users are not tracked any more. */
    fun handleDeviceListsChanges(changed: Collection<String>, left: Collection<String>) {
        val statuses = cryptoStore.getDeviceTrackingStatuses().toMutableMap()
        // Only users already in the map are touched, so a user that was never tracked stays
        // absent. Left is applied after changed, so a user in both lists ends up not tracked.
        changed.filter { statuses.containsKey(it) }.forEach { statuses[it] = TRACKING_STATUS_PENDING_DOWNLOAD }
        left.filter { statuses.containsKey(it) }.forEach { statuses[it] = TRACKING_STATUS_NOT_TRACKED }
        cryptoStore.saveDeviceTrackingStatuses(statuses)
    }

    /** Downloads the device lists that are outdated. */
    suspend fun refreshOutdatedDeviceLists() {
        // Users still marked in progress are fetched again as well, so a user left in that state,
        // for instance when the request threw before the final save, is retried.
        val outdated = cryptoStore.getDeviceTrackingStatuses()
                .filterValues { it == TRACKING_STATUS_PENDING_DOWNLOAD || it == TRACKING_STATUS_DOWNLOAD_IN_PROGRESS }.keys
        if (outdated.isNotEmpty()) doKeyDownloadForUsers(outdated.toList())
    }

    /**
     * The devices of [userIds]: from the store when their list is up to date and not [forceDownload], else downloaded.
     */
    suspend fun downloadKeys(userIds: List<String>?, forceDownload: Boolean): MXUsersDevicesMap<CryptoDeviceInfo> {
        val result = MXUsersDevicesMap<CryptoDeviceInfo>()
        val toDownload = ArrayList<String>()
        // Stored devices are reused only when the download is not forced, the status is up to date
        // and the store has devices for the user. An unknown user gets the default -1 and is
        // downloaded, as is one that is pending, in progress or unreachable.
        userIds.orEmpty().distinct().forEach { userId ->
            val status = cryptoStore.getDeviceTrackingStatus(userId, TRACKING_STATUS_NOT_TRACKED)
            val devices = cryptoStore.getUserDevices(userId)
            if (!forceDownload && status == TRACKING_STATUS_UP_TO_DATE && devices != null) {
                result.setObjects(userId, devices)
            } else {
                toDownload.add(userId)
            }
        }
        // Stored and downloaded users are merged into one map; an exception from the download
        // reaches the caller.
        if (toDownload.isNotEmpty()) result.addEntriesFromMap(doKeyDownloadForUsers(toDownload))
        return result
    }

    private suspend fun doKeyDownloadForUsers(downloadUsers: List<String>): MXUsersDevicesMap<CryptoDeviceInfo> {
        val statuses = cryptoStore.getDeviceTrackingStatuses().toMutableMap()
        downloadUsers.forEach { statuses[it] = TRACKING_STATUS_DOWNLOAD_IN_PROGRESS }
        cryptoStore.saveDeviceTrackingStatuses(statuses)

        // One request covers all the users and carries the last sync token.
        val response = downloadKeysForUsersTask.execute(DownloadKeysForUsersTask.Params(downloadUsers, syncTokenStore.getLastToken()))
        val result = MXUsersDevicesMap<CryptoDeviceInfo>()
        for (userId in downloadUsers) {
            val previous = cryptoStore.getUserDevices(userId).orEmpty()
            // A user missing from the response keeps its stored devices in the result and is
            // marked unreachable; its stored devices and cross-signing keys are not written.
            if (response.deviceKeys?.containsKey(userId) != true) {
                // No answer for this user: keep the known devices
                result.setObjects(userId, previous)
                statuses[userId] = TRACKING_STATUS_UNREACHABLE_SERVER
                continue
            }
            // A valid returned device replaces the stored copy. An invalid one falls back to the
            // stored copy if there is one, else it is dropped. Stored devices absent from the
            // response are not in the map passed to storeUserDevices.
            val devices = response.deviceKeys?.get(userId).orEmpty().mapNotNull { (deviceId, restDeviceInfo) ->
                val deviceInfo = CryptoInfoMapper.map(restDeviceInfo)
                if (validateDeviceKeys(deviceInfo, userId, deviceId, previous[deviceId])) {
                    // Keep what was decided about a known device
                    deviceId to deviceInfo.copy(trustLevel = previous[deviceId]?.trustLevel, isBlocked = previous[deviceId]?.isBlocked == true)
                } else {
                    previous[deviceId]?.let { deviceId to it }
                }
            }.toMap()
            cryptoStore.storeUserDevices(userId, devices)
            // Any master, self-signing or user-signing key absent from the response is passed as
            // null.
            cryptoStore.storeUserCrossSigningKeys(userId,
                    response.masterKeys?.get(userId)?.let { CryptoInfoMapper.map(it) },
                    response.selfSigningKeys?.get(userId)?.let { CryptoInfoMapper.map(it) },
                    response.userSigningKeys?.get(userId)?.let { CryptoInfoMapper.map(it) })
            result.setObjects(userId, devices)
            statuses[userId] = TRACKING_STATUS_UP_TO_DATE
        }
        // The statuses are read again so that only users still in progress get their final status.
        // A user changed meanwhile, say set back to pending by handleDeviceListsChanges, keeps
        // that status and is fetched on the next refresh.
        val latest = cryptoStore.getDeviceTrackingStatuses().toMutableMap()
        downloadUsers.filter { latest[it] == TRACKING_STATUS_DOWNLOAD_IN_PROGRESS }
                .forEach { latest[it] = statuses[it] ?: TRACKING_STATUS_UP_TO_DATE }
        cryptoStore.saveDeviceTrackingStatuses(latest)
        // Listeners hear of every user in the batch, unreachable ones included, after the statuses
        // are saved.
        deviceChangeListeners.forEach { it.onUsersDeviceUpdate(downloadUsers) }
        return result
    }

    /** Told when the devices and cross-signing keys of users were downloaded again. */
    interface UserDevicesUpdateListener {
        fun onUsersDeviceUpdate(userIds: List<String>)
    }

    /**
     * Listeners are called in the order they were added; one added twice is called twice.
     */
    private val deviceChangeListeners = mutableListOf<UserDevicesUpdateListener>()

    fun addListener(listener: UserDevicesUpdateListener) {
        deviceChangeListeners.add(listener)
    }

    /**
     * Whether a downloaded device is for the user and device asked, signed by its own ed25519 key, and holds the
     * same key as before when it was known: a server must not be able to swap a device's keys.
     */
    private fun validateDeviceKeys(deviceKeys: CryptoDeviceInfo, userId: String, deviceId: String, previouslyStoredDeviceKeys: CryptoDeviceInfo?): Boolean {
        if (deviceKeys.userId != userId || deviceKeys.deviceId != deviceId) {
            Log.e(LOG_TAG, "## validateDeviceKeys() : mismatched user or device id for $userId:$deviceId")
            return false
        }
        // The signing key is looked up under "ed25519:<deviceId>" in the device's keys, and the
        // signature under the user and that same key id. If either is missing, the device is
        // invalid.
        val signKeyId = "ed25519:$deviceId"
        val signKey = deviceKeys.keys?.get(signKeyId) ?: return false
        val signature = deviceKeys.signatures?.get(userId)?.get(signKeyId) ?: return false
        try {
            // verifySignature reports a bad signature by throwing, so any exception rejects the
            // device.
            olmDevice.verifySignature(signKey, deviceKeys.signalableJSONDictionary(), signature)
        } catch (e: Exception) {
            Log.e(LOG_TAG, "## validateDeviceKeys() : bad signature on $userId:$deviceId", e)
            return false
        }
        // A stored device passes only if its fingerprint equals the newly signed key; when the key
        // differs, the caller keeps the stored copy.
        if (previouslyStoredDeviceKeys != null && previouslyStoredDeviceKeys.fingerprint() != signKey) {
            Log.e(LOG_TAG, "## validateDeviceKeys() : the ed25519 key of $userId:$deviceId changed")
            return false
        }
        return true
    }

    companion object {
        /**
         * Statuses are stored as ints. -1 is also the default that downloadKeys uses for a user
         * with no stored status.
         */
        const val TRACKING_STATUS_NOT_TRACKED = -1
        const val TRACKING_STATUS_PENDING_DOWNLOAD = 1
        const val TRACKING_STATUS_DOWNLOAD_IN_PROGRESS = 2
        const val TRACKING_STATUS_UP_TO_DATE = 3
        const val TRACKING_STATUS_UNREACHABLE_SERVER = 4
    }
}
