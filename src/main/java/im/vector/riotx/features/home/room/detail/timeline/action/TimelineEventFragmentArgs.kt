/*
 * A Parcelable pair of event id and room id, handed through fragment arguments to the sheets that
 * show one timeline event.
 */
package im.vector.riotx.features.home.room.detail.timeline.action

import android.os.Parcel
import android.os.Parcelable

/** The event of a room that a message's sheet (actions, reactions, edit history) shows. */
data class TimelineEventFragmentArgs(val eventId: String, val roomId: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventId)
        dest.writeString(roomId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TimelineEventFragmentArgs> {
        /**
         * Reads in the order writeToParcel wrote them, event id then room id; a null string fails
         * at the !! assertion.
         */
        override fun createFromParcel(source: Parcel) = TimelineEventFragmentArgs(source.readString()!!, source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<TimelineEventFragmentArgs>(size)
    }
}
