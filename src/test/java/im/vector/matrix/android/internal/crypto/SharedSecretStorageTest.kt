/*
 * Checks against the test homeserver that a secret stored in shared secret storage under a
 * generated recovery key stays encrypted in the user's account data, and can be read back only
 * with that key. The account data service is wired by hand from the harness's Retrofit, Monarchy
 * and task executor. The storage service is built on top of it, so its reads and writes go through
 * the same account data store that the sync handler fills. Each step awaits its callback and then
 * polls that store, because the next step reads what the previous one wrote.
 */
package im.vector.matrix.android.internal.crypto

import im.vector.matrix.android.api.session.securestorage.SsssKeyCreationInfo
import im.vector.matrix.android.api.session.securestorage.SsssKeySpec
import im.vector.matrix.android.internal.crypto.secrets.DefaultSharedSecretStorageService_Factory
import im.vector.matrix.android.internal.database.mapper.AccountDataMapper
import im.vector.matrix.android.internal.session.HomeserverTest
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.awaitFailure
import im.vector.matrix.android.internal.session.sync.UserAccountDataSyncHandler
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataDataSource_Factory
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataModule
import im.vector.matrix.android.internal.session.user.accountdata.DefaultAccountDataService_Factory
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask_Factory
import im.vector.matrix.android.internal.session.user.accountdata.DirectChatsHelper
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.withLock

@RunWith(RobolectricTestRunner::class)
class SharedSecretStorageTest : HomeserverTest() {

    @Test
    fun aSecretStoredWithTheRecoveryKeyIsReadBackWithItOnly() {
        val s = SessionHarness(homeserver, "alice", "secret")
        val updateTask = DefaultUpdateUserAccountDataTask_Factory.newInstance(AccountDataModule.providesAccountDataAPI(s.retrofit), s.userId, s.eventBus)
        val accountData = DefaultAccountDataService_Factory.newInstance(s.monarchy, updateTask,
                UserAccountDataSyncHandler(s.monarchy, s.userId, DirectChatsHelper(s.realmConfiguration), updateTask),
                AccountDataDataSource_Factory.newInstance(s.monarchy, AccountDataMapper(s.matrixComponent.moshi())), s.taskExecutor)
        val storage = DefaultSharedSecretStorageService_Factory.newInstance(s.userId, accountData,
                E2eTestDevice(homeserver, "alice").outgoingGossipingRequestManager, s.matrixComponent.matrixCoroutineDispatchers(), GlobalScope)
        // The account data are stored here just after the server took them
        fun waitFor(type: String) {
            // Polls every 10 ms for up to 10 s and returns quietly on timeout, so a missing event
            // shows up only in a later call or assertion.
            val deadline = System.currentTimeMillis() + 10_000
            while (accountData.getAccountDataEvent(type) == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        }

        // Key generation also writes the key's description to account data, which the next line
        // waits for.
        val key = await<SsssKeyCreationInfo> { storage.generateKey("key1", "Recovery", it) }
        waitFor("m.secret_storage.key.key1")
        await<Unit> { storage.setDefaultKey("key1", it) }
        // The spec is rebuilt from the recovery key text that generateKey returned, so the later
        // read uses only what a user would keep; the !! fails the test if the text does not parse.
        val keySpec = SsssKeySpec.fromRecoveryKey(key.recoveryKey)!!
        await<Unit> { storage.storeSecret("m.cross_signing.master", "bWFzdGVyIGtleQ", mapOf("key1" to keySpec), it) }
        waitFor("m.cross_signing.master")
        waitFor("m.secret_storage.default_key")

        homeserver.lock.withLock {
            // The homeserver's own copy is read under its lock, and it must not hold the secret
            // string in the clear.
            assertFalse(homeserver.users.getValue(s.userId).accountData["m.cross_signing.master"].toString().contains("bWFzdGVyIGtleQ"))
        }
        // A key of the right length that is not key1's must be refused through the callback with
        // an IllegalArgumentException whose message starts with "Wrong key"; the failure's text
        // becomes the assertion message.
        val refused = awaitFailure { storage.getSecret("m.cross_signing.master", null, SsssKeySpec(ByteArray(32)), it) }
        assertTrue(refused.toString(), refused is IllegalArgumentException && refused.message!!.startsWith("Wrong key"))
        // With the spec from the recovery key, the same call gives back the original string.
        assertEquals("bWFzdGVyIGtleQ", await<String> { storage.getSecret("m.cross_signing.master", null, keySpec, it) })
    }
}
