package im.vector.matrix.android.api.session.crypto.verification

/**
 * Verifies other users' devices, and this user's other devices, interactively: a request, then a short
 * authentication string (emoji or decimals) compared by both users, or a QR code that one device scans on the other.
 * Requests and transactions run over to-device messages, or over room messages in a direct room.
 */
interface VerificationService {

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    /**
     * Marks the device as verified by the user, without an interactive verification.
     */
    fun markedLocallyAsManuallyVerified(userId: String, deviceID: String)

    fun getExistingTransaction(otherUserId: String, tid: String): VerificationTransaction?

    fun getExistingVerificationRequests(otherUserId: String): List<PendingVerificationRequest>

    fun getExistingVerificationRequest(otherUserId: String, tid: String?): PendingVerificationRequest?

    /**
     * Asks the devices [otherDevices] of [otherUserId] (all of them when null) to verify this one, over to-device messages.
     */
    fun requestKeyVerification(methods: List<VerificationMethod>, otherUserId: String, otherDevices: List<String>?): PendingVerificationRequest

    /**
     * Asks [otherUserId] to verify this device, with a message in the room [roomId] (a direct room with them).
     */
    fun requestKeyVerificationInDMs(methods: List<VerificationMethod>, otherUserId: String, roomId: String): PendingVerificationRequest

    /**
     * Accepts the incoming request [transactionId] with the methods that this device supports.
     * Returns false if there is no such request.
     */
    fun readyPendingVerification(methods: List<VerificationMethod>, otherUserId: String, transactionId: String): Boolean

    /**
     * Same as [readyPendingVerification], for a request made in the room [roomId].
     */
    fun readyPendingVerificationInDMs(methods: List<VerificationMethod>, otherUserId: String, roomId: String, transactionId: String): Boolean

    /**
     * Starts a verification with [method] (only [VerificationMethod.SAS] starts this way) with a device of the other user,
     * over to-device messages, on the request [transactionId] or on a new transaction when it is null.
     * Returns the transaction id, or null if the device or the method is not known.
     */
    fun beginKeyVerification(method: VerificationMethod, otherUserId: String, otherDeviceId: String, transactionId: String?): String?

    /**
     * Same as [beginKeyVerification], on the request [transactionId] made in the room [roomId].
     */
    fun beginKeyVerificationInDMs(method: VerificationMethod, transactionId: String, roomId: String, otherUserId: String, otherDeviceId: String): String

    /**
     * Cancels the request [transactionId] and the transaction started on it, if any.
     */
    fun cancelVerificationRequest(otherUserId: String, transactionId: String)

    interface Listener {
        fun transactionCreated(tx: VerificationTransaction) {}
        fun transactionUpdated(tx: VerificationTransaction) {}
        fun verificationRequestCreated(pr: PendingVerificationRequest) {}
        fun verificationRequestUpdated(pr: PendingVerificationRequest) {}
        fun markedAsManuallyVerified(userId: String, deviceId: String) {}
    }
}
