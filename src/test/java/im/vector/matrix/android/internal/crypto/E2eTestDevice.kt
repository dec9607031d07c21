/*
 * Builds, for tests, one signed-in device of a user on the test homeserver, with the library's
 * crypto classes wired by hand through their factories' newInstance. Properties are built in
 * declaration order. Classes that refer to ones declared later, or to each other, are lazy, so
 * they are built on first use. Tests publish keys with uploadKeys and pull to-device and room
 * events with syncToDevice, which hands them to the crypto and verification services. Gossip and
 * verification workers run on a WorkManager shared by all devices; each device registers under its
 * session id the first time it needs that WorkManager, and the worker factory uses that id to
 * inject the right device's members. awaitCrypto runs suspending work off the main thread and
 * idles the Robolectric main looper until the work ends.
 */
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
import im.vector.matrix.android.internal.crypto.actions.MegolmSessionDataImporter_Factory
import im.vector.matrix.android.internal.crypto.algorithms.megolm.MXMegolmDecryptionFactory_Factory
import im.vector.matrix.android.internal.crypto.crosssigning.DefaultCrossSigningService_Factory
import im.vector.matrix.android.internal.crypto.keysbackup.DefaultKeysBackupService_Factory
import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.*
import im.vector.matrix.android.internal.di.WorkManagerProvider
import android.content.Context
import java.util.concurrent.Executors
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import im.vector.matrix.android.api.crypto.MXCryptoConfig
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.internal.crypto.algorithms.megolm.MXMegolmEncryptionFactory_Factory
import im.vector.matrix.android.internal.crypto.repository.WarnOnUnknownDeviceRepository_Factory
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.sync.model.SyncResponse
import im.vector.matrix.android.internal.worker.WorkerParamsFactory
import org.robolectric.RuntimeEnvironment
import im.vector.matrix.android.internal.crypto.model.CryptoInfoMapper
import im.vector.matrix.android.internal.crypto.tasks.DefaultClaimOneTimeKeysForUsersDevice_Factory
import im.vector.matrix.android.internal.crypto.tasks.DefaultDeleteDeviceTask_Factory
import im.vector.matrix.android.internal.crypto.tasks.DefaultDeleteDeviceWithUserPasswordTask_Factory
import im.vector.matrix.android.internal.crypto.tasks.DefaultGetDeviceInfoTask_Factory
import im.vector.matrix.android.internal.crypto.tasks.DefaultGetDevicesTask_Factory
import im.vector.matrix.android.internal.crypto.tasks.DefaultSetDeviceNameTask_Factory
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
import im.vector.matrix.android.internal.crypto.actions.SetDeviceVerificationAction_Factory
import im.vector.matrix.android.internal.crypto.verification.DefaultVerificationService_Factory
import im.vector.matrix.android.internal.crypto.verification.VerificationTransportRoomMessageFactory_Factory
import im.vector.matrix.android.internal.crypto.verification.VerificationTransportToDeviceFactory_Factory
import im.vector.matrix.android.internal.database.mapper.ReadReceiptsSummaryMapper_Factory
import im.vector.matrix.android.internal.database.mapper.TimelineEventMapper_Factory
import im.vector.matrix.android.internal.session.room.RoomAvatarResolver_Factory
import im.vector.matrix.android.internal.session.room.RoomModule
import im.vector.matrix.android.internal.session.room.RoomSummaryUpdater_Factory
import im.vector.matrix.android.internal.session.room.membership.RoomDisplayNameResolver_Factory
import im.vector.matrix.android.internal.session.room.noCrypto
import im.vector.matrix.android.internal.session.room.send.LocalEchoEventFactory
import im.vector.matrix.android.internal.session.room.send.LocalEchoUpdater_Factory
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.crypto.tasks.DefaultEncryptEventTask_Factory
import im.vector.matrix.android.internal.crypto.tasks.DefaultRoomVerificationUpdateTask_Factory
import im.vector.matrix.android.internal.crypto.tasks.DefaultSendVerificationMessageTask_Factory
import im.vector.matrix.android.internal.crypto.tasks.RoomVerificationUpdateTask
import im.vector.matrix.android.internal.crypto.verification.SendVerificationMessageWorker
import im.vector.matrix.android.internal.crypto.verification.SendVerificationMessageWorker_MembersInjector
import im.vector.matrix.android.internal.session.room.send.LocalEchoEventFactory_Factory
import im.vector.matrix.android.internal.session.room.send.LocalEchoRepository_Factory
import im.vector.matrix.android.internal.session.room.send.MarkdownParser_Factory
import im.vector.matrix.android.internal.session.room.send.pills.MentionLinkSpecComparator_Factory
import im.vector.matrix.android.internal.session.room.send.pills.TextPillsUtils_Factory
import im.vector.matrix.android.internal.session.room.timeline.TimelineEventDecryptor_Factory
import im.vector.matrix.android.internal.util.StringProvider
import im.vector.matrix.android.internal.session.room.membership.LoadRoomMembersTask
import org.matrix.olm.OlmManager
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.internal.session.sync.SyncTokenStore_Factory
import im.vector.matrix.android.internal.task.TaskExecutor_Factory
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.internal.util.JsonCanonicalizer
import io.realm.RealmConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.robolectric.Shadows.shadowOf

