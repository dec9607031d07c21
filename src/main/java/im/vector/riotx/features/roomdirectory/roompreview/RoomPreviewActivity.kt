/*
 * RoomPreviewData carries a public room's fields to the preview screen as a Parcelable.
 * RoomPreviewActivity.getIntent builds it from a PublicRoom and puts it under the MvRx argument
 * key. On first creation the activity reads it back and hands it to RoomPreviewNoPreviewFragment
 * as that fragment's arguments.
 */
package im.vector.riotx.features.roomdirectory.roompreview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.airbnb.mvrx.MvRx
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoom
import im.vector.matrix.android.api.util.MatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseActivity

/**
 * What the preview of a room that the user has not joined shows.
 */
data class RoomPreviewData(
        val roomId: String,
        val roomName: String?,
        val roomAlias: String?,
        val topic: String?,
        val worldReadable: Boolean,
        val avatarUrl: String?
) : Parcelable {

    /**
     * Computed on each read and not parcelled: the name, else the alias; with both null the room
     * item has no display name.
     */
    val matrixItem: MatrixItem
        get() = MatrixItem.RoomItem(roomId, roomName ?: roomAlias, avatarUrl)

    /**
     * Order and types must match createFromParcel exactly: roomId, name, alias, topic,
     * worldReadable as the int 1 or 0, then avatarUrl.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roomId)
        dest.writeString(roomName)
        dest.writeString(roomAlias)
        dest.writeString(topic)
        dest.writeInt(if (worldReadable) 1 else 0)
        dest.writeString(avatarUrl)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RoomPreviewData> {
        /**
         * roomId is always written non-null, so it is read with !!; worldReadable is true only
         * when the int read is 1.
         */
        override fun createFromParcel(source: Parcel) = RoomPreviewData(source.readString()!!, source.readString(),
                source.readString(), source.readString(), source.readInt() == 1, source.readString())

        override fun newArray(size: Int) = arrayOfNulls<RoomPreviewData>(size)
    }
}

/**
 * Shows a room of the directory before the user joins it.
 */
class RoomPreviewActivity : VectorBaseActivity() {

    override fun getLayoutRes() = R.layout.activity_simple

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Without the argument the activity finishes at once and adds no fragment.
            val args: RoomPreviewData = intent.getParcelableExtra(MvRx.KEY_ARG) ?: return finish()
            replaceFragment(R.id.simpleFragmentContainer, RoomPreviewNoPreviewFragment::class.java, args)
        }
    }

    companion object {
        fun getIntent(context: Context, publicRoom: PublicRoom): Intent {
            // The alias is the canonical one, else the first listed, else null: with no canonical
            // alias and aliases [a, b] it is a.
            val args = RoomPreviewData(
                    roomId = publicRoom.roomId,
                    roomName = publicRoom.name,
                    roomAlias = publicRoom.canonicalAlias ?: publicRoom.aliases?.firstOrNull(),
                    topic = publicRoom.topic,
                    worldReadable = publicRoom.worldReadable,
                    avatarUrl = publicRoom.avatarUrl
            )
            return Intent(context, RoomPreviewActivity::class.java).apply {
                putExtra(MvRx.KEY_ARG, args)
            }
        }
    }
}
