/*
 * Keeps the session's verification requests and transactions, and routes each incoming
 * verification message to them. Sync events enter through onToDeviceEvent or onRoomEvent and are
 * decoded by type inside a coroutine on the crypto dispatcher. The handlers find their target by
 * sender user and transaction id in pendingRequests and txMap. Requests are immutable values
 * swapped in place through updateRequest. Transactions report each state change through
 * onStateChanged to onTransactionUpdated, which updates the matching request and, for this user's
 * other devices, asks for secrets. Every change reaches listeners through dispatch on the main
 * thread.
 */
package im.vector.matrix.android.internal.crypto.verification

import android.os.Handler
import android.os.Looper
import android.util.Log
import dagger.Lazy
import im.vector.matrix.android.api.session.crypto.crosssigning.CrossSigningService
import im.vector.matrix.android.internal.crypto.crosssigning.DeviceTrustLevel
import im.vector.matrix.android.api.session.crypto.verification.CancelCode
import im.vector.matrix.android.api.session.crypto.verification.PendingVerificationRequest
import im.vector.matrix.android.api.session.crypto.verification.VerificationMethod
import im.vector.matrix.android.api.session.crypto.verification.VerificationService
import im.vector.matrix.android.api.session.crypto.verification.VerificationTransaction
import im.vector.matrix.android.api.session.crypto.verification.VerificationTxState
import im.vector.matrix.android.api.session.crypto.verification.safeValueOf
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.api.session.room.model.message.MessageVerificationAcceptContent
import im.vector.matrix.android.api.session.room.model.message.MessageVerificationCancelContent
import im.vector.matrix.android.api.session.room.model.message.MessageVerificationDoneContent
import im.vector.matrix.android.api.session.room.model.message.MessageVerificationKeyContent
import im.vector.matrix.android.api.session.room.model.message.MessageVerificationMacContent
import im.vector.matrix.android.api.session.room.model.message.MessageVerificationReadyContent
import im.vector.matrix.android.api.session.room.model.message.MessageVerificationRequestContent
import im.vector.matrix.android.api.session.room.model.message.MessageVerificationStartContent
import im.vector.matrix.android.internal.crypto.DeviceListManager
import im.vector.matrix.android.internal.crypto.IncomingGossipingRequestManager
import im.vector.matrix.android.internal.crypto.MyDeviceInfoHolder
import im.vector.matrix.android.internal.crypto.OutgoingGossipingRequestManager
import im.vector.matrix.android.internal.crypto.actions.SetDeviceVerificationAction
import im.vector.matrix.android.internal.crypto.model.rest.KeyVerificationAccept
import im.vector.matrix.android.internal.crypto.model.rest.KeyVerificationCancel
import im.vector.matrix.android.internal.crypto.model.rest.KeyVerificationDone
import im.vector.matrix.android.internal.crypto.model.rest.KeyVerificationKey
import im.vector.matrix.android.internal.crypto.model.rest.KeyVerificationMac
import im.vector.matrix.android.internal.crypto.model.rest.KeyVerificationReady
import im.vector.matrix.android.internal.crypto.model.rest.KeyVerificationRequest
import im.vector.matrix.android.internal.crypto.model.rest.KeyVerificationStart
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import im.vector.matrix.android.internal.di.DeviceId
import im.vector.matrix.android.internal.di.UserId
import im.vector.matrix.android.internal.session.SessionScope
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject

/** The secrets that a device of this user asks for once another device of this user verified it. */
private val CROSS_SIGNING_SECRETS = listOf("m.cross_signing.master", "m.cross_signing.self_signing", "m.cross_signing.user_signing")

/**
 * The session's key verifications: the requests and the SAS and QR code transactions, over to-device messages (from the
 * sync, [onToDeviceEvent]) or room messages ([onRoomEvent]). Incoming messages are handled one at a time on the crypto
 * dispatcher; listeners are told on the main thread.
 */
