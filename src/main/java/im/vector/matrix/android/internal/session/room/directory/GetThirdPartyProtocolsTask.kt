/*
 * Asks the server which third-party protocols it reports, as a map from a string key to each
 * protocol's description. The default task calls RoomAPI.thirdPartyProtocols through
 * executeRequest with the EventBus.
 */
package im.vector.matrix.android.internal.session.room.directory

import im.vector.matrix.android.api.session.room.model.thirdparty.ThirdPartyProtocol
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.task.Task
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * The task takes no input, so callers pass Unit as its params.
 */
internal interface GetThirdPartyProtocolsTask : Task<Unit, Map<String, ThirdPartyProtocol>>

internal class DefaultGetThirdPartyProtocolsTask @Inject constructor(private val roomAPI: RoomAPI,
                                                                     private val eventBus: EventBus) : GetThirdPartyProtocolsTask {

    /**
     * Each call makes one fresh request and caches nothing.
     */
    override suspend fun execute(params: Unit): Map<String, ThirdPartyProtocol> {
        return executeRequest(eventBus) {
            apiCall = roomAPI.thirdPartyProtocols()
        }
    }
}
