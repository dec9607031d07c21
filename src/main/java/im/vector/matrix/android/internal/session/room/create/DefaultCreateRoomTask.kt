/*
 * Creates a room on the homeserver and then waits briefly for the sync to store it. If the room is
 * direct, its id is added to the user's direct-chat account data under the first invited user.
 * Finally, read markers are set so the new room starts fully read. The steps run one after another
 * in a suspend function, so a failure in a later request does not undo the room already created.
 */
package im.vector.matrix.android.internal.session.room.create

import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.crypto.crosssigning.CrossSigningService
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.internal.crypto.DeviceListManager
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import im.vector.matrix.android.internal.database.query.where
import im.vector.matrix.android.internal.network.executeRequest
import im.vector.matrix.android.internal.session.room.RoomAPI
import im.vector.matrix.android.internal.session.room.read.SetReadMarkersTask
import im.vector.matrix.android.internal.session.user.accountdata.DirectChatsHelper
import im.vector.matrix.android.internal.session.user.accountdata.UpdateUserAccountDataTask
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * Creates a room; a direct chat is also added to the user's m.direct, and the room is marked as read.
 */
internal class DefaultCreateRoomTask @Inject constructor(private val roomAPI: RoomAPI,
                                                         private val monarchy: Monarchy,
                                                         private val directChatsHelper: DirectChatsHelper,
                                                         private val updateUserAccountDataTask: UpdateUserAccountDataTask,
                                                         private val readMarkersTask: SetReadMarkersTask,
                                                         private val realmConfiguration: RealmConfiguration,
                                                         private val crossSigningService: CrossSigningService,
                                                         private val deviceListManager: DeviceListManager,
                                                         private val eventBus: EventBus) : CreateRoomTask {

    override suspend fun execute(params: CreateRoomParams): String {
        // If this request fails, nothing below runs and no room id is returned.
        val createRoomResponse = executeRequest<CreateRoomResponse>(eventBus) {
            apiCall = roomAPI.createRoom(params)
        }
        val roomId = createRoomResponse.roomId
        // The sync brings the room in: callers open it as soon as it is created
        withTimeoutOrNull(ROOM_SYNC_TIMEOUT_MS) {
            // The loop polls every 50 ms, opening and closing a Realm on each check so that it
            // sees newly committed data. It gives up after 10 s, about 200 checks.
            // withTimeoutOrNull then returns null and the task carries on anyway, so later steps
            // may run before the room is stored.
            while (Realm.getInstance(realmConfiguration).use { RoomSummaryEntity.where(it, roomId).findFirst() == null }) delay(50)
        }
        // Only the first invited user becomes the direct-chat partner. With no invitee, the
        // direct-chat step is skipped even for isDirect.
        val otherUserId = params.getFirstInvitedUserId()
        if (params.isDirect == true && otherUserId != null) {
            val directChats = directChatsHelper.getLocalUserAccount()
            // getOrPut starts an empty list for a user not yet in the map. The new room id is then
            // appended to that user's rooms.
            directChats.getOrPut(otherUserId) { arrayListOf() }.add(roomId)
            // The whole updated map is sent, so the other users' direct rooms are written back
            // unchanged.
            updateUserAccountDataTask.execute(UpdateUserAccountDataTask.DirectChatParams(directMessages = directChats))
        }
        // Runs after the wait above, so it normally acts on a room the sync has already stored.
        readMarkersTask.execute(SetReadMarkersTask.Params(roomId, markAllAsRead = true))
        return roomId
    }

    companion object {
        /**
         * Polling stops after this time even if the room has not been stored yet.
         */
        private const val ROOM_SYNC_TIMEOUT_MS = 10_000L
    }
}
