package im.vector.matrix.android.internal.crypto

import im.vector.matrix.android.internal.session.HomeserverTest
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.internal.crypto.model.CryptoInfoMapper
import im.vector.matrix.android.internal.crypto.model.rest.UserPasswordAuth
import im.vector.matrix.android.internal.crypto.tasks.DownloadKeysForUsersTask
import im.vector.matrix.android.internal.crypto.tasks.InitializeCrossSigningTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrossSigningTest : HomeserverTest() {


    @Test
    fun initialisedCrossSigningKeysChainFromTheMasterKeyToTheDevice() = awaitCrypto {
        val alice = E2eTestDevice(homeserver, "alice")
        val bob = E2eTestDevice(homeserver, "bob")
        alice.uploadKeys()

        val refused = runCatching { alice.initializeCrossSigningTask.execute(InitializeCrossSigningTask.Params(UserPasswordAuth(user = alice.userId, password = "wrong"))) }
        assertTrue(refused.exceptionOrNull().toString(), refused.exceptionOrNull() is Failure)

        val result = alice.initializeCrossSigningTask.execute(InitializeCrossSigningTask.Params(UserPasswordAuth(user = alice.userId, password = "secret")))

        // What Bob downloads: the master key signed by Alice's device, the self-signing key by the master key, her device by the self-signing key
        val keys = bob.downloadKeysTask.execute(DownloadKeysForUsersTask.Params(listOf(alice.userId), null))
        val master = CryptoInfoMapper.map(keys.masterKeys!![alice.userId]!!)
        val selfSigning = CryptoInfoMapper.map(keys.selfSigningKeys!![alice.userId]!!)
        val device = CryptoInfoMapper.map(keys.deviceKeys!![alice.userId]!![alice.deviceId]!!)
        assertEquals(result.masterKeyInfo.unpaddedBase64PublicKey, master.unpaddedBase64PublicKey)
        assertTrue(master.isMasterKey && selfSigning.isSelfSigningKey)

        fun checkSigned(signer: String, signerKeyId: String, signed: im.vector.matrix.android.internal.crypto.model.CryptoInfo) =
                bob.olmDevice.verifySignature(signer, signed.signalableJSONDictionary(), signed.signatures!![alice.userId]!!["ed25519:$signerKeyId"]!!)
        checkSigned(device.fingerprint()!!, alice.deviceId, master)
        checkSigned(master.unpaddedBase64PublicKey!!, master.unpaddedBase64PublicKey!!, selfSigning)
        checkSigned(selfSigning.unpaddedBase64PublicKey!!, selfSigning.unpaddedBase64PublicKey!!, device)
        // The device still carries its own signature too
        checkSigned(device.fingerprint()!!, alice.deviceId, device)
    }
}
