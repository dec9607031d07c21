/*
 * Builds the Room object for a given room id.
 */
package im.vector.matrix.android.internal.session.room

import im.vector.matrix.android.api.session.room.Room

internal interface RoomFactory {
    fun create(roomId: String): Room
}
