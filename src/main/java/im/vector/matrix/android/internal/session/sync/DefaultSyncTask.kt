/*
 * execute hands doSync to syncTaskSequencer.post and returns its result. doSync builds the query
 * from the stored token, a timeout and the stored filter, then refreshes capabilities. It sends
 * the request with a read timeout longer than the server wait and passes the response and the old
 * token to SyncResponseHandler. On an initial sync it also drives
 * DefaultInitialSyncProgressService, ending all of its tasks before and after.
 */
package im.vector.matrix.android.internal.session.sync

import im.vector.matrix.android.R
import im.vector.matrix.android.internal.session.DefaultInitialSyncProgressService
import im.vector.matrix.android.internal.session.filter.FilterRepository
import im.vector.matrix.android.internal.session.homeserver.GetHomeServerCapabilitiesTask
import im.vector.matrix.android.internal.session.reportSubtask
import im.vector.matrix.android.internal.session.user.UserStore
import im.vector.matrix.android.internal.session.sync.model.SyncResponse
import im.vector.matrix.android.internal.network.executeRequest
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * One /sync: from the stored token (none the first time: the initial sync, which also creates the user and asks
 * the homeserver's capabilities), waiting up to [SyncTask.Params.timeout] for news, handled into the store.
 */
internal class DefaultSyncTask @Inject constructor(private val syncAPI: SyncAPI,
                                                   private val userId: String,
                                                   private val filterRepository: FilterRepository,
                                                   private val syncResponseHandler: SyncResponseHandler,
                                                   private val initialSyncProgressService: DefaultInitialSyncProgressService,
                                                   private val syncTokenStore: SyncTokenStore,
                                                   private val getHomeServerCapabilitiesTask: GetHomeServerCapabilitiesTask,
                                                   private val userStore: UserStore,
                                                   private val syncTaskSequencer: SyncTaskSequencer,
                                                   private val eventBus: EventBus
) : SyncTask {

    override suspend fun execute(params: SyncTask.Params) = syncTaskSequencer.post {
        doSync(params)
    }

    private suspend fun doSync(params: SyncTask.Params) {
        val requestParams = HashMap<String, String>()
        // Without a token the server is asked not to wait (timeout 0). With a token it may hold
        // the request for up to params.timeout.
        var timeout = 0L
        val token = syncTokenStore.getLastToken()
        if (token != null) {
            requestParams["since"] = token
            timeout = params.timeout
        }
        requestParams["timeout"] = timeout.toString()
        // The filter parameter is sent only when the repository has a stored one.
        filterRepository.getFilter()?.let { requestParams["filter"] = it }

        val isInitialSync = token == null
        if (isInitialSync) {
            // We might want to get the user information in parallel too
            userStore.createOrUpdate(userId)
            initialSyncProgressService.endAll()
            // Opens a task worth 100 units, and the subtasks below report into it.
            initialSyncProgressService.startTask(R.string.initial_sync_start_importing_account, 100)
        }
        // Maybe refresh the home server capabilities data we know
        getHomeServerCapabilitiesTask.execute(Unit)

        // Progress is reported only on an initial sync; otherwise the reporter is null. Waiting
        // for the server counts for half (0.5f) of the task.
        val syncResponse = reportSubtask(initialSyncProgressService.takeIf { isInitialSync }, R.string.initial_sync_start_server_computing, 0, 0.5f) {
            executeRequest<SyncResponse>(eventBus) {
                // The read timeout is the server wait plus 10000: params.timeout 30000 gives
                // 40000, and an initial sync gives 10000.
                apiCall = syncAPI.sync(requestParams, readTimeOut = timeout + TIMEOUT_MARGIN)
            }
        }
        // Passes the token that was sent, which is null on an initial sync, together with the
        // response.
        syncResponseHandler.handleResponse(syncResponse, token)
        if (isInitialSync) {
            // Closes the progress once the response is stored. If the request or the handling
            // throws, this line is not reached.
            initialSyncProgressService.endAll()
        }
    }

    companion object {
        private const val TIMEOUT_MARGIN: Long = 10_000
    }
}
