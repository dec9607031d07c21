/*
 * Builds a room's timeline, send and relation services by hand, wired as the session graph wires
 * them, along with the work manager their workers run on. It also provides waiting helpers that
 * run the Robolectric main looper. `noCrypto` treats every room as unencrypted and fails on any
 * other crypto call. Workers get their members from a proxy `SessionComponent` that is put into
 * the `SessionManager`'s private map by reflection, under the session id. `workManager` caches one
 * provider per session, so that registration happens only on the first call. `eventually` and
 * `awaitEvents` poll with a 10-second deadline.
 */
package im.vector.matrix.android.internal.session.room

import android.os.Looper
import homeserver.Homeserver
import homeserver.roomData
import im.vector.matrix.android.api.Matrix
import im.vector.matrix.android.api.MatrixConfiguration
import im.vector.matrix.android.api.session.crypto.CryptoService
import im.vector.matrix.android.api.session.room.model.relation.RelationService
import im.vector.matrix.android.api.session.room.send.SendService
import im.vector.matrix.android.api.session.room.timeline.Timeline
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.matrix.android.api.session.room.timeline.TimelineService
import im.vector.matrix.android.internal.SessionManager
import im.vector.matrix.android.internal.database.mapper.ReadReceiptsSummaryMapper_Factory
import im.vector.matrix.android.internal.database.mapper.TimelineEventMapper_Factory
import im.vector.matrix.android.internal.di.WorkManagerProvider
import im.vector.matrix.android.internal.di.WorkManagerProvider_Factory
import im.vector.matrix.android.internal.network.AccessTokenInterceptor
import im.vector.matrix.android.internal.network.token.HomeserverAccessTokenProvider
import im.vector.matrix.android.internal.session.SessionComponent
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.content.DefaultContentUploadStateTracker_Factory
import im.vector.matrix.android.internal.session.content.DefaultContentUrlResolver_Factory
import im.vector.matrix.android.internal.session.content.FileUploader_Factory
import im.vector.matrix.android.internal.session.content.UploadContentWorker
import im.vector.matrix.android.internal.session.content.UploadContentWorker_MembersInjector
import im.vector.matrix.android.internal.session.filter.DefaultFilterRepository_Factory
import im.vector.matrix.android.internal.session.room.relation.DefaultFetchEditHistoryTask_Factory
import im.vector.matrix.android.internal.session.room.relation.DefaultFindReactionEventForUndoTask_Factory
import im.vector.matrix.android.internal.session.room.relation.DefaultRelationService_AssistedFactory
import im.vector.matrix.android.internal.session.room.relation.SendRelationWorker
import im.vector.matrix.android.internal.session.room.relation.SendRelationWorker_MembersInjector
import im.vector.matrix.android.internal.session.room.send.DefaultSendService_AssistedFactory
import im.vector.matrix.android.internal.session.room.send.EncryptEventWorker
import im.vector.matrix.android.internal.session.room.send.EncryptEventWorker_MembersInjector
import im.vector.matrix.android.internal.session.room.send.LocalEchoEventFactory
import im.vector.matrix.android.internal.session.room.send.LocalEchoEventFactory_Factory
import im.vector.matrix.android.internal.session.room.send.LocalEchoRepository
import im.vector.matrix.android.internal.session.room.send.LocalEchoRepository_Factory
import im.vector.matrix.android.internal.session.room.send.LocalEchoUpdater_Factory
import im.vector.matrix.android.internal.session.room.send.MarkdownParser_Factory
import im.vector.matrix.android.internal.session.room.send.MultipleEventSendingDispatcherWorker
import im.vector.matrix.android.internal.session.room.send.MultipleEventSendingDispatcherWorker_MembersInjector
import im.vector.matrix.android.internal.session.room.send.RedactEventWorker
import im.vector.matrix.android.internal.session.room.send.RedactEventWorker_MembersInjector
import im.vector.matrix.android.internal.session.room.send.SendEventWorker
import im.vector.matrix.android.internal.session.room.send.SendEventWorker_MembersInjector
import im.vector.matrix.android.internal.session.room.send.pills.MentionLinkSpecComparator_Factory
import im.vector.matrix.android.internal.session.room.send.pills.TextPillsUtils_Factory
import im.vector.matrix.android.internal.session.room.timeline.DefaultFetchNextTokenAndPaginateTask_Factory
import im.vector.matrix.android.internal.session.room.timeline.DefaultGetContextOfEventTask_Factory
import im.vector.matrix.android.internal.session.room.timeline.DefaultPaginationTask_Factory
import im.vector.matrix.android.internal.session.room.timeline.DefaultTimelineService_AssistedFactory
import im.vector.matrix.android.internal.session.room.timeline.TimelineEventDecryptor_Factory
import im.vector.matrix.android.internal.session.room.timeline.TimelineSendEventWorkCommon_Factory
import im.vector.matrix.android.internal.session.room.timeline.TokenChunkEventPersistor_Factory
import im.vector.matrix.android.internal.session.initWorkManager
import im.vector.matrix.android.internal.util.StringProvider_Factory
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.util.WeakHashMap
import kotlin.concurrent.withLock

