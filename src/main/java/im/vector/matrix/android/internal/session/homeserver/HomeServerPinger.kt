/*
 * Checks reachability by calling the versions endpoint, either as a suspend call or through a
 * callback from a coroutine on the task executor's scope.
 */
package im.vector.matrix.android.internal.session.homeserver

import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.TaskExecutor
import kotlinx.coroutines.launch
import javax.inject.Inject

/** Tells whether the homeserver answers, for instance after the network came back. */
internal class HomeServerPinger @Inject constructor(private val taskExecutor: TaskExecutor,
                                                    private val capabilitiesAPI: CapabilitiesAPI) {

    fun canReachHomeServer(callback: (Boolean) -> Unit) {
        // Returns at once; the answer arrives later through the callback.
        taskExecutor.executorScope.launch {
            callback(canReachHomeServer())
        }
    }

    suspend fun canReachHomeServer(): Boolean {
        // Any failure, network or HTTP error, yields false; the response content is ignored.
        return runCatching {
            executeRequest<JsonDict> { apiCall = capabilitiesAPI.getVersions() }
        }.isSuccess
    }
}
