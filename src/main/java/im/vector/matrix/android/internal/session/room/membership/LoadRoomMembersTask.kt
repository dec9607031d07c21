package im.vector.matrix.android.internal.session.room.membership

import im.vector.matrix.android.internal.task.Task

/** Fetches all the members of a room, once. */
internal interface LoadRoomMembersTask : Task<LoadRoomMembersTask.Params, Unit> {

    data class Params(
            val roomId: String
    )
}
