/*
 * Marks each given room as read by running the set-markers task with markAllAsRead once per room,
 * in list order; an empty list does nothing.
 */
package im.vector.matrix.android.internal.session.room.read

import im.vector.matrix.android.internal.task.Task
import javax.inject.Inject

internal interface MarkAllRoomsReadTask : Task<MarkAllRoomsReadTask.Params, Unit> {
    data class Params(
            val roomIds: List<String>
    )
}

internal class DefaultMarkAllRoomsReadTask @Inject constructor(private val readMarkersTask: SetReadMarkersTask) : MarkAllRoomsReadTask {

    override suspend fun execute(params: MarkAllRoomsReadTask.Params) {
        // Rooms are handled one after another; an exception from one room leaves the rooms after
        // it unmarked.
        params.roomIds.forEach { roomId ->
            readMarkersTask.execute(SetReadMarkersTask.Params(roomId, markAllAsRead = true))
        }
    }
}
