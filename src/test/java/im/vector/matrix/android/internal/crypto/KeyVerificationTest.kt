/*
 * Drives two devices of a test homeserver through device verification and checks how it ends: a
 * SAS over to-device messages that verifies, one cancelled by a mismatched code, one cancelled by
 * a mismatched key, a request answered by QR code scanning with cross-signing, and a SAS inside a
 * direct room. Neither side sees the other's messages until it syncs, so each step that waits on
 * the other device is followed by a call to exchange, which syncs both devices in turn until a
 * condition holds or ten seconds pass. startSas brings a SAS transaction to the point where both
 * sides show a short code, for the first three tests to continue from.
 */
package im.vector.matrix.android.internal.crypto

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.crypto.verification.CancelCode
import im.vector.matrix.android.api.session.crypto.verification.QrCodeVerificationTransaction
import im.vector.matrix.android.api.session.crypto.verification.SasVerificationTransaction
import im.vector.matrix.android.api.session.crypto.verification.VerificationMethod
import im.vector.matrix.android.api.session.crypto.verification.VerificationTxState
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.internal.crypto.model.rest.UserPasswordAuth
import im.vector.matrix.android.internal.crypto.verification.DefaultVerificationService
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.HomeserverTest
import im.vector.matrix.android.internal.session.room.create.CreateRoomResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@RunWith(RobolectricTestRunner::class)
class KeyVerificationTest : HomeserverTest() {

    /**
     * Pairs a test device with its verification service, so that exchange can sync the device
     * while conditions read the service.
     */
    private class Side(val device: E2eTestDevice, val service: DefaultVerificationService)

