package im.vector.riotx.features.home.room.detail

import android.os.Parcel
import android.os.Parcelable

/** The room that the room screen shows, and the event to open it at (the latest ones when null). */
data class RoomDetailArgs(val roomId: String, val eventId: String? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roomId)
        dest.writeString(eventId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RoomDetailArgs> {
            override fun createFromParcel(source: Parcel) = RoomDetailArgs(source.readString()!!, source.readString())
            override fun newArray(size: Int) = arrayOfNulls<RoomDetailArgs>(size)
        }
    }
}
