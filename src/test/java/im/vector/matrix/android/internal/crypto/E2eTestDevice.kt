package im.vector.matrix.android.internal.crypto

import android.os.Looper
import homeserver.Homeserver
import homeserver.User
import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForDevicesAction_Factory
import im.vector.matrix.android.internal.crypto.actions.MessageEncrypter_Factory
import im.vector.matrix.android.internal.crypto.algorithms.olm.MXOlmDecryptionFactory_Factory
import im.vector.matrix.android.internal.crypto.algorithms.olm.MXOlmEncryptionFactory_Factory
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForUsersAction_Factory
import im.vector.matrix.android.internal.crypto.api.CryptoApi
import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi
import im.vector.matrix.android.internal.crypto.model.CryptoInfoMapper
import im.vector.matrix.android.internal.crypto.tasks.DefaultClaimOneTimeKeysForUsersDevice_Factory
import im.vector.matrix.android.internal.crypto.tasks.DefaultDownloadKeysForUsers_Factory
import im.vector.matrix.android.internal.crypto.tasks.DefaultInitializeCrossSigningTask_Factory
import im.vector.matrix.android.internal.crypto.tasks.DefaultUploadSignaturesTask_Factory
import im.vector.matrix.android.internal.crypto.tasks.DefaultUploadSigningKeysTask_Factory
import im.vector.matrix.android.internal.crypto.tasks.DefaultSendToDeviceTask_Factory
import im.vector.matrix.android.internal.crypto.tasks.DefaultUploadKeysTask_Factory
import im.vector.matrix.android.internal.crypto.tasks.UploadKeysTask
import im.vector.matrix.android.internal.di.MoshiProvider
import im.vector.matrix.android.internal.network.RetrofitFactory
import im.vector.matrix.android.internal.session.sync.SyncAPI
import im.vector.matrix.android.internal.session.sync.SyncTokenStore_Factory
import im.vector.matrix.android.internal.task.TaskExecutor_Factory
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.internal.util.JsonCanonicalizer
import io.realm.RealmConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.robolectric.Shadows.shadowOf

/**
 * One user signed in on one device of the homeserver stand-in, with the crypto classes built as the session graph builds them.
 */
internal class E2eTestDevice(homeserver: Homeserver, localpart: String) {
    val hsDevice = homeserver.lock.withLockDo {
        val userId = homeserver.userId(localpart)
        homeserver.signIn(homeserver.users.getOrPut(userId) { User(userId, "secret") }, null, "$localpart's phone")
    }
    val credentials = Credentials(userId = hsDevice.user.userId, accessToken = hsDevice.accessToken!!, deviceId = hsDevice.deviceId)
    val userId = credentials.userId
    val deviceId = credentials.deviceId!!

    private val okHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${credentials.accessToken}").build())
    }.build()
    private val retrofit = RetrofitFactory(MoshiProvider.providesMoshi()).create(dagger.Lazy { okHttpClient }, homeserver.baseUrl)
    private val cryptoApi: CryptoApi = retrofit.create(CryptoApi::class.java)
    /** The session's /sync, which brings the to-device events. */
    val syncApi: SyncAPI = retrofit.create(SyncAPI::class.java)
    val roomKeysApi: RoomKeysApi = retrofit.create(RoomKeysApi::class.java)
    val eventBus: EventBus = EventBus.getDefault()

    val store = CryptoModule_ProvidesCryptoStoreFactory.providesCryptoStore(RealmConfiguration.Builder().name("crypto-$userId-$deviceId").build(), credentials)
    val olmDevice = MXOlmDevice_Factory.newInstance(store)
    val myDeviceInfoHolder = MyDeviceInfoHolder_Factory.newInstance(credentials, store, olmDevice)
    val objectSigner = ObjectSigner_Factory.newInstance(credentials, olmDevice)
    val uploadKeysTask = DefaultUploadKeysTask_Factory.newInstance(cryptoApi, eventBus)
    val downloadKeysTask = DefaultDownloadKeysForUsers_Factory.newInstance(cryptoApi, eventBus)
    private val dispatchers = MatrixCoroutineDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main, Dispatchers.IO)
    val deviceListManager = DeviceListManager_Factory.newInstance(store, olmDevice,
            SyncTokenStore_Factory.newInstance(Monarchy.Builder().setRealmConfiguration(RealmConfiguration.Builder().name("session-$userId-$deviceId").build()).build()),
            credentials, downloadKeysTask, dispatchers, TaskExecutor_Factory.newInstance(dispatchers))
    val sendToDeviceTask = DefaultSendToDeviceTask_Factory.newInstance(cryptoApi, eventBus)
    val oneTimeKeysUploader = OneTimeKeysUploader_Factory.newInstance(credentials, olmDevice, objectSigner, uploadKeysTask)
    val ensureOlmSessionsForDevicesAction = EnsureOlmSessionsForDevicesAction_Factory.newInstance(olmDevice, DefaultClaimOneTimeKeysForUsersDevice_Factory.newInstance(cryptoApi, eventBus))
    val olmEncryptionFactory by lazy {
        MXOlmEncryptionFactory_Factory.newInstance(olmDevice, store, messageEncrypter, deviceListManager, dispatchers,
                EnsureOlmSessionsForUsersAction_Factory.newInstance(olmDevice, store, ensureOlmSessionsForDevicesAction))
    }
    val messageEncrypter = MessageEncrypter_Factory.newInstance(userId, deviceId, olmDevice)
    val olmDecryptionFactory = MXOlmDecryptionFactory_Factory.newInstance(olmDevice, userId)
    val initializeCrossSigningTask = DefaultInitializeCrossSigningTask_Factory.newInstance(userId, olmDevice, dagger.Lazy { myDeviceInfoHolder },
            DefaultUploadSigningKeysTask_Factory.newInstance(cryptoApi, eventBus), DefaultUploadSignaturesTask_Factory.newInstance(cryptoApi, eventBus))

    /** Publishes this device's keys, signed, and its one-time keys. */
    suspend fun uploadKeys() {
        val myDevice = myDeviceInfoHolder.myDevice
        val signatures = objectSigner.signObject(JsonCanonicalizer.getCanonicalJson(myDevice.signalableJSONDictionary()))
        uploadKeysTask.execute(UploadKeysTask.Params(CryptoInfoMapper.map(myDevice.copy(signatures = signatures)), null, deviceId))
        oneTimeKeysUploader.maybeUploadOneTimeKeys()
    }
}

/**
 * Runs [block] off the main thread: the library's calls answer on the main looper, which this idles until [block] ends.
 */
internal fun <T> awaitCrypto(block: suspend CoroutineScope.() -> T): T {
    val deferred = GlobalScope.async(Dispatchers.IO, block = block)
    val deadline = System.currentTimeMillis() + 20_000
    while (!deferred.isCompleted && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return if (deferred.isCompleted) runBlocking { deferred.await() } else throw AssertionError("no answer within 20 s")
}

private fun <T> java.util.concurrent.locks.Lock.withLockDo(block: () -> T): T {
    lock()
    try {
        return block()
    } finally {
        unlock()
    }
}