/**
 * One user signed in on one device of the homeserver stand-in, with the crypto classes built as the session graph builds them.
 */
internal class E2eTestDevice(homeserver: Homeserver, localpart: String) {
    /**
     * Under the homeserver's lock, this reuses or creates the user with the password "secret" and
     * signs in a new device. Two instances with the same localpart are therefore two devices of
     * one user.
     */
    val hsDevice = homeserver.lock.withLockDo {
        val userId = homeserver.userId(localpart)
        homeserver.signIn(homeserver.users.getOrPut(userId) { User(userId, "secret") }, null, "$localpart's phone")
    }
    /**
     * This throws if the sign-in gave no access token.
     */
    val credentials = Credentials(userId = hsDevice.user.userId, accessToken = hsDevice.accessToken!!, deviceId = hsDevice.deviceId)
    val userId = credentials.userId
    val deviceId = credentials.deviceId!!

    /**
     * Every request of this device carries its own access token as a Bearer header.
     */
    private val okHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${credentials.accessToken}").build())
    }.build()
    private val retrofit = RetrofitFactory(MoshiProvider.providesMoshi()).create(dagger.Lazy { okHttpClient }, homeserver.baseUrl)
    private val cryptoApi: CryptoApi = retrofit.create(CryptoApi::class.java)
    /** The session's /sync, which brings the to-device events. */
    val syncApi: SyncAPI = retrofit.create(SyncAPI::class.java)
    val roomKeysApi: RoomKeysApi = retrofit.create(RoomKeysApi::class.java)
    /**
     * The default EventBus is process-wide, so every device in a test posts to the same bus.
     */
    val eventBus: EventBus = EventBus.getDefault()
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The Realm is named after both the user and the device, so two devices of one user keep
     * separate crypto stores.
     */
    val store = CryptoModule_ProvidesCryptoStoreFactory.providesCryptoStore(RealmConfiguration.Builder().name("crypto-$userId-$deviceId").build(), credentials)
    val olmDevice = MXOlmDevice_Factory.newInstance(store)
    val myDeviceInfoHolder = MyDeviceInfoHolder_Factory.newInstance(credentials, store, olmDevice)
    val objectSigner = ObjectSigner_Factory.newInstance(credentials, olmDevice)
    val uploadKeysTask = DefaultUploadKeysTask_Factory.newInstance(cryptoApi, eventBus)
    val downloadKeysTask = DefaultDownloadKeysForUsers_Factory.newInstance(cryptoApi, eventBus)
    /** As the library's graph gives them: one thread for crypto, which handles a sync's verification events in order. */
    val dispatchers = MatrixCoroutineDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main, Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    val taskExecutor = TaskExecutor_Factory.newInstance(dispatchers)
    /** The store of the device's session: rooms, events, sync token. */
    private val sessionRealmConfiguration = RealmConfiguration.Builder().name("session-$userId-$deviceId").build()
    private val sessionMonarchy = Monarchy.Builder().setRealmConfiguration(sessionRealmConfiguration).build()
    val deviceListManager = DeviceListManager_Factory.newInstance(store, olmDevice,
            SyncTokenStore_Factory.newInstance(sessionMonarchy),
            credentials, downloadKeysTask, dispatchers, taskExecutor)
    val sendToDeviceTask = DefaultSendToDeviceTask_Factory.newInstance(cryptoApi, eventBus)
    val oneTimeKeysUploader = OneTimeKeysUploader_Factory.newInstance(credentials, olmDevice, objectSigner, uploadKeysTask)
    val ensureOlmSessionsForDevicesAction = EnsureOlmSessionsForDevicesAction_Factory.newInstance(olmDevice, DefaultClaimOneTimeKeysForUsersDevice_Factory.newInstance(cryptoApi, eventBus))
    /**
     * This is lazy because messageEncrypter is declared below it. An eager read here would see
     * that property before it is initialised.
     */
    val olmEncryptionFactory by lazy {
        MXOlmEncryptionFactory_Factory.newInstance(olmDevice, store, messageEncrypter, deviceListManager, dispatchers,
                EnsureOlmSessionsForUsersAction_Factory.newInstance(olmDevice, store, ensureOlmSessionsForDevicesAction))
    }
    val messageEncrypter = MessageEncrypter_Factory.newInstance(userId, deviceId, olmDevice)
    val olmDecryptionFactory = MXOlmDecryptionFactory_Factory.newInstance(olmDevice, userId)
    val initializeCrossSigningTask = DefaultInitializeCrossSigningTask_Factory.newInstance(userId, olmDevice, dagger.Lazy { myDeviceInfoHolder },
            DefaultUploadSigningKeysTask_Factory.newInstance(cryptoApi, eventBus), DefaultUploadSignaturesTask_Factory.newInstance(cryptoApi, eventBus))
    /**
     * The id "user|device" keys devicesBySession and the WorkManagerProvider, and workers carry it
     * in their input data.
     */
    val sessionId = "$userId|$deviceId"
    /**
     * The first read sets up the shared WorkManager and registers this device, so that from then
     * on workers can look it up by its session id.
     */
    private val gossipingWorkManager by lazy {
        initWorkManager(context)
        devicesBySession[sessionId] = this
        GossipingWorkManager_Factory.newInstance(WorkManagerProvider(context, sessionId))
    }
    /**
     * Gossip requests go out through the shared WorkManager. Reading this property registers the
     * device on the way.
     */
    val outgoingGossipingRequestManager by lazy {
        OutgoingGossipingRequestManager_Factory.newInstance(sessionId, store, dispatchers, GlobalScope, gossipingWorkManager)
    }
    val roomEncryptorsStore = RoomEncryptorsStore_Factory.newInstance()
    val incomingGossipingRequestManager by lazy {
        IncomingGossipingRequestManager_Factory.newInstance(sessionId, credentials, store, MXCryptoConfig(), gossipingWorkManager,
                roomEncryptorsStore, roomDecryptorProvider, dispatchers, GlobalScope)
    }
    val warnOnUnknownDeviceRepository = WarnOnUnknownDeviceRepository_Factory.newInstance()
    val getDevicesTask = DefaultGetDevicesTask_Factory.newInstance(cryptoApi, eventBus)
    val getDeviceInfoTask = DefaultGetDeviceInfoTask_Factory.newInstance(cryptoApi, eventBus)
    val setDeviceNameTask = DefaultSetDeviceNameTask_Factory.newInstance(cryptoApi, eventBus)
    val deleteDeviceTask = DefaultDeleteDeviceTask_Factory.newInstance(cryptoApi, eventBus)
    val deleteDeviceWithUserPasswordTask = DefaultDeleteDeviceWithUserPasswordTask_Factory.newInstance(cryptoApi, userId, eventBus)
    /**
     * This is lazy because keysBackupService is declared later and is itself lazy.
     */
    val megolmEncryptionFactory by lazy {
        MXMegolmEncryptionFactory_Factory.newInstance(olmDevice, keysBackupService, store, deviceListManager, ensureOlmSessionsForDevicesAction,
                credentials, sendToDeviceTask, messageEncrypter, warnOnUnknownDeviceRepository)
    }
    /**
     * This is lazy because the megolm decryption factory needs outgoingGossipingRequestManager,
     * which is lazy.
     */
    val roomDecryptorProvider by lazy {
        RoomDecryptorProvider_Factory.newInstance(olmDecryptionFactory, MXMegolmDecryptionFactory_Factory.newInstance(userId, olmDevice, deviceListManager,
                outgoingGossipingRequestManager, messageEncrypter, ensureOlmSessionsForDevicesAction, store, sendToDeviceTask, dispatchers, GlobalScope))
    }
    /**
     * This is lazy because its importer needs roomDecryptorProvider and
     * outgoingGossipingRequestManager.
     */
    val keysBackupService by lazy {
        DefaultKeysBackupService_Factory.newInstance(userId, credentials, store, olmDevice, objectSigner,
                MegolmSessionDataImporter_Factory.newInstance(olmDevice, roomDecryptorProvider, outgoingGossipingRequestManager, store),
                DefaultCreateKeysBackupVersionTask_Factory.newInstance(roomKeysApi, eventBus), DefaultDeleteBackupTask_Factory.newInstance(roomKeysApi, eventBus),
                DefaultDeleteRoomSessionDataTask_Factory.newInstance(roomKeysApi, eventBus), DefaultDeleteRoomSessionsDataTask_Factory.newInstance(roomKeysApi, eventBus),
                DefaultDeleteSessionsDataTask_Factory.newInstance(roomKeysApi, eventBus), DefaultGetKeysBackupLastVersionTask_Factory.newInstance(roomKeysApi, eventBus),
                DefaultGetKeysBackupVersionTask_Factory.newInstance(roomKeysApi, eventBus), DefaultGetRoomSessionDataTask_Factory.newInstance(roomKeysApi, eventBus),
                DefaultGetRoomSessionsDataTask_Factory.newInstance(roomKeysApi, eventBus), DefaultGetSessionsDataTask_Factory.newInstance(roomKeysApi, eventBus),
                DefaultStoreRoomSessionDataTask_Factory.newInstance(roomKeysApi, eventBus), DefaultStoreRoomSessionsDataTask_Factory.newInstance(roomKeysApi, eventBus),
                DefaultStoreSessionsDataTask_Factory.newInstance(roomKeysApi, eventBus), DefaultUpdateKeysBackupVersionTask_Factory.newInstance(roomKeysApi, eventBus),
                taskExecutor, dispatchers, GlobalScope)
    }
    val crossSigningService by lazy {
        DefaultCrossSigningService_Factory.newInstance(userId, store, deviceListManager, initializeCrossSigningTask,
                DefaultUploadSignaturesTask_Factory.newInstance(cryptoApi, eventBus), taskExecutor, dispatchers, GlobalScope, eventBus)
    }

    /** The local echoes of the events that the device sends to rooms, as the session graph builds them. */
    private fun localEchoEventFactory(): LocalEchoEventFactory {
        // The updater's decryptor is built only if it is ever read, and then with noCrypto.
        val roomSummaryUpdater = RoomSummaryUpdater_Factory.newInstance(userId, RoomDisplayNameResolver_Factory.newInstance(context, sessionMonarchy, userId),
                RoomAvatarResolver_Factory.newInstance(sessionMonarchy, userId),
                dagger.Lazy { TimelineEventDecryptor_Factory.newInstance(sessionRealmConfiguration, noCrypto) }, eventBus, sessionMonarchy)
        val localEchoRepository = LocalEchoRepository_Factory.newInstance(sessionMonarchy, roomSummaryUpdater, eventBus,
                TimelineEventMapper_Factory.newInstance(ReadReceiptsSummaryMapper_Factory.newInstance(sessionRealmConfiguration)))
        val markdownParser = MarkdownParser_Factory.newInstance(RoomModule.providesParser(), RoomModule.providesHtmlRenderer(),
                RoomModule.providesTextContentRenderer())
        // This is called each time the verification service is built, which happens at most once
        // per device because the service is lazy.
        return LocalEchoEventFactory_Factory.newInstance(context, userId, StringProvider(context.resources), markdownParser,
                TextPillsUtils_Factory.newInstance(MentionLinkSpecComparator_Factory.newInstance()), taskExecutor, localEchoRepository)
    }

    /** The verification service, with its to-device and room transports. */
    private val verificationServiceLazy = lazy {
        // Reading gossipingWorkManager here sets up the WorkManager and registers this device
        // before any verification message worker can run.
        val workManagerProvider = gossipingWorkManager.workManagerProvider
        DefaultVerificationService_Factory.newInstance(userId, deviceId, store, outgoingGossipingRequestManager, incomingGossipingRequestManager,
                dagger.Lazy { myDeviceInfoHolder }, deviceListManager, SetDeviceVerificationAction_Factory.newInstance(store, userId, keysBackupService),
                dispatchers, VerificationTransportRoomMessageFactory_Factory.newInstance(workManagerProvider, StringProvider(context.resources),
                sessionId, userId, deviceId, localEchoEventFactory(), taskExecutor),
                VerificationTransportToDeviceFactory_Factory.newInstance(sendToDeviceTask, deviceId, taskExecutor), crossSigningService, GlobalScope, taskExecutor)
    }
    /**
     * The lazy is kept in its own property so that syncToDevice can check isInitialized without
     * building the service.
     */
    val verificationService by verificationServiceLazy
    val roomAPI: RoomAPI = retrofit.create(RoomAPI::class.java)

    /** What the session graph gives a [SendVerificationMessageWorker] of this device. */
    fun inject(worker: SendVerificationMessageWorker) {
        val localEchoUpdater = LocalEchoUpdater_Factory.newInstance(sessionMonarchy)
        // Each time the injector asks for a send task, the first lambda builds a new one, and
        // every such task shares one LocalEchoUpdater. The second lambda gives noCrypto.
        SendVerificationMessageWorker_MembersInjector.create({
            DefaultSendVerificationMessageTask_Factory.newInstance(localEchoUpdater, DefaultEncryptEventTask_Factory.newInstance(localEchoUpdater), roomAPI, eventBus)
        }, { noCrypto }).injectMembers(worker)
    }

    // These tests encrypt through the room's encryptor with the members given: no members are fetched
    private val noRoomMembersToLoad = object : LoadRoomMembersTask {
        // This returns at once and loads no members.
        override suspend fun execute(params: LoadRoomMembersTask.Params) = Unit
    }

    /** The session's crypto service, which the sync hands the to-device events to. */
    val cryptoService by lazy {
        // The first read builds the verification, cross-signing, backup and gossip services
        // through their lazies.
        DefaultCryptoService_Factory.newInstance(OlmManager(), userId, deviceId, dagger.Lazy { myDeviceInfoHolder }, store, roomEncryptorsStore,
                olmDevice, MXCryptoConfig(), deviceListManager, keysBackupService, objectSigner, oneTimeKeysUploader, roomDecryptorProvider,
                verificationService, crossSigningService, incomingGossipingRequestManager, outgoingGossipingRequestManager,
                SetDeviceVerificationAction_Factory.newInstance(store, userId, keysBackupService),
                MegolmSessionDataImporter_Factory.newInstance(olmDevice, roomDecryptorProvider, outgoingGossipingRequestManager, store),
                warnOnUnknownDeviceRepository, megolmEncryptionFactory, olmEncryptionFactory, deleteDeviceTask, deleteDeviceWithUserPasswordTask,
                getDevicesTask, getDeviceInfoTask, setDeviceNameTask, uploadKeysTask,
                noRoomMembersToLoad, sessionMonarchy, dispatchers, taskExecutor, GlobalScope,
                ensureOlmSessionsForDevicesAction, sendToDeviceTask, messageEncrypter)
    }

    /** Publishes this device's keys, signed, and its one-time keys. */
    suspend fun uploadKeys() {
        val myDevice = myDeviceInfoHolder.myDevice
        // The signature covers the canonical JSON of the device's signable fields, which is what
        // other devices recompute to check it.
        val signatures = objectSigner.signObject(JsonCanonicalizer.getCanonicalJson(myDevice.signalableJSONDictionary()))
        // The device keys are uploaded with their signatures attached; the null passed here means
        // no one-time keys go up with this upload.
        uploadKeysTask.execute(UploadKeysTask.Params(CryptoInfoMapper.map(myDevice.copy(signatures = signatures)), null, deviceId))
        // One-time keys go up in a separate step after the device keys.
        oneTimeKeysUploader.maybeUploadOneTimeKeys()
    }

    /**
     * This is null until the first sync, so that first request has no since and gets an initial
     * sync.
     */
    private var syncToken: String? = null

    /**
     * Syncs (waiting up to [timeout] ms for something new) and hands the to-device events to the crypto and verification
     * services, then the end of the sync to the crypto service, as the session's sync does.
     */
    suspend fun syncToDevice(timeout: Long = 0) {
        val sync = executeRequest<SyncResponse> {
            // For example, the first call sends only timeout=0; later calls send timeout=0 and
            // since=<last nextBatch>.
            apiCall = syncApi.sync(listOfNotNull("timeout" to timeout.toString(), syncToken?.let { "since" to it }).toMap())
        }
        // The token is saved before the events are handled, so the next call continues after this
        // batch even if handling throws.
        syncToken = sync.nextBatch
        // Each to-device event goes first to the crypto service and then to the verification
        // service, in the order the sync lists them.
        sync.toDevice?.events.orEmpty().forEach { event ->
            cryptoService.onToDeviceEvent(event)
            verificationService.onToDeviceEvent(event)
        }
        // The end of the sync is reported only after all of its to-device events have been handed
        // on.
        cryptoService.onSyncCompleted(sync)
        // If no test has read the verification service yet, room events are not checked for
        // verification, and the sync does not build the service.
        if (verificationServiceLazy.isInitialized()) {
            // The rooms' new events, as the verification message observer hands them on
            val events = sync.rooms?.join.orEmpty().flatMap { (roomId, room) -> room.timeline?.events.orEmpty().map { it.copy(roomId = roomId) } }
            DefaultRoomVerificationUpdateTask_Factory.newInstance(userId, deviceId, noCrypto)
                    .execute(RoomVerificationUpdateTask.Params(events, verificationService, noCrypto))
        }
    }
}

