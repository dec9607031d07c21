/*
 * Parcels the profile arguments by hand: writeToParcel writes userId and then roomId, and CREATOR
 * reads them back in that same order, so the two must change together. userId is asserted non-null
 * on read, while roomId may come back null.
 */
package im.vector.riotx.features.roommemberprofile

import android.os.Parcel
import android.os.Parcelable

/**
 * The user whose profile shows, and the room where they were picked, if any.
 */
data class RoomMemberProfileArgs(val userId: String, val roomId: String? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(roomId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomMemberProfileArgs> {
            override fun createFromParcel(source: Parcel) = RoomMemberProfileArgs(source.readString()!!, source.readString())
            override fun newArray(size: Int) = arrayOfNulls<RoomMemberProfileArgs>(size)
        }
    }
}
