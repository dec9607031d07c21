/*
 * Stand-in for the device's documents app, which the platform's pickers (ACTION_GET_CONTENT, ACTION_CREATE_DOCUMENT)
 * hand the app's files from: a content provider serving the files in the app's cache folder by name, to read or write,
 * with their display name and size. The start registers it as the platform registers a documents app's provider.
 */
package device

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import org.robolectric.Robolectric
import java.io.File

class DocumentsStandIn : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = "text/plain"
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, file(uri).length())) }
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)

    companion object {
        private const val AUTHORITY = "device.documents"

        /** The content uri of the document named [name], with this provider registered. */
        fun uri(name: String): Uri {
            Robolectric.setupContentProvider(DocumentsStandIn::class.java, AUTHORITY)
            return Uri.parse("content://$AUTHORITY/$name")
        }
    }
}
