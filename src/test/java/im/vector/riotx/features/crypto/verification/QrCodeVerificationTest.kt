/*
 * Checks device verification by QR code between two sessions of the same user. The phone, with
 * cross-signing set up, shows a code, and the new tablet scans it. Once the phone's user confirms,
 * both sides reach Verified and the tablet becomes cross-signing trusted. Each side has its own
 * bottom-sheet view model from sheetViewModel. The actions must come in order, because the phone
 * can only answer a request it has received and only once it holds the tablet's device info.
 */
package im.vector.riotx.features.crypto.verification

import android.content.pm.PackageManager
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.crypto.verification.VerificationTxState
import im.vector.matrix.android.internal.crypto.model.rest.UserPasswordAuth
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.hardware.HardwareInfo
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodViewModel_AssistedFactory
import im.vector.riotx.features.crypto.verification.choose.VerificationChooseMethodViewState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import javax.inject.Provider

class QrCodeVerificationTest : SignedInAppTest() {

    /**
     * Builds one side's verification sheet. HardwareInfo reads the camera feature that the test
     * sets on the shadow package manager.
     */
    private fun sheetViewModel(session: Session, args: VerificationBottomSheet.VerificationArgs) =
            VerificationBottomSheetViewModel_AssistedFactory(
                    Provider { session },
                    Provider { SupportedVerificationMethodsProvider(HardwareInfo(context)) },
                    Provider { StringProvider(context.resources) }
            ).create(VerificationBottomSheetViewState(), args)

    @Test
    fun aNewDeviceThatScansTheQrCodeOfATrustedOneIsTrustedOnceItConfirms() {
        // Devices with a back camera: they show and scan QR codes
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        val phone = signInToApp("s_erin")
        // Cross-signing on the phone gives the user an identity that the tablet can be verified
        // against. The password is the account's.
        await<Unit> { phone.cryptoService().crossSigningService().initializeCrossSigning(UserPasswordAuth(user = phone.myUserId, password = "secret"), it) }
        val tablet = signIn("s_erin", "tablet")
        // Syncing lets the tablet receive the phone's answers to its request.
        tablet.startSync(true)
        val me = phone.myUserId
        val tabletDeviceId = tablet.sessionParams.credentials.deviceId!!

        // The tablet asks the user's other sessions; the phone, which knows the tablet, accepts
        val tabletSheet = sheetViewModel(tablet, VerificationBottomSheet.VerificationArgs(me))
        tabletSheet.handle(VerificationAction.RequestVerification)
        val phoneService = phone.cryptoService().verificationService()
        // The request reaches the phone only through its sync, so the test waits for it before
        // reading its transaction id.
        waitUntil { phoneService.getExistingVerificationRequests(me).isNotEmpty() }
        val tid = phoneService.getExistingVerificationRequests(me).single().transactionId
        val phoneSheet = sheetViewModel(phone, VerificationBottomSheet.VerificationArgs(me, tid))
        // The phone readies only once it has the tablet's device info.
        waitUntil { phone.cryptoService().getCryptoDeviceInfo(me, tabletDeviceId) != null }
        phoneSheet.handle(VerificationAction.ReadyPendingVerification)

        // The phone shows its code; the tablet scans it, and the phone's user confirms
        val phoneChoice = VerificationChooseMethodViewModel_AssistedFactory(Provider { phone })
                .create(VerificationChooseMethodViewState(VerificationBottomSheet.VerificationArgs(me, tid)))
        // The wait needs the tablet to be able to scan and the phone to have built its code text.
        val qrCodeText = awaitState(phoneChoice) { it.otherCanScanQrCode && it.qrCodeText != null }.qrCodeText!!
        // The tablet's sheet must see the request as ready and hold a QR transaction before the
        // scan is handed to it.
        awaitState(tabletSheet) { it.pendingRequest()?.isReady == true && it.qrTransactionState != null }
        tabletSheet.handle(VerificationAction.RemoteQrCodeScanned(me, tid, qrCodeText))
        awaitState(phoneSheet) { it.qrTransactionState == VerificationTxState.QrScannedByOther }
        // This action is the phone user's confirmation that the tablet scanned the code.
        phoneSheet.handle(VerificationAction.OtherUserScannedSuccessfully(tid, me))

        awaitState(phoneSheet) { it.qrTransactionState == VerificationTxState.Verified }
        awaitState(tabletSheet) { it.qrTransactionState == VerificationTxState.Verified }
        // Trust is polled here instead of asserted at once, as it can settle after the Verified
        // state.
        waitUntil { tablet.cryptoService().crossSigningService().isCrossSigningVerified() }
        waitUntil { phone.cryptoService().crossSigningService().checkDeviceTrust(me, tabletDeviceId, null).isCrossSigningVerified() }
        // The tablet's device entry on the phone must also read as verified.
        assertTrue(phone.cryptoService().getCryptoDeviceInfo(me, tabletDeviceId)!!.trustLevel!!.isVerified())
    }
}
