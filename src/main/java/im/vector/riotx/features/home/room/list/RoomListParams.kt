/*
 * Parcels a room list's display mode as the enum constant's name and rebuilds it through valueOf.
 */
package im.vector.riotx.features.home.room.list

import android.os.Parcel
import android.os.Parcelable

/**
 * The argument of a [RoomListFragment]: its display mode.
 */
data class RoomListParams(val displayMode: RoomListDisplayMode) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayMode.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RoomListParams> {
        /**
         * Throws if the string is null or names no constant, so renaming a constant breaks
         * restoring parcels written before the rename.
         */
        override fun createFromParcel(source: Parcel) = RoomListParams(RoomListDisplayMode.valueOf(source.readString()!!))

        override fun newArray(size: Int) = arrayOfNulls<RoomListParams>(size)
    }
}
