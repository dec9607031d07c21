package im.vector.riotx.features.userdirectory

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.MenuRes

/**
 * The title and the menu (its action: create, invite) of the known users' screen, and the users it never offers.
 */
data class KnownUsersFragmentArgs(
        val title: String,
        @MenuRes val menuResId: Int,
        val excludedUserIds: Set<String>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(menuResId)
        dest.writeStringList(excludedUserIds?.toList())
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<KnownUsersFragmentArgs> {
        override fun createFromParcel(source: Parcel) = KnownUsersFragmentArgs(source.readString()!!, source.readInt(),
                source.createStringArrayList()?.toSet())

        override fun newArray(size: Int) = arrayOfNulls<KnownUsersFragmentArgs>(size)
    }
}
