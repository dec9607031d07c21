package im.vector.matrix.android.internal.session.room

import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.session.sync.SyncAPI
import im.vector.matrix.android.internal.session.sync.SyncModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal val SessionHarness.roomAPI: RoomAPI get() = RoomModule.providesRoomAPI(retrofit)

internal val SessionHarness.syncAPI: SyncAPI get() = SyncModule.providesSyncAPI(retrofit)

/**
 * Runs a request off the main thread (Retrofit hands its answers to the main looper), running the looper until it ends.
 */
internal fun <T> awaitRequest(block: suspend () -> T): T = await { callback ->
    @Suppress("OPT_IN_USAGE")
    GlobalScope.launch(Dispatchers.IO) {
        runCatching { block() }.fold({ callback.onSuccess(it) }, { callback.onFailure(it) })
    }
}
