/*
 * Runs one emoji short-authentication-string verification between two signed-in users, driving
 * each side through its bottom-sheet view model and the emoji code view model. Alice requests, Bob
 * readies the request from his sheet, and Alice's choose-method view model must offer emoji before
 * she starts. Both emoji view models must then show the same code. Both sides confirm the match,
 * and each end must reach the Verified state with the other's device locally verified. Every step
 * waits on observable state before the next action, because the sessions exchange events
 * asynchronously through the homeserver.
 */
package im.vector.riotx.features.crypto.verification

import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.crypto.verification.VerificationTxState
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.hardware.HardwareInfo
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodViewModel_AssistedFactory
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodViewState
import im.vector.riotx.features.crypto.verification.emoji.VerificationEmojiCodeViewModel_AssistedFactory
import im.vector.riotx.features.crypto.verification.emoji.VerificationEmojiCodeViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import javax.inject.Provider

class VerificationBottomSheetViewModelTest : SignedInAppTest() {

    /**
     * Builds a bottom-sheet view model for one session with real method and string providers,
     * starting from an empty view state, so every screen in the test uses the same wiring.
     */
    private fun sheetViewModel(session: Session, args: VerificationBottomSheet.VerificationArgs) =
            VerificationBottomSheetViewModel_AssistedFactory(
                    Provider { session },
                    Provider { SupportedVerificationMethodsProvider(HardwareInfo(context)) },
                    Provider { StringProvider(context.resources) }
            ).create(VerificationBottomSheetViewState(), args)

    /**
     * The emoji view model takes its arguments inside its initial state rather than as a separate
     * parameter.
     */
    private fun emojiViewModel(session: Session, args: VerificationBottomSheet.VerificationArgs) =
            VerificationEmojiCodeViewModel_AssistedFactory(Provider { session }).create(VerificationEmojiCodeViewState(args))

    @Test
    fun aSasVerificationRunThroughBothSheetsTrustsTheOtherDeviceOnEachSide() {
        val alice = signInToApp("s_alice")
        val bob = signIn("s_bob")
        // Bob's sync is started here so that Alice's request reaches his verification service.
        bob.startSync(true)

        // Alice asks from her sheet; Bob opens his on the request and accepts it
        val aliceSheet = sheetViewModel(alice, VerificationBottomSheet.VerificationArgs(bob.myUserId))
        aliceSheet.handle(VerificationAction.RequestVerification)
        val bobService = bob.cryptoService().verificationService()
        // Bob has no transaction id until the request event has synced to him, so the test polls
        // his service until the request appears.
        waitUntil { bobService.getExistingVerificationRequests(alice.myUserId).isNotEmpty() }
        // single() fails the test if Bob holds more than one request from Alice, which keeps the
        // transaction id unambiguous.
        val tid = bobService.getExistingVerificationRequests(alice.myUserId).single().transactionId
        val bobSheet = sheetViewModel(bob, VerificationBottomSheet.VerificationArgs(alice.myUserId, tid))
        bobSheet.handle(VerificationAction.ReadyPendingVerification)
        // Alice may only choose a method once Bob's ready has come back to her.
        awaitState(aliceSheet) { it.pendingRequest()?.isReady == true }

        // Alice's choice of methods offers emoji; she starts, and both see the same code
        val choose = VerificationChooseMethodViewModel_AssistedFactory(Provider { alice })
                .create(VerificationChooseMethodViewState(VerificationBottomSheet.VerificationArgs(bob.myUserId, tid)))
        // awaitState returns the first state that meets the predicate, so the assertion reads that
        // state's emoji flag.
        assertTrue(awaitState(choose) { it.sasModeAvailable }.sasModeAvailable)
        aliceSheet.handle(VerificationAction.StartSASVerification(bob.myUserId, tid))
        val aliceEmoji = emojiViewModel(alice, VerificationBottomSheet.VerificationArgs(bob.myUserId, tid))
        val bobEmoji = emojiViewModel(bob, VerificationBottomSheet.VerificationArgs(alice.myUserId, tid))
        // The emoji list is asynchronous: waiting for complete makes the non-null assertion hold.
        val aliceCode = awaitState(aliceEmoji) { it.emojiDescription.complete }.emojiDescription()!!
        val bobCode = awaitState(bobEmoji) { it.emojiDescription.complete }.emojiDescription()!!
        // The emoji form of the short authentication string has seven symbols.
        assertEquals(7, aliceCode.size)
        assertEquals(aliceCode, bobCode)

        // Both say that the codes match
        aliceSheet.handle(VerificationAction.SASMatchAction(bob.myUserId, tid))
        bobSheet.handle(VerificationAction.SASMatchAction(alice.myUserId, tid))
        // Each side must reach Verified on its own, because each one waits for the other's
        // confirmation.
        awaitState(aliceSheet) { it.sasTransactionState == VerificationTxState.Verified }
        awaitState(bobSheet) { it.sasTransactionState == VerificationTxState.Verified }
        // Devices are looked up by the other user's id and the device id from that user's
        // credentials, and the non-null assertion fails if the device is unknown.
        val bobDevice = alice.cryptoService().getCryptoDeviceInfo(bob.myUserId, bob.sessionParams.credentials.deviceId)!!
        val aliceDevice = bob.cryptoService().getCryptoDeviceInfo(alice.myUserId, alice.sessionParams.credentials.deviceId)!!
        // isLocallyVerified returns a nullable Boolean, so a missing trust level fails the test
        // instead of passing.
        assertTrue(bobDevice.trustLevel!!.isLocallyVerified()!!)
        assertTrue(aliceDevice.trustLevel!!.isLocallyVerified()!!)
    }
}
