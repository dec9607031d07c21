/*
 * Lets keyboards commit rich content into this edit text and passes the content's URI to the
 * callback, whose answer tells the keyboard whether the content was taken. When the keyboard
 * grants read access, that permission is requested first, and a failed request rejects the
 * content.
 */
package im.vector.riotx.features.home.room.detail.composer

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat

/** The composer's text field; it takes rich content (images, stickers, gifs) that the keyboard commits. */
class ComposerEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle)
    : AppCompatEditText(context, attrs, defStyleAttr) {

    interface Callback {
        fun onRichContentSelected(contentUri: Uri): Boolean
    }

    var callback: Callback? = null

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection? {
        val inputConnection = super.onCreateInputConnection(editorInfo) ?: return null
        // The wildcard advertises every MIME type to the keyboard.
        EditorInfoCompat.setContentMimeTypes(editorInfo, arrayOf("*/*"))
        return InputConnectionCompat.createWrapper(inputConnection, editorInfo) { inputContentInfo, flags, _ ->
            if (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
                try {
                    inputContentInfo.requestPermission()
                } catch (failure: Exception) {
                    return@createWrapper false
                }
            }
            // With no callback set, the content is refused by returning false to the keyboard.
            callback?.onRichContentSelected(inputContentInfo.contentUri) ?: false
        }
    }
}