/** A crypto service for rooms that aren't encrypted: no room is encrypted, any other call fails the test. */
internal val noCrypto = Proxy.newProxyInstance(CryptoService::class.java.classLoader, arrayOf(CryptoService::class.java)) { _, method, _ ->
    if (method.name == "isRoomEncrypted") false else throw AssertionError("unexpected crypto call ${method.name}")
} as CryptoService

/**
 * Each access builds a new mapper over the harness's Realm configuration.
 */
internal val SessionHarness.timelineEventMapper get() = TimelineEventMapper_Factory.newInstance(ReadReceiptsSummaryMapper_Factory.newInstance(realmConfiguration))

/** The room's timeline service, built as the session graph builds it. */
internal fun SessionHarness.timelineService(roomId: String, cryptoService: CryptoService = noCrypto): TimelineService {
    // The filter repository and persistor are shared by the pagination task and the context task.
    val filterRepository = DefaultFilterRepository_Factory.newInstance(monarchy)
    val persistor = TokenChunkEventPersistor_Factory.newInstance(monarchy)
    // The same pagination task is given to the service and to the next-token task.
    val paginationTask = DefaultPaginationTask_Factory.newInstance(roomAPI, filterRepository, persistor, eventBus)
    // The providers are called by the assisted factory. The decryptor uses the given crypto
    // service, which is `noCrypto` unless another is passed.
    return DefaultTimelineService_AssistedFactory({ monarchy }, { eventBus }, { taskExecutor },
            { DefaultGetContextOfEventTask_Factory.newInstance(roomAPI, filterRepository, persistor, eventBus) },
            { TimelineEventDecryptor_Factory.newInstance(realmConfiguration, cryptoService) },
            { paginationTask },
            { DefaultFetchNextTokenAndPaginateTask_Factory.newInstance(roomAPI, monarchy, filterRepository, paginationTask, eventBus) },
            { timelineEventMapper }, { ReadReceiptsSummaryMapper_Factory.newInstance(realmConfiguration) }).create(roomId)
}

/** Runs the main looper until the timeline's snapshot (newest first) satisfies [predicate]. */
internal fun Timeline.awaitSnapshot(predicate: (List<TimelineEvent>) -> Boolean): List<TimelineEvent> = await { callback ->
    addListener(object : Timeline.Listener {
        // Every update is tested against the predicate, and snapshots that fail it are ignored.
        override fun onTimelineUpdated(snapshot: List<TimelineEvent>) {
            if (predicate(snapshot)) {
                // The listener is removed before answering, so a later update cannot call the
                // callback again.
                removeListener(this)
                callback.onSuccess(snapshot)
            }
        }

        // A timeline failure ends the await with that throwable.
        override fun onTimelineFailure(throwable: Throwable) = callback.onFailure(throwable)
    })
}

/**
 * Each access builds a new client from the matrix component's client. Its interceptor takes the
 * access token from the session params store under this session's id.
 */
internal val SessionHarness.authenticatedClient: OkHttpClient
    get() = matrixComponent.okHttpClient().newBuilder()
            .addInterceptor(AccessTokenInterceptor(HomeserverAccessTokenProvider(sessionId, sessionParamsStore)))
            .build()