@SessionScope
internal class DefaultVerificationService @Inject constructor(
        @UserId private val userId: String,
        @DeviceId private val deviceId: String?,
        private val cryptoStore: IMXCryptoStore,
        private val outgoingGossipingRequestManager: OutgoingGossipingRequestManager,
        private val incomingGossipingRequestManager: IncomingGossipingRequestManager,
        private val myDeviceInfoHolder: Lazy<MyDeviceInfoHolder>,
        private val deviceListManager: DeviceListManager,
        private val setDeviceVerificationAction: SetDeviceVerificationAction,
        private val coroutineDispatchers: MatrixCoroutineDispatchers,
        private val verificationTransportRoomMessageFactory: VerificationTransportRoomMessageFactory,
        private val verificationTransportToDeviceFactory: VerificationTransportToDeviceFactory,
        private val crossSigningService: CrossSigningService,
        private val cryptoCoroutineScope: CoroutineScope,
        private val taskExecutor: TaskExecutor
) : VerificationService {

    // Additions, removals and listener calls are all posted here, so the listener list is read and
    // changed on the main thread only.
    private val uiHandler = Handler(Looper.getMainLooper())

    private val listeners = ArrayList<VerificationService.Listener>()

    /** The transactions by other user, then by transaction id. */
    private val txMap = HashMap<String, HashMap<String, DefaultVerificationTransaction>>()

    /** The requests by other user. */
    private val pendingRequests = HashMap<String, MutableList<PendingVerificationRequest>>()

    // Used where a non-null device id is needed; an absent device id becomes the empty string.
    private val myDeviceId get() = deviceId ?: ""

    // ==========================================================================================
    // Incoming events
    // ==========================================================================================

    /** A to-device event of the sync. */
    fun onToDeviceEvent(event: Event) {
        // Events without a sender are dropped before any work is launched.
        val senderId = event.senderId ?: return
        cryptoCoroutineScope.launch(coroutineDispatchers.crypto) {
            val content = event.content
            when (event.type) {
                // A to-device request carries its own transaction id and has no room.
                EventType.KEY_VERIFICATION_REQUEST -> content.toModel<KeyVerificationRequest>()?.let {
                    onRequestReceived(senderId, it, null, it.transactionId)
                }
                EventType.KEY_VERIFICATION_READY -> content.toModel<KeyVerificationReady>()?.let { onReadyReceived(senderId, it) }
                EventType.KEY_VERIFICATION_START -> content.toModel<KeyVerificationStart>()?.let {
                    // The transport is created unbound; createSasTransaction rebinds it to the new
                    // transaction through forTransaction.
                    onStartReceived(senderId, it, verificationTransportToDeviceFactory.createTransport(null))
                }
                EventType.KEY_VERIFICATION_ACCEPT -> content.toModel<KeyVerificationAccept>()?.let { onAcceptReceived(senderId, it) }
                EventType.KEY_VERIFICATION_KEY -> content.toModel<KeyVerificationKey>()?.let { onKeyReceived(senderId, it) }
                EventType.KEY_VERIFICATION_MAC -> content.toModel<KeyVerificationMac>()?.let { onMacReceived(senderId, it) }
                EventType.KEY_VERIFICATION_CANCEL -> content.toModel<KeyVerificationCancel>()?.let { onCancelReceived(senderId, it) }
                EventType.KEY_VERIFICATION_DONE -> content.toModel<KeyVerificationDone>()?.let { onDoneReceived(senderId, it) }
            }
        }
    }

    /** A verification event of a room, in clear. The events that this user sent are skipped. */
    fun onRoomEvent(event: Event) {
        val senderId = event.senderId ?: return
        val roomId = event.roomId ?: return
        // Room events from this user are dropped here, while to-device events from this user's
        // other devices go on to the handlers.
        if (senderId == userId) return
        cryptoCoroutineScope.launch(coroutineDispatchers.crypto) {
            val content = event.content
            when (event.type) {
                // A room request is a message whose msgtype is the request type and whose target
                // is this user; its event id serves as the transaction id.
                EventType.MESSAGE -> content.toModel<MessageVerificationRequestContent>()
                        ?.takeIf { it.msgType == EventType.KEY_VERIFICATION_REQUEST && it.toUserId == userId }
                        ?.let { onRequestReceived(senderId, it, roomId, event.eventId) }
                EventType.KEY_VERIFICATION_READY -> content.toModel<MessageVerificationReadyContent>()?.let { onReadyReceived(senderId, it) }
                EventType.KEY_VERIFICATION_START -> content.toModel<MessageVerificationStartContent>()?.let {
                    onStartReceived(senderId, it, verificationTransportRoomMessageFactory.createTransport(roomId, null))
                }
                EventType.KEY_VERIFICATION_ACCEPT -> content.toModel<MessageVerificationAcceptContent>()?.let { onAcceptReceived(senderId, it) }
                EventType.KEY_VERIFICATION_KEY -> content.toModel<MessageVerificationKeyContent>()?.let { onKeyReceived(senderId, it) }
                EventType.KEY_VERIFICATION_MAC -> content.toModel<MessageVerificationMacContent>()?.let { onMacReceived(senderId, it) }
                EventType.KEY_VERIFICATION_CANCEL -> content.toModel<MessageVerificationCancelContent>()?.let { onCancelReceived(senderId, it) }
                EventType.KEY_VERIFICATION_DONE -> content.toModel<MessageVerificationDoneContent>()?.let { onDoneReceived(senderId, it) }
            }
        }
    }

    private fun onRequestReceived(senderId: String, request: VerificationInfoRequest, roomId: String?, tid: String?) {
        tid ?: return
        val fromDevice = request.fromDevice ?: return
        // A request with no transaction id or sending device is dropped, and so is one sent by
        // this very device.
        if (senderId == userId && fromDevice == deviceId) return
        if (!isValidRequest(request.timestamp)) {
            Log.w("Verification", "## Verification: request $tid is too old or in the future")
            return
        }
        // The request is stamped with the local receive time, not its own timestamp, and marked as
        // incoming.
        addRequest(PendingVerificationRequest(System.currentTimeMillis(), true, senderId, roomId, tid, fromDevice, request.methods.orEmpty()))
    }

    private fun onReadyReceived(senderId: String, ready: VerificationInfoReady) {
        val tid = ready.transactionId ?: return
        // A ready only counts for a request this device sent; a ready for an unknown or incoming
        // request is dropped.
        val request = getExistingVerificationRequest(senderId, tid)?.takeIf { !it.isIncoming } ?: return
        // The ready device and methods are added to the request, and
        // createQrCodeTransactionIfPossible reads those methods as the other side's.
        val updated = request.copy(readyFromDevice = ready.fromDevice, readyMethods = ready.methods.orEmpty())
        updateRequest(request, updated)
        createQrCodeTransactionIfPossible(updated)
    }

    private suspend fun onStartReceived(senderId: String, start: VerificationInfoStart, transport: VerificationTransport) {
        val tid = start.transactionId ?: return
        val fromDevice = start.fromDevice ?: return
        val existing = getExistingTransaction(senderId, tid)
        // A reciprocate start only fits a QR transaction that already exists; otherwise the other
        // device is told the transaction is unknown.
        if (start.method == VERIFICATION_METHOD_RECIPROCATE) {
            // The other device scanned the QR code that this one shows
            (existing as? DefaultQrCodeVerificationTransaction)?.onStartReceived(start)
                    ?: transport.cancelTransaction(tid, senderId, fromDevice, CancelCode.UnknownTransaction)
            return
        }
        // A method other than SAS and reciprocate is refused with UnknownMethod.
        if (start.method != VERIFICATION_METHOD_SAS) {
            transport.cancelTransaction(tid, senderId, fromDevice, CancelCode.UnknownMethod)
            return
        }
        // With crossing starts between "@alice" on this side and "@bob" as sender, "@alice" <
        // "@bob", so this side keeps its own start and ignores the other. On @bob's side the test
        // fails, so that side builds an incoming transaction that replaces its own in txMap.
        if (existing is DefaultSasVerificationTransaction) {
            // A second start for a transaction the other side already started cancels it.
            if (existing.isIncoming) {
                existing.cancel(CancelCode.UnexpectedMessage)
                return
            }
            // Both sides started at the same time: the start of the user (then device) that sorts first wins
            if (userId < senderId || (userId == senderId && myDeviceId < fromDevice)) return
        }
        // The other device's keys are needed to check its MAC
        if (cryptoStore.getUserDevice(senderId, fromDevice) == null) {
            // Keys are fetched once with a forced download; a failure is swallowed and left to the
            // check below.
            runCatching { deviceListManager.downloadKeys(listOf(senderId), true) }
        }
        if (cryptoStore.getUserDevice(senderId, fromDevice) == null) {
            // The device is still unknown after the download, so the start is refused with
            // UserMismatchError.
            transport.cancelTransaction(tid, senderId, fromDevice, CancelCode.UserMismatchError)
            return
        }
        // The start is recorded before addTransaction, so listeners first see the transaction
        // already in OnStarted, and the onStateChanged hook set there does not fire for that step.
        val tx = createSasTransaction(transport, tid, senderId, fromDevice, true)
        tx.onStartReceived(start)
        addTransaction(tx)
        // A start that follows a request that this device accepted needs no other approval
        if (getExistingVerificationRequest(senderId, tid)?.readyFromDevice == deviceId) {
            // Without that earlier ready, the transaction waits in OnStarted for the user to call
            // acceptVerification.
            tx.acceptVerification()
        }
    }

    private fun onAcceptReceived(senderId: String, accept: VerificationInfoAccept) {
        // Accept, key and MAC messages whose transaction id is missing, unknown or bound to a
        // non-SAS transaction are dropped without a reply.
        sasTransaction(senderId, accept)?.onAcceptReceived(accept)
    }

    private fun onKeyReceived(senderId: String, key: VerificationInfoKey) {
        sasTransaction(senderId, key)?.onKeyReceived(key)
    }

    private fun onMacReceived(senderId: String, mac: VerificationInfoMac) {
        sasTransaction(senderId, mac)?.onMacReceived(mac)
    }

    private fun onCancelReceived(senderId: String, cancel: VerificationInfoCancel) {
        val tid = cancel.transactionId ?: return
        // safeValueOf maps the code string, and the transaction and the request, where they exist,
        // both record the result.
        val code = safeValueOf(cancel.code)
        getExistingTransaction(senderId, tid)?.let { (it as DefaultVerificationTransaction).onCancelled(code) }
        getExistingVerificationRequest(senderId, tid)?.let { updateRequest(it, it.copy(cancelConclusion = code)) }
    }

    private fun onDoneReceived(senderId: String, done: VerificationInfo) {
        val tid = done.transactionId ?: return
        // Only the request is marked successful; transactions are left alone.
        getExistingVerificationRequest(senderId, tid)?.let { updateRequest(it, it.copy(isSuccessful = true)) }
    }

    private fun sasTransaction(senderId: String, info: VerificationInfo): DefaultSasVerificationTransaction? {
        val tid = info.transactionId ?: return null
        return getExistingTransaction(senderId, tid) as? DefaultSasVerificationTransaction
    }

    // ==========================================================================================
    // VerificationService
    // ==========================================================================================

    override fun addListener(listener: VerificationService.Listener) {
        // Adding a listener that is already present does nothing.
        uiHandler.post { if (!listeners.contains(listener)) listeners.add(listener) }
    }

    override fun removeListener(listener: VerificationService.Listener) {
        uiHandler.post { listeners.remove(listener) }
    }

    private fun dispatch(block: VerificationService.Listener.() -> Unit) {
        uiHandler.post {
            // The list is copied, so a listener may add or remove listeners from its callback. An
            // exception from one listener is logged and the others still run.
            listeners.toList().forEach {
                try {
                    it.block()
                } catch (e: Throwable) {
                    Log.e("Verification", "## Verification: error in a listener", e)
                }
            }
        }
    }

    override fun markedLocallyAsManuallyVerified(userId: String, deviceID: String) {
        // The cross-signing verdict from checkDeviceTrust is kept, and the local trust flag is set
        // to true.
        val trust = crossSigningService.checkDeviceTrust(userId, deviceID, true)
        setDeviceVerificationAction.handle(DeviceTrustLevel(trust.crossSigningVerified, true), userId, deviceID)
        dispatch { markedAsManuallyVerified(userId, deviceID) }
    }

    override fun getExistingTransaction(otherUserId: String, tid: String): VerificationTransaction? = synchronized(txMap) {
        txMap[otherUserId]?.get(tid)
    }

    override fun getExistingVerificationRequests(otherUserId: String): List<PendingVerificationRequest> = synchronized(pendingRequests) {
        // Returns a copy, so callers never see later changes.
        pendingRequests[otherUserId].orEmpty().toList()
    }

    override fun getExistingVerificationRequest(otherUserId: String, tid: String?): PendingVerificationRequest? = synchronized(pendingRequests) {
        tid ?: return null
        // Only the first request with this id for the user is returned.
        pendingRequests[otherUserId]?.firstOrNull { it.transactionId == tid }
    }

    override fun requestKeyVerification(methods: List<VerificationMethod>, otherUserId: String, otherDevices: List<String>?): PendingVerificationRequest {
        val tid = UUID.randomUUID().toString()
        // The new request is outgoing, with a random UUID as its transaction id and no room.
        val request = PendingVerificationRequest(System.currentTimeMillis(), false, otherUserId, null, tid, deviceId, methods.toValues())
        addRequest(request)
        // If the send fails, the completion gets a null id and the request is closed as cancelled
        // by the user.
        verificationTransportToDeviceFactory.createTransport(null)
                .sendVerificationRequest(request.requestMethods, tid, otherUserId, null, otherDevices) { sentTid, _ ->
                    if (sentTid == null) updateRequest(request, request.copy(cancelConclusion = CancelCode.User))
                }
        return request
    }

    override fun requestKeyVerificationInDMs(methods: List<VerificationMethod>, otherUserId: String, roomId: String): PendingVerificationRequest {
        // The request is known by a local id until the room gives its event id
        val localId = "\$local.${UUID.randomUUID()}"
        val request = PendingVerificationRequest(System.currentTimeMillis(), false, otherUserId, roomId, localId, deviceId, methods.toValues())
        addRequest(request)
        // The completion looks the request up again by the local id, since it may have changed
        // since. updateRequest matches on that old id, so the entry is replaced in place, either
        // now carrying the event id or closed as cancelled.
        verificationTransportRoomMessageFactory.createTransport(roomId, null)
                .sendVerificationRequest(request.requestMethods, localId, otherUserId, roomId, null) { eventId, _ ->
                    val current = getExistingVerificationRequest(otherUserId, localId) ?: return@sendVerificationRequest
                    updateRequest(current, if (eventId == null) current.copy(cancelConclusion = CancelCode.User) else current.copy(transactionId = eventId))
                }
        return request
    }

    override fun readyPendingVerification(methods: List<VerificationMethod>, otherUserId: String, transactionId: String): Boolean {
        return ready(verificationTransportToDeviceFactory.createTransport(null), methods, otherUserId, transactionId)
    }

    override fun readyPendingVerificationInDMs(methods: List<VerificationMethod>, otherUserId: String, roomId: String, transactionId: String): Boolean {
        return ready(verificationTransportRoomMessageFactory.createTransport(roomId, null), methods, otherUserId, transactionId)
    }

    private fun ready(transport: VerificationTransport, methods: List<VerificationMethod>, otherUserId: String, transactionId: String): Boolean {
        // Only an incoming request that is neither ready nor finished can be answered; any other
        // returns false and sends nothing.
        val request = getExistingVerificationRequest(otherUserId, transactionId)?.takeIf { it.isIncoming && !it.isReady && !it.isFinished }
                ?: return false
        val readyInfo = transport.createReady(transactionId, myDeviceId, methods.toValues())
        // The request takes its methods from the ready message as built, so the QR check uses the
        // same values that are sent to the other side.
        val updated = request.copy(readyFromDevice = deviceId, readyMethods = readyInfo.methods.orEmpty())
        updateRequest(request, updated)
        // The QR transaction is created only once the ready has been sent.
        transport.sendVerificationReady(readyInfo, otherUserId, request.requestFromDevice) {
            createQrCodeTransactionIfPossible(updated)
        }
        return true
    }

    override fun beginKeyVerification(method: VerificationMethod, otherUserId: String, otherDeviceId: String, transactionId: String?): String? {
        // Only SAS can be started here, and only with a device whose keys are known; otherwise
        // null is returned and nothing is sent.
        if (method != VerificationMethod.SAS) return null
        if (cryptoStore.getUserDevice(otherUserId, otherDeviceId) == null) return null
        val tid = transactionId ?: UUID.randomUUID().toString()
        startSas(verificationTransportToDeviceFactory.createTransport(null), tid, otherUserId, otherDeviceId)
        return tid
    }

    override fun beginKeyVerificationInDMs(method: VerificationMethod, transactionId: String, roomId: String, otherUserId: String, otherDeviceId: String): String {
        // Unlike the to-device variant, this checks neither the method nor the device.
        startSas(verificationTransportRoomMessageFactory.createTransport(roomId, null), transactionId, otherUserId, otherDeviceId)
        return transactionId
    }

    private fun startSas(transport: VerificationTransport, tid: String, otherUserId: String, otherDeviceId: String) {
        val tx = createSasTransaction(transport, tid, otherUserId, otherDeviceId, false)
        // The transaction is registered before start, so the hook set by addTransaction is in
        // place when start changes its state.
        addTransaction(tx)
        tx.start()
    }

    override fun cancelVerificationRequest(otherUserId: String, transactionId: String) {
        val request = getExistingVerificationRequest(otherUserId, transactionId) ?: return
        val tx = getExistingTransaction(otherUserId, transactionId)
        // A running transaction cancels itself. With none, the cancel goes over a room or a
        // to-device transport, chosen by whether the request has a room.
        if (tx != null) {
            tx.cancel(CancelCode.User)
        } else {
            val transport = request.roomId?.let { verificationTransportRoomMessageFactory.createTransport(it, null) }
                    ?: verificationTransportToDeviceFactory.createTransport(null)
            transport.cancelTransaction(transactionId, otherUserId, request.otherDeviceId, CancelCode.User)
        }
        // The request is closed in both cases.
        updateRequest(request, request.copy(cancelConclusion = CancelCode.User))
    }

    // ==========================================================================================
    // Transactions and requests
    // ==========================================================================================

    private fun createSasTransaction(transport: VerificationTransport, tid: String, otherUserId: String, otherDeviceId: String,
                                     isIncoming: Boolean): DefaultSasVerificationTransaction {
        // The transaction is built with the unbound transport, then given one bound to itself,
        // which needs the transaction to exist first.
        val tx = DefaultSasVerificationTransaction(transport, crossSigningService, setDeviceVerificationAction, cryptoStore, userId, myDeviceId,
                myDeviceInfoHolder.get().myDevice.fingerprint()!!, tid, otherUserId, otherDeviceId, isIncoming)
        tx.transport = transport.forTransaction(tx)
        return tx
    }

    /** The transport of the same kind as [this], which sends to the other side of [tx]. */
    private fun VerificationTransport.forTransaction(tx: DefaultVerificationTransaction): VerificationTransport = when (this) {
        is VerificationTransportRoomMessage -> verificationTransportRoomMessageFactory.createTransport(roomId, tx)
        else -> verificationTransportToDeviceFactory.createTransport(tx)
    }

    /**
     * Once a request is ready, both devices can do a QR code verification if one can show a code and the other scan it.
     */
    private fun createQrCodeTransactionIfPossible(request: PendingVerificationRequest) {
        val otherDeviceId = request.otherDeviceId ?: return
        // This side's methods are the ready ones when it answered the request and the requested
        // ones when it sent it; the other side's are the reverse. For an incoming request offering
        // QR_CODE_SHOW and QR_CODE_SCAN that was answered with QR_CODE_SCAN only, canShow is false
        // and canScan is true.
        val myMethods = (if (request.isIncoming) request.readyMethods else request.requestMethods).orEmpty()
        val otherMethods = (if (request.isIncoming) request.requestMethods else request.readyMethods).orEmpty()
        val canShow = VERIFICATION_METHOD_QR_CODE_SHOW in myMethods && VERIFICATION_METHOD_QR_CODE_SCAN in otherMethods
        val canScan = VERIFICATION_METHOD_QR_CODE_SCAN in myMethods && VERIFICATION_METHOD_QR_CODE_SHOW in otherMethods
        if (!canShow && !canScan) return
        val transport = request.roomId?.let { verificationTransportRoomMessageFactory.createTransport(it, null) }
                ?: verificationTransportToDeviceFactory.createTransport(null)
        // When both roles are possible canShow is true, so this device takes the showing role.
        val tx = DefaultQrCodeVerificationTransaction(transport, crossSigningService, setDeviceVerificationAction, cryptoStore, userId,
                myDeviceId, myDeviceInfoHolder.get().myDevice.fingerprint()!!, request.transactionId, request.otherUserId, otherDeviceId,
                request.isIncoming, canShow)
        tx.transport = transport.forTransaction(tx)
        addTransaction(tx)
    }

    private fun addTransaction(tx: DefaultVerificationTransaction) {
        synchronized(txMap) {
            // A transaction with the same user and id replaces the earlier one, as with crossing
            // SAS starts.
            txMap.getOrPut(tx.otherUserId) { HashMap() }[tx.transactionId] = tx
        }
        // The hook is set after insertion, so state changes made before this call are not
        // reported.
        tx.onStateChanged = { onTransactionUpdated(it) }
        dispatch { transactionCreated(tx) }
    }

    private fun onTransactionUpdated(tx: DefaultVerificationTransaction) {
        // Every state change is dispatched; Verified and Cancelled also update the request with
        // the same id.
        dispatch { transactionUpdated(tx) }
        val state = tx.state
        if (state == VerificationTxState.Verified) {
            getExistingVerificationRequest(tx.otherUserId, tx.transactionId)?.let { updateRequest(it, it.copy(isSuccessful = true)) }
            // Another device of this user is verified: its pending secret requests may now be answered, and it can give
            // this device the cross-signing keys
            if (tx.otherUserId == userId) {
                incomingGossipingRequestManager.processReceivedGossipingRequests()
                // Each of the three cross-signing secrets is asked for from the newly verified
                // device only.
                tx.otherDeviceId?.let { otherDevice ->
                    CROSS_SIGNING_SECRETS.forEach { outgoingGossipingRequestManager.sendSecretShareRequest(it, mapOf(userId to listOf(otherDevice))) }
                }
            }
        } else if (state is VerificationTxState.Cancelled) {
            // The request keeps the code that cancelled the transaction.
            getExistingVerificationRequest(tx.otherUserId, tx.transactionId)?.let { updateRequest(it, it.copy(cancelConclusion = state.cancelCode)) }
        }
    }

    private fun addRequest(request: PendingVerificationRequest) {
        synchronized(pendingRequests) {
            // Requests are appended, so a repeated transaction id adds a second entry, and lookups
            // find the first one.
            pendingRequests.getOrPut(request.otherUserId) { ArrayList() }.add(request)
        }
        dispatch { verificationRequestCreated(request) }
    }

    private fun updateRequest(old: PendingVerificationRequest, new: PendingVerificationRequest) {
        synchronized(pendingRequests) {
            // An update for a user or id not present is dropped, and then no listener is told.
            val requests = pendingRequests[old.otherUserId] ?: return
            val index = requests.indexOfFirst { it.transactionId == old.transactionId }
            if (index < 0) return
            requests[index] = new
        }
        dispatch { verificationRequestUpdated(new) }
    }

    // Maps each method to its wire name and appends VERIFICATION_METHOD_RECIPROCATE when any QR
    // method is present: SAS with QR_CODE_SHOW becomes three entries, while SAS alone stays one.
    private fun List<VerificationMethod>.toValues() = map {
        when (it) {
            VerificationMethod.SAS -> VERIFICATION_METHOD_SAS
            VerificationMethod.QR_CODE_SHOW -> VERIFICATION_METHOD_QR_CODE_SHOW
            VerificationMethod.QR_CODE_SCAN -> VERIFICATION_METHOD_QR_CODE_SCAN
        }
    }.let { if (VERIFICATION_METHOD_QR_CODE_SHOW in it || VERIFICATION_METHOD_QR_CODE_SCAN in it) it + VERIFICATION_METHOD_RECIPROCATE else it }

    companion object {
        /**
         * 600000 ms and 300000 ms.
         */
        private const val TEN_MINUTES_IN_MILLIS = 10 * 60 * 1000
        private const val FIVE_MINUTES_IN_MILLIS = 5 * 60 * 1000

        /** A request no more than ten minutes old and no more than five minutes ahead of this device's clock. */
        fun isValidRequest(timestamp: Long?, now: Long = System.currentTimeMillis()): Boolean {
            // A request without a timestamp is not valid.
            timestamp ?: return false
            // With now = 1000000000, a timestamp 600000 ms earlier fails because the gap is not
            // below ten minutes, one 599999 ms earlier passes, and one 300000 ms ahead fails.
            return now - timestamp < TEN_MINUTES_IN_MILLIS && timestamp - now < FIVE_MINUTES_IN_MILLIS
        }
    }
}
