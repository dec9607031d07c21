/*
 * Fetches one user's profile from the homeserver as a raw JSON map. execute runs the ProfileAPI
 * getProfile call through executeRequest, which is given the EventBus, and returns the decoded
 * body. DefaultProfileService runs this task on the task executor and reads single keys from the
 * result.
 */
package im.vector.matrix.android.internal.session.profile

import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

internal interface GetProfileInfoTask : Task<GetProfileInfoTask.Params, JsonDict> {
    data class Params(val userId: String)
}

internal class DefaultGetProfileInfoTask @Inject constructor(private val profileAPI: ProfileAPI,
                                                             private val eventBus: EventBus) : GetProfileInfoTask {

    override suspend fun execute(params: GetProfileInfoTask.Params): JsonDict {
        return executeRequest(eventBus) {
            apiCall = profileAPI.getProfile(params.userId)
        }
    }
}
