package im.vector.riotx.features.roomdirectory.picker

import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.model.thirdparty.ThirdPartyProtocol
import im.vector.riotx.R
import im.vector.riotx.core.resources.StringArrayProvider
import javax.inject.Inject

/**
 * The room directories that the user may search: those of the user's homeserver (its own rooms, all its networks,
 * each third-party network that it bridges), then the other servers that the app knows.
 */
class RoomDirectoryListCreator @Inject constructor(private val stringArrayProvider: StringArrayProvider,
                                                   private val session: Session) {

    fun computeDirectories(thirdPartyProtocols: Map<String, ThirdPartyProtocol>): List<RoomDirectoryData> {
        val userServerName = session.myUserId.substringAfter(":")
        val result = mutableListOf(
                RoomDirectoryData(displayName = userServerName),
                RoomDirectoryData(displayName = userServerName, includeAllNetworks = true)
        )
        thirdPartyProtocols.forEach { (_, protocol) ->
            protocol.instances.orEmpty().forEach { instance ->
                result += RoomDirectoryData(
                        displayName = instance.desc ?: instance.instanceId.orEmpty(),
                        avatarUrl = instance.icon ?: protocol.icon,
                        thirdPartyInstanceId = instance.instanceId
                )
            }
        }
        stringArrayProvider.getStringArray(R.array.room_directory_servers)
                .filter { it != userServerName }
                .forEach { result += RoomDirectoryData(homeServer = it, displayName = it) }
        return result
    }
}
