/*
 * Parcelable list of attachments, written by hand. writeToParcel puts a count and then seven
 * fields for each attachment in a fixed order, and createFromParcel reads them back in that same
 * order. Any change to the fields has to be made at the same place in both methods, or every later
 * read goes wrong.
 */
package im.vector.riotx.features.attachments.preview

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import im.vector.matrix.android.api.session.content.ContentAttachmentData

/** The files that the user picked to send, shown before sending; the same list comes back, as the user left it. */
data class AttachmentsPreviewArgs(val attachments: List<ContentAttachmentData>) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(attachments.size)
        attachments.forEach {
            dest.writeLong(it.size)
            // writeValue, unlike writeLong, can carry a null height or width; readValue returns it
            // as null or as a boxed Long.
            dest.writeValue(it.height)
            dest.writeValue(it.width)
            dest.writeString(it.name)
            dest.writeParcelable(it.queryUri, flags)
            dest.writeString(it.mimeType)
            // The enum is written as its name and read back through valueOf, which throws if that
            // name matches no constant.
            dest.writeString(it.type.name)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AttachmentsPreviewArgs> {
        override fun createFromParcel(source: Parcel): AttachmentsPreviewArgs {
            val loader = AttachmentsPreviewArgs::class.java.classLoader
            // List(n) runs the lambda n times in order, each run reading one attachment; a count
            // of zero gives an empty list.
            return AttachmentsPreviewArgs(List(source.readInt()) {
                ContentAttachmentData(
                        size = source.readLong(),
                        height = source.readValue(loader) as Long?,
                        width = source.readValue(loader) as Long?,
                        name = source.readString(),
                        queryUri = source.readParcelable<Uri>(Uri::class.java.classLoader)!!,
                        mimeType = source.readString(),
                        type = ContentAttachmentData.Type.valueOf(source.readString()!!)
                )
            })
        }

        /**
         * Part of the Parcelable.Creator contract: an array of nulls of the requested size.
         */
        override fun newArray(size: Int) = arrayOfNulls<AttachmentsPreviewArgs>(size)
    }
}