/**
 * This maps a session id to its device. An entry is added when a device first reads
 * gossipingWorkManager, and the worker factory reads entries from it.
 */
private val devicesBySession = HashMap<String, E2eTestDevice>()
/**
 * This holds the context the current WorkManager was set up for.
 */
private var workManagerContext: Context? = null

/**
 * The WorkManager of the tests: works run at once, one at a time on a background thread. A gossiping worker gets the
 * members of the device that it works for through its injector, as the session graph of that device would inject it.
 */
private fun initWorkManager(context: Context) = synchronized(devicesBySession) {
    // For the same context, the existing WorkManager is kept. A different context, such as a new
    // test's application, gets a new one.
    if (workManagerContext === context) return
    workManagerContext = context
    val factory = object : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
            // For each known worker class, this builds the job that sends the worker's request.
            // Any other class name returns null.
            val job: suspend () -> ListenableWorker.Result = when (workerClassName) {
                SendGossipRequestWorker::class.java.name -> {
                    // The !! fails if the input data holds no params.
                    val params = WorkerParamsFactory.fromData<SendGossipRequestWorker.Params>(workerParameters.inputData)!!
                    // getValue throws if no device has registered under the worker's session id.
                    val device = devicesBySession.getValue(params.sessionId)
                    val worker = SendGossipRequestWorker(appContext, workerParameters)
                    SendGossipRequestWorker_MembersInjector.create({ device.sendToDeviceTask }, { device.store }, { device.eventBus }, { device.credentials })
                            .injectMembers(worker)
                    suspend { worker.send(params) }
                }
                CancelGossipRequestWorker::class.java.name -> {
                    val params = WorkerParamsFactory.fromData<CancelGossipRequestWorker.Params>(workerParameters.inputData)!!
                    val device = devicesBySession.getValue(params.sessionId)
                    val worker = CancelGossipRequestWorker(appContext, workerParameters)
                    CancelGossipRequestWorker_MembersInjector.create({ device.sendToDeviceTask }, { device.store }, { device.eventBus }, { device.credentials })
                            .injectMembers(worker)
                    suspend { worker.send(params) }
                }
                SendVerificationMessageWorker::class.java.name -> {
                    val params = WorkerParamsFactory.fromData<SendVerificationMessageWorker.Params>(workerParameters.inputData)!!
                    val worker = SendVerificationMessageWorker(appContext, workerParameters)
                    devicesBySession.getValue(params.sessionId).inject(worker)
                    suspend { worker.send(params) }
                }
                else -> return null
            }
            // The job is wrapped in a plain Worker whose doWork blocks until the job finishes, so
            // each work item ends only when its send does.
            return object : Worker(appContext, workerParameters) {
                override fun doWork() = runBlocking { job() }
            }
        }
    }
    // A single-thread executor runs the works one at a time, in the order they are queued.
    val configuration = Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).setWorkerFactory(factory).build()
    // The task executor runs WorkManager's internal tasks directly on the calling thread.
    // setDelegate makes this instance the one the WorkManager singleton returns.
    WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor { it.run() }, true))
}

/**
 * Runs [block] off the main thread: the library's calls answer on the main looper, which this idles until [block] ends.
 */
internal fun <T> awaitCrypto(block: suspend CoroutineScope.() -> T): T {
    // The block runs on IO so that the main looper stays free to be idled here.
    val deferred = GlobalScope.async(Dispatchers.IO, block = block)
    // The loop polls every 5 ms for up to 20 s and idles the main looper so that answers posted to
    // it are delivered.
    val deadline = System.currentTimeMillis() + 20_000
    while (!deferred.isCompleted && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    // For a completed block, await returns its result or rethrows its exception. If the block is
    // still running, it is left running and the AssertionError is thrown.
    return if (deferred.isCompleted) runBlocking { deferred.await() } else throw AssertionError("no answer within 20 s")
}

/**
 * The lock is released in finally, so an exception from block doesn't leave it held.
 */
private fun <T> java.util.concurrent.locks.Lock.withLockDo(block: () -> T): T {
    lock()
    try {
        return block()
    } finally {
        unlock()
    }
}
