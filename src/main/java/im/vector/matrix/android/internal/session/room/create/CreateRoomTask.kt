package im.vector.matrix.android.internal.session.room.create

import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.internal.task.Task

/** Creates a room; returns its id. */
internal interface CreateRoomTask : Task<CreateRoomParams, String>
