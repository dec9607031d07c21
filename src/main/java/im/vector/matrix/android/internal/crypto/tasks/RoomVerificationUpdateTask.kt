/*
 * Filters and decrypts a batch of room events before they reach the verification service, one
 * event at a time in list order. Each failed check skips only that event: too old by origin
 * timestamp, undecryptable, without a clear type, or sent by this very device.
 */
package im.vector.matrix.android.internal.crypto.tasks

import android.util.Log
import im.vector.matrix.android.api.session.crypto.CryptoService
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.internal.crypto.verification.DefaultVerificationService
import im.vector.matrix.android.internal.di.DeviceId
import im.vector.matrix.android.internal.di.UserId
import im.vector.matrix.android.internal.task.Task
import javax.inject.Inject

/**
 * Hands the verification events that reached the rooms, decrypted, to the verification service. Events that this device
 * sent, and those too old for a verification to still run, are skipped.
 */
internal interface RoomVerificationUpdateTask : Task<RoomVerificationUpdateTask.Params, Unit> {
    data class Params(
            val events: List<Event>,
            val verificationService: DefaultVerificationService,
            val cryptoService: CryptoService
    )
}

internal class DefaultRoomVerificationUpdateTask @Inject constructor(
        @UserId private val userId: String,
        @DeviceId private val deviceId: String?,
        private val cryptoService: CryptoService) : RoomVerificationUpdateTask {

    override suspend fun execute(params: RoomVerificationUpdateTask.Params) {
        params.events.forEach { event ->
            if (!DefaultVerificationService.isValidRequest(event.originServerTs)) return@forEach
            // Only events of the encrypted type are decrypted, with the injected cryptoService;
            // other events go on unchanged.
            val clearEvent = if (event.type == EventType.ENCRYPTED) {
                try {
                    val clear = cryptoService.decryptEvent(event, "").clearEvent
                    // A content that is not a map becomes null content.
                    event.copy(type = clear["type"] as? String ?: return@forEach, content = clear["content"].toModel())
                } catch (failure: Throwable) {
                    // The failure is logged and swallowed, and the remaining events are still
                    // handled.
                    Log.w("Verification", "## Verification: can't decrypt ${event.eventId}")
                    return@forEach
                }
            } else {
                event
            }
            // What this device sent needs no handling
            if (clearEvent.senderId == userId && clearEvent.content?.get("from_device") == deviceId) return@forEach
            // When deviceId is null, an event from this user with no from_device also counts as
            // this device's own and is skipped above.
            params.verificationService.onRoomEvent(clearEvent)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Any?.toModel() = this as? Map<String, Any>
}
