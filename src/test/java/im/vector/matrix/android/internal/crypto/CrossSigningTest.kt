/*
 * Tests that cross-signing makes a user's signed devices trusted, and that the trust shows up in a
 * room's shield. Two E2eTestDevice users upload their keys and set up cross-signing, with a wrong
 * password refused first. Bob downloads Alice's keys and signs her master key. A
 * ShieldTrustUpdater watching Bob's encrypted room with Alice must then set the room to Trusted. A
 * new device of Alice's that she never signed must turn the computed shield into Warning. Library
 * calls run through awaitCrypto, which idles the main looper while they run.
 */
package im.vector.matrix.android.internal.crypto

import android.os.Looper
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.crypto.RoomEncryptionTrustLevel
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.internal.crypto.crosssigning.ComputeTrustTask
import im.vector.matrix.android.internal.crypto.crosssigning.DefaultComputeTrustTask_Factory
import im.vector.matrix.android.internal.crypto.crosssigning.ShieldTrustUpdater_Factory
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import im.vector.matrix.android.internal.database.query.getOrCreate
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.crypto.model.rest.UserPasswordAuth
import im.vector.matrix.android.internal.session.HomeserverTest
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.awaitFailure
import im.vector.matrix.android.internal.session.room.RoomAvatarResolver_Factory
import im.vector.matrix.android.internal.session.room.RoomSummaryUpdater_Factory
import im.vector.matrix.android.internal.session.room.membership.RoomDisplayNameResolver_Factory
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrossSigningTest : HomeserverTest() {

    @Test
    fun aUserTrustedThroughCrossSigningHasHisSignedDevicesTrusted() {
        // Each E2eTestDevice signs in one new device of that user, with the password "secret".
        val alice = E2eTestDevice(homeserver, "alice")
        val bob = E2eTestDevice(homeserver, "bob")
        awaitCrypto { alice.uploadKeys(); bob.uploadKeys() }

        // Initialising cross-signing needs the user's password. With a wrong one, the call must
        // fail and no keys may be set up.
        val refused = awaitFailure { alice.crossSigningService.initializeCrossSigning(UserPasswordAuth(user = alice.userId, password = "wrong"), it) }
        assertTrue(refused.toString(), refused is Failure)
        await<Unit> { alice.crossSigningService.initializeCrossSigning(UserPasswordAuth(user = alice.userId, password = "secret"), it) }
        await<Unit> { bob.crossSigningService.initializeCrossSigning(UserPasswordAuth(user = bob.userId, password = "secret"), it) }
        // Once her keys are set up, Alice's own identity counts as verified and this device can
        // sign with her keys.
        assertTrue(alice.crossSigningService.isCrossSigningVerified() && alice.crossSigningService.canCrossSign())

        // Bob knows Alice's keys but didn't trust her yet
        awaitCrypto { bob.deviceListManager.downloadKeys(listOf(alice.userId), true) }
        // Having Alice's keys is not trust. Her device stays unverified for Bob until he signs
        // her.
        assertFalse(bob.crossSigningService.checkDeviceTrust(alice.userId, alice.deviceId, null).isCrossSigningVerified())
        // All four dispatchers are IO, so none of the shield task's work is sent to the main
        // dispatcher.
        val shield = DefaultComputeTrustTask_Factory.newInstance(bob.store, bob.userId, MatrixCoroutineDispatchers(Dispatchers.IO, Dispatchers.IO, Dispatchers.IO, Dispatchers.IO))
        // Before Bob trusts Alice, the computed shield for her is Default.
        assertEquals(RoomEncryptionTrustLevel.Default, awaitCrypto { shield.execute(ComputeTrustTask.Params(listOf(alice.userId))) })

        // An encrypted room of Bob's with Alice, whose shield follows the trust
        val sessionRealm = RealmConfiguration.Builder().name("session-${bob.userId}").build()
        Realm.getInstance(sessionRealm).use { realm ->
            realm.executeTransaction { RoomSummaryEntity.getOrCreate(it, "!room").apply { isEncrypted = true; otherMemberIds.add(alice.userId) } }
        }
        val monarchy = Monarchy.Builder().setRealmConfiguration(sessionRealm).build()
        // The summary updater's decryptor lazy throws if it is ever read, so any path that needs
        // decryption here fails the test.
        val shieldTrustUpdater = ShieldTrustUpdater_Factory.newInstance(bob.eventBus, shield, bob.taskExecutor, sessionRealm, RoomSummaryUpdater_Factory.newInstance(bob.userId,
                RoomDisplayNameResolver_Factory.newInstance(RuntimeEnvironment.getApplication(), monarchy, bob.userId),
                RoomAvatarResolver_Factory.newInstance(monarchy, bob.userId), { throw UnsupportedOperationException() }, bob.eventBus, monarchy))
        // The updater has to be running before trustUser, or it would miss the trust change it
        // reacts to.
        shieldTrustUpdater.start()

        // Bob signs Alice's master key: her device, signed by her self-signing key, is trusted
        await<Unit> { bob.crossSigningService.trustUser(alice.userId, it) }
        assertTrue(bob.crossSigningService.isUserTrusted(alice.userId))
        assertTrue(bob.crossSigningService.checkDeviceTrust(alice.userId, alice.deviceId, null).isCrossSigningVerified())
        // The stored copy of Alice's device is marked verified as well, not only the computed
        // trust.
        assertTrue(bob.store.getUserDevice(alice.userId, alice.deviceId)!!.isVerified)
        // The room summary is read from a fresh Realm on each call, so every check sees the latest
        // committed value.
        fun roomShield() = Realm.getInstance(sessionRealm).use { RoomSummaryEntity.where(it, "!room").findFirst()!!.roomEncryptionTrustLevel }
        // The shield changes asynchronously. The loop polls every 5 ms for up to 10 s and idles
        // the Robolectric main looper so work posted there can run. A timeout then fails the
        // assertion below with the level that was reached.
        val deadline = System.currentTimeMillis() + 10_000
        while (roomShield() != RoomEncryptionTrustLevel.Trusted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(RoomEncryptionTrustLevel.Trusted, roomShield())
        // The updater is stopped so the checks that follow don't race with it.
        shieldTrustUpdater.stop()

        // A new device of Alice's that she didn't sign
        val aliceLaptop = E2eTestDevice(homeserver, "alice")
        // The forced download makes Bob fetch Alice's device list again, which now includes the
        // laptop.
        awaitCrypto { aliceLaptop.uploadKeys(); bob.deviceListManager.downloadKeys(listOf(alice.userId), true) }
        assertFalse(bob.crossSigningService.checkDeviceTrust(alice.userId, aliceLaptop.deviceId, null).isCrossSigningVerified())
        // One unsigned device among Alice's devices lowers the shield from Trusted to Warning.
        assertEquals(RoomEncryptionTrustLevel.Warning, awaitCrypto { shield.execute(ComputeTrustTask.Params(listOf(alice.userId))) })
    }
}
