package im.vector.matrix.android.internal.crypto.verification

import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.internal.crypto.model.rest.SendToDeviceObject

/**
 * A key verification message, sent either in a room (as event content) or to a device.
 */
interface VerificationInfo {
    /** The content to send as a room event, for the room transport. */
    fun toEventContent(): Content? = null

    /** The object to send to a device, for the to-device transport. */
    fun toSendToDeviceObject(): SendToDeviceObject? = null

    /** The id of the verification that this message belongs to. */
    val transactionId: String?
}
