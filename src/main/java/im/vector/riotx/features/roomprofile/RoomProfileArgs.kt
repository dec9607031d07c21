package im.vector.riotx.features.roomprofile

import android.os.Parcel
import android.os.Parcelable

/**
 * The room that the room profile and its screens (members, settings, uploads) show.
 */
data class RoomProfileArgs(val roomId: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(roomId)

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomProfileArgs> {
            override fun createFromParcel(source: Parcel) = RoomProfileArgs(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<RoomProfileArgs>(size)
        }
    }
}