    /** Hands each side its to-device events until [done]. */
    private suspend fun exchange(vararg sides: Side, done: () -> Boolean) {
        /**
         * The limit is wall-clock time; done is checked before each round, so a condition that
         * already holds returns without any sync.
         */
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Each round syncs every side once, in argument order, so a message sent during the
            // round may be seen by the other side in the same round or only in the next.
            sides.forEach { it.device.syncToDevice() }
            Thread.sleep(20)
        }
        /**
         * Reached when the condition holds or time runs out; only the second case fails, with this
         * message.
         */
        assertTrue("no end within 10 s", done())
    }

    private suspend fun startSas(): Triple<Side, Side, String> {
        val alice = E2eTestDevice(homeserver, "alice")
        val bob = E2eTestDevice(homeserver, "bob")
        alice.uploadKeys()
        bob.uploadKeys()
        // Alice fetches Bob's device keys before she begins, so that his device is known to her
        // when the start is sent to it.
        alice.deviceListManager.downloadKeys(listOf(bob.userId), false)
        val a = Side(alice, alice.verificationService)
        val b = Side(bob, bob.verificationService)
        // The returned transaction id is how both sides find the transaction again; Bob learns of
        // it only through sync, hence the wait for OnStarted.
        val tid = a.service.beginKeyVerification(VerificationMethod.SAS, bob.userId, bob.deviceId, null)!!
        exchange(a, b) { b.service.getExistingTransaction(alice.userId, tid)?.state == VerificationTxState.OnStarted }
        (b.service.getExistingTransaction(alice.userId, tid) as SasVerificationTransaction).acceptVerification()
        // Transactions are looked up by the other user's id and the transaction id, so each side
        // is paired with the id of the user it verifies; both must reach ShortCodeReady.
        exchange(a, b) { listOf(a to bob.userId, b to alice.userId).all { (side, other) -> side.service.getExistingTransaction(other, tid)?.state == VerificationTxState.ShortCodeReady } }
        // The caller gets both sides and the transaction id, and fetches each side's transaction
        // by the other user's id.
        return Triple(a, b, tid)
    }

    @Test
    fun aSasVerificationShowsTheSameCodeOnBothDevicesAndVerifiesThem() = awaitCrypto {
        val (a, b, tid) = startSas()
        val aliceTx = a.service.getExistingTransaction(b.device.userId, tid) as SasVerificationTransaction
        val bobTx = b.service.getExistingTransaction(a.device.userId, tid) as SasVerificationTransaction
        // The emoji code has seven entries, and both sides must show the same emoji and the same
        // decimal code.
        assertEquals(7, aliceTx.getEmojiCodeRepresentation().size)
        assertEquals(aliceTx.getEmojiCodeRepresentation(), bobTx.getEmojiCodeRepresentation())
        assertEquals(aliceTx.getDecimalCodeRepresentation(), bobTx.getDecimalCodeRepresentation())

        // Both users confirm before any sync; the Verified states are awaited afterwards because
        // each side gets the other's messages only through exchange.
        aliceTx.userHasVerifiedShortCode()
        bobTx.userHasVerifiedShortCode()
        exchange(a, b) { aliceTx.state == VerificationTxState.Verified && bobTx.state == VerificationTxState.Verified }
        // trustLevel and isLocallyVerified are nullable; the !! turns a missing device or trust
        // level into a failure.
        assertTrue(a.device.store.getUserDevice(b.device.userId, b.device.deviceId)!!.trustLevel!!.isLocallyVerified()!!)
        assertTrue(b.device.store.getUserDevice(a.device.userId, a.device.deviceId)!!.trustLevel!!.isLocallyVerified()!!)
    }

    @Test
    fun aCodeThatDoesNotMatchCancelsOnBothSides() = awaitCrypto {
        val (a, b, tid) = startSas()
        val aliceTx = a.service.getExistingTransaction(b.device.userId, tid) as SasVerificationTransaction
        val bobTx = b.service.getExistingTransaction(a.device.userId, tid) as SasVerificationTransaction
        aliceTx.userHasVerifiedShortCode()
        // Judging by the expected states, the flag in Cancelled is true on the device that
        // cancelled itself: Bob here, Alice in the MAC test below.
        bobTx.shortCodeDoesNotMatch()
        exchange(a, b) { aliceTx.state is VerificationTxState.Cancelled }
        assertEquals(VerificationTxState.Cancelled(CancelCode.MismatchedSas, false), aliceTx.state)
        assertEquals(VerificationTxState.Cancelled(CancelCode.MismatchedSas, true), bobTx.state)
        // With ?. the result is null when no trust level is stored, so this expects Bob's device
        // to stay without one.
        assertEquals(null, a.device.store.getUserDevice(b.device.userId, b.device.deviceId)!!.trustLevel?.isLocallyVerified())
    }

    @Test
    fun aMacOfAnotherKeyThanTheKnownOneCancels() = awaitCrypto {
        val (a, b, tid) = startSas()
        // Alice knows another key for Bob's device than the one that Bob's MAC covers
        val known = a.device.store.getUserDevice(b.device.userId, b.device.deviceId)!!
        // Map + replaces the existing entry, so Alice's stored ed25519 key for Bob's device
        // becomes her own key, which differs from the one Bob's MAC covers.
        a.device.store.storeUserDevice(b.device.userId, known.copy(keys = known.keys!! + ("ed25519:${b.device.deviceId}" to a.device.olmDevice.deviceEd25519Key!!)))
        val aliceTx = a.service.getExistingTransaction(b.device.userId, tid) as SasVerificationTransaction
        aliceTx.userHasVerifiedShortCode()
        (b.service.getExistingTransaction(a.device.userId, tid) as SasVerificationTransaction).userHasVerifiedShortCode()
        exchange(a, b) { aliceTx.state is VerificationTxState.Cancelled }
        // Alice detects the mismatch herself, so her cancellation carries MismatchedKeys with the
        // flag true.
        assertEquals(VerificationTxState.Cancelled(CancelCode.MismatchedKeys, true), aliceTx.state)
        assertEquals(null, a.device.store.getUserDevice(b.device.userId, b.device.deviceId)!!.trustLevel?.isLocallyVerified())
    }

    @Test
    fun aRequestAnsweredByScanningTheOtherQrCodeTrustsBothUsers() = awaitCrypto {
        val alice = E2eTestDevice(homeserver, "alice")
        val bob = E2eTestDevice(homeserver, "bob")
        // Each device uploads keys and sets up cross-signing; suspendCoroutine waits for the
        // callback, and a failure resumes with its exception and fails the test.
        listOf(alice, bob).forEach {
            it.uploadKeys()
            suspendCoroutine<Unit> { cont ->
                it.crossSigningService.initializeCrossSigning(UserPasswordAuth(user = it.userId, password = "secret"), object : MatrixCallback<Unit> {
                    override fun onSuccess(data: Unit) = cont.resume(Unit)
                    override fun onFailure(failure: Throwable) = cont.resumeWithException(failure)
                })
            }
        }
        // Keys are fetched again, forced, only after both users finished setting up cross-signing.
        alice.deviceListManager.downloadKeys(listOf(bob.userId), true)
        bob.deviceListManager.downloadKeys(listOf(alice.userId), true)
        val a = Side(alice, alice.verificationService)
        val b = Side(bob, bob.verificationService)
        // Both sides offer SAS and both QR roles, so each can show a code and scan one.
        val methods = listOf(VerificationMethod.SAS, VerificationMethod.QR_CODE_SHOW, VerificationMethod.QR_CODE_SCAN)

        val tid = a.service.requestKeyVerification(methods, bob.userId, listOf(bob.deviceId)).transactionId
        exchange(a, b) { b.service.getExistingVerificationRequest(alice.userId, tid) != null }
        // Bob answers the request with the same methods; the call reports success as a boolean.
        assertTrue(b.service.readyPendingVerification(methods, alice.userId, tid))
        // The transactions exist on both sides only once Bob's answer has been synced; the casts
        // then fail if anything other than a QR transaction was made.
        exchange(a, b) { a.service.getExistingTransaction(bob.userId, tid) != null && b.service.getExistingTransaction(alice.userId, tid) != null }
        val aliceTx = a.service.getExistingTransaction(bob.userId, tid) as QrCodeVerificationTransaction
        val bobTx = b.service.getExistingTransaction(alice.userId, tid) as QrCodeVerificationTransaction

        // Bob scans the code that Alice shows; Alice sees that he did and confirms it
        bobTx.userHasScannedOtherQrCode(aliceTx.qrCodeText!!)
        // Alice's side moves to QrScannedByOther only after Bob's scan reaches her through sync.
        exchange(a, b) { aliceTx.state == VerificationTxState.QrScannedByOther }
        aliceTx.otherUserScannedMyQrCode()
        // The end is mutual trust of the users, not only of the devices; both transactions must
        // then read Verified.
        exchange(a, b) { alice.crossSigningService.isUserTrusted(bob.userId) && bob.crossSigningService.isUserTrusted(alice.userId) }
        assertEquals(VerificationTxState.Verified, aliceTx.state)
        assertEquals(VerificationTxState.Verified, bobTx.state)
    }

    @Test
    fun aSasVerificationInADirectRoomVerifiesTheDevices() = awaitCrypto {
        val alice = E2eTestDevice(homeserver, "alice")
        val bob = E2eTestDevice(homeserver, "bob")
        alice.uploadKeys()
        bob.uploadKeys()
        alice.deviceListManager.downloadKeys(listOf(bob.userId), false)
        bob.deviceListManager.downloadKeys(listOf(alice.userId), false)
        // Alice creates a direct room with Bob invited; the id of the room carries all the
        // verification events below.
        val roomId = executeRequest<CreateRoomResponse> {
            apiCall = alice.roomAPI.createRoom(CreateRoomParams(invitedUserIds = listOf(bob.userId), isDirect = true))
        }.roomId
        // Bob joins with no servers and no extra content.
        executeRequest<Unit> { apiCall = bob.roomAPI.join(roomId, emptyList(), emptyMap()) }
        val a = Side(alice, alice.verificationService)
        val b = Side(bob, bob.verificationService)

        // The request is known by its event id once sent; Bob answers it, then Alice starts, which Bob accepts at once
        val localId = a.service.requestKeyVerificationInDMs(listOf(VerificationMethod.SAS), bob.userId, roomId).transactionId
        // Bob's request is found by listing his requests from Alice, since its id is not yet known
        // to the test.
        exchange(a, b) { b.service.getExistingVerificationRequests(alice.userId).isNotEmpty() }
        val tid = b.service.getExistingVerificationRequests(alice.userId).single().transactionId
        exchange(a, b) { a.service.getExistingVerificationRequest(bob.userId, tid) != null }
        // The id Bob sees differs from the one Alice got back locally, so tid is used from here on
        // by both sides.
        assertTrue(localId != tid)
        assertTrue(b.service.readyPendingVerificationInDMs(listOf(VerificationMethod.SAS), alice.userId, roomId, tid))
        // Alice may begin only once Bob's ready answer has made her request ready.
        exchange(a, b) { a.service.getExistingVerificationRequest(bob.userId, tid)!!.isReady }
        a.service.beginKeyVerificationInDMs(VerificationMethod.SAS, tid, roomId, bob.userId, bob.deviceId)
        exchange(a, b) { b.service.getExistingTransaction(alice.userId, tid)?.state == VerificationTxState.ShortCodeReady &&
                a.service.getExistingTransaction(bob.userId, tid)?.state == VerificationTxState.ShortCodeReady }
        val aliceTx = a.service.getExistingTransaction(bob.userId, tid) as SasVerificationTransaction
        val bobTx = b.service.getExistingTransaction(alice.userId, tid) as SasVerificationTransaction
        assertEquals(aliceTx.getDecimalCodeRepresentation(), bobTx.getDecimalCodeRepresentation())
        // The transaction runs over room events, not to-device messages.
        assertTrue(!aliceTx.isToDeviceTransport())

        aliceTx.userHasVerifiedShortCode()
        bobTx.userHasVerifiedShortCode()
        exchange(a, b) { aliceTx.state == VerificationTxState.Verified && bobTx.state == VerificationTxState.Verified }
        // Only Bob's trust in Alice's device is checked at the end.
        assertTrue(b.device.store.getUserDevice(alice.userId, alice.deviceId)!!.trustLevel!!.isLocallyVerified()!!)
    }
}