/**
 * The repository shares the harness's store, event bus and mapper, with a new summary updater.
 */
internal fun SessionHarness.localEchoRepository(): LocalEchoRepository =
        LocalEchoRepository_Factory.newInstance(monarchy, roomSummaryUpdater(), eventBus, timelineEventMapper)

/**
 * Unless a repository is passed, a new one is built for each factory.
 */
internal fun SessionHarness.localEchoEventFactory(localEchoRepository: LocalEchoRepository = localEchoRepository()): LocalEchoEventFactory {
    // The parser and both renderers come from the room module's providers.
    val markdownParser = MarkdownParser_Factory.newInstance(RoomModule.providesParser(), RoomModule.providesHtmlRenderer(),
            RoomModule.providesTextContentRenderer())
    return LocalEchoEventFactory_Factory.newInstance(context, userId, StringProvider_Factory.newInstance(context.resources), markdownParser,
            TextPillsUtils_Factory.newInstance(MentionLinkSpecComparator_Factory.newInstance()), taskExecutor, localEchoRepository)
}

/**
 * The room's send service, built as the session graph builds it, with a fresh work manager and
 * the session's graph registered where the workers look for it.
 */
internal fun SessionHarness.sendService(roomId: String, cryptoService: CryptoService = noCrypto): SendService {
    // One repository is shared by the send service and the local echo factory it is given.
    val localEchoRepository = localEchoRepository()
    // The first `workManager` call registers the worker graph with this crypto service. The second
    // call finds the cached provider.
    return DefaultSendService_AssistedFactory({ workManager(cryptoService) }, { TimelineSendEventWorkCommon_Factory.newInstance(workManager()) },
            { sessionId }, { localEchoEventFactory(localEchoRepository) }, { cryptoService }, { taskExecutor },
            { localEchoRepository }).create(roomId)
}

/** The room's relation service, built as the session graph builds it. */
internal fun SessionHarness.relationService(roomId: String): RelationService {
    // Relations use `noCrypto` and their own local echo factory and repository.
    return DefaultRelationService_AssistedFactory({ sessionId }, { TimelineSendEventWorkCommon_Factory.newInstance(workManager()) },
            { localEchoEventFactory() }, { noCrypto }, { DefaultFindReactionEventForUndoTask_Factory.newInstance(monarchy, userId) },
            { DefaultFetchEditHistoryTask_Factory.newInstance(roomAPI, eventBus) }, { timelineEventMapper }, { monarchy }, { taskExecutor })
            .create(roomId)
}

/**
 * The session's work manager (the test's, which [initWorkManager] started), with the session's graph registered where
 * the workers look for it.
 */
internal fun SessionHarness.workManager(cryptoService: CryptoService = noCrypto): WorkManagerProvider = workManagers.getOrPut(this) {
    // Runs only when the session has no cached provider yet. For each session, the graph comes
    // from the crypto service of the first call, and later arguments do not change it.
    registerWorkerGraph(cryptoService)
    // The provider is built for the session's id.
    WorkManagerProvider_Factory.newInstance(context, sessionId)
}

/**
 * Keyed weakly, so an entry is dropped once its harness is no longer reachable.
 */
private val workManagers = WeakHashMap<SessionHarness, WorkManagerProvider>()

