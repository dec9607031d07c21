/*
 * Carries a room id into the quick actions sheet through a Bundle, written to the parcel and read
 * back as one string.
 */
package im.vector.riotx.features.home.room.list.actions

import android.os.Parcel
import android.os.Parcelable

/**
 * The argument of a [RoomListQuickActionsBottomSheet]: the room whose actions it shows.
 */
data class RoomListActionsArgs(val roomId: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roomId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RoomListActionsArgs> {
        /**
         * The !! throws if the parcel holds a null string where the id should be.
         */
        override fun createFromParcel(source: Parcel) = RoomListActionsArgs(source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<RoomListActionsArgs>(size)
    }
}
