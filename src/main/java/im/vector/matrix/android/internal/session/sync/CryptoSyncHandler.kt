/*
 * Each to-device event goes first to the crypto service, then to the verification service, in the
 * order /sync listed them. When a progress service is given, progress is reported before each
 * event. onSyncCompleted passes the whole response to the crypto service after the sync is
 * handled.
 */
package im.vector.matrix.android.internal.session.sync

import im.vector.matrix.android.internal.crypto.DefaultCryptoService
import im.vector.matrix.android.internal.crypto.verification.DefaultVerificationService
import im.vector.matrix.android.internal.session.DefaultInitialSyncProgressService
import im.vector.matrix.android.internal.session.sync.model.SyncResponse
import im.vector.matrix.android.internal.session.sync.model.ToDeviceSyncResponse
import javax.inject.Inject

/** Hands the to-device events of a /sync to the crypto and the verification services. */
internal class CryptoSyncHandler @Inject constructor(private val cryptoService: DefaultCryptoService,
                                                     private val verificationService: DefaultVerificationService) {

    fun handleToDevice(toDevice: ToDeviceSyncResponse, initialSyncProgressService: DefaultInitialSyncProgressService? = null) {
        val total = toDevice.events?.size ?: 0
        // Reports the percentage done before each event: with 4 events this gives 0, 25, 50 and
        // 75. total is not zero here because the loop only runs over existing events.
        toDevice.events?.forEachIndexed { index, event ->
            initialSyncProgressService?.reportProgress(((index / total.toFloat()) * 100).toInt())
            cryptoService.onToDeviceEvent(event)
            verificationService.onToDeviceEvent(event)
        }
    }

    fun onSyncCompleted(syncResponse: SyncResponse) {
        cryptoService.onSyncCompleted(syncResponse)
    }
}
