/*
 * Carries the room id from the activity's intent into the view model's state. The parcel holds
 * only that one string, written and read back in the same order.
 */
package im.vector.riotx.features.invite

import android.os.Parcel
import android.os.Parcelable
import com.airbnb.mvrx.MvRxState

/**
 * The room that the users picked are invited to.
 */
data class InviteUsersToRoomArgs(val roomId: String) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roomId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<InviteUsersToRoomArgs> {
        override fun createFromParcel(source: Parcel) = InviteUsersToRoomArgs(source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<InviteUsersToRoomArgs>(size)
    }
}

data class InviteUsersToRoomViewState(
        val roomId: String
) : MvRxState {

    constructor(args: InviteUsersToRoomArgs) : this(roomId = args.roomId)
}