/** What the session graph gives the session's workers: their members, through their injectors. */
private fun SessionHarness.registerWorkerGraph(cryptoService: CryptoService) {
    // Starts Matrix on the context, so that `Matrix.getInstance` below can give its session
    // manager.
    Matrix.initialize(context, MatrixConfiguration())
    // The dispatcher worker is given this provider, built apart from the one `workManager` caches.
    val workManagerProvider = WorkManagerProvider_Factory.newInstance(context, sessionId)
    // One updater, uploader and state tracker are shared by every worker that this graph injects.
    val localEchoUpdater = LocalEchoUpdater_Factory.newInstance(monarchy)
    val fileUploader = FileUploader_Factory.newInstance(authenticatedClient, eventBus, DefaultContentUrlResolver_Factory.newInstance(config),
            matrixComponent.moshi())
    val uploadStateTracker = DefaultContentUploadStateTracker_Factory.newInstance()
    // Only an `inject` call with a single argument of a known worker type is answered. Any other
    // method, argument count or worker type throws `UnsupportedOperationException` with the method
    // name. For a method with no arguments, `args` is null, which also lands in that branch.
    val graph = Proxy.newProxyInstance(SessionComponent::class.java.classLoader, arrayOf(SessionComponent::class.java)) { _, method, args ->
        when (val worker = args?.singleOrNull()?.takeIf { method.name == "inject" }) {
            is SendEventWorker                      -> {
                // Each branch fills the worker's members through its generated injector.
                SendEventWorker_MembersInjector.injectLocalEchoUpdater(worker, localEchoUpdater)
                SendEventWorker_MembersInjector.injectRoomAPI(worker, roomAPI)
                SendEventWorker_MembersInjector.injectEventBus(worker, eventBus)
            }
            is SendRelationWorker                   -> {
                SendRelationWorker_MembersInjector.injectRoomAPI(worker, roomAPI)
                SendRelationWorker_MembersInjector.injectEventBus(worker, eventBus)
            }
            is EncryptEventWorker                   -> {
                EncryptEventWorker_MembersInjector.injectCrypto(worker, cryptoService)
                EncryptEventWorker_MembersInjector.injectLocalEchoUpdater(worker, localEchoUpdater)
            }
            is RedactEventWorker                    -> {
                RedactEventWorker_MembersInjector.injectRoomAPI(worker, roomAPI)
                RedactEventWorker_MembersInjector.injectEventBus(worker, eventBus)
            }
            is MultipleEventSendingDispatcherWorker -> {
                MultipleEventSendingDispatcherWorker_MembersInjector.injectWorkManagerProvider(worker, workManagerProvider)
                // The dispatcher's work helper is built on the same provider as the dispatcher
                // worker.
                MultipleEventSendingDispatcherWorker_MembersInjector.injectTimelineSendEventWorkCommon(worker,
                        TimelineSendEventWorkCommon_Factory.newInstance(workManagerProvider))
                MultipleEventSendingDispatcherWorker_MembersInjector.injectLocalEchoUpdater(worker, localEchoUpdater)
            }
            is UploadContentWorker                  -> {
                UploadContentWorker_MembersInjector.injectFileUploader(worker, fileUploader)
                UploadContentWorker_MembersInjector.injectContentUploadStateTracker(worker, uploadStateTracker)
            }
            else                                    -> throw UnsupportedOperationException(method.name)
        }
    } as SessionComponent
    // `getDeclaredField` and `isAccessible` open the private `sessionComponents` map so the proxy
    // can be put into it.
    val sessionManager = Matrix.getInstance(context).sessionManager
    @Suppress("UNCHECKED_CAST")
    val graphs = SessionManager::class.java.getDeclaredField("sessionComponents").apply { isAccessible = true }.get(sessionManager) as HashMap<String, SessionComponent>
    // Replaces any graph already stored under this session id.
    graphs[sessionId] = graph
}

/** The ids of the room's events of [type] on the homeserver, once it has [count] of them. */
internal fun Homeserver.awaitEvents(roomId: String, type: String, count: Int): List<String> {
    // Holds the ids from the latest poll. The list returned can hold more than `count` ids.
    var ids = emptyList<String>()
    // Reads the room's events under the homeserver's lock on each poll. A room id missing from the
    // server throws from `getValue`.
    eventually { ids = lock.withLock { roomData.rooms.getValue(roomId).events.filter { it.type == type }.map { it.eventId } }; ids.size >= count }
    return ids
}

/** Runs the main looper until [condition] holds. */
internal fun eventually(condition: () -> Boolean) {
    // The deadline is 10 seconds. A condition that holds at once returns without running the
    // looper.
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        // The deadline is checked only after the condition fails, so the condition gets one last
        // check after the time runs out.
        if (System.currentTimeMillis() > deadline) throw AssertionError("the condition never held")
        // Runs the tasks already queued on Robolectric's main looper, which delivers callbacks
        // posted there.
        shadowOf(Looper.getMainLooper()).idle()
        // The pause lets background threads move forward between checks.
        Thread.sleep(20)
    }
}
