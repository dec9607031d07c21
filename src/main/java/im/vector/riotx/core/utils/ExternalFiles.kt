package im.vector.riotx.core.utils

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import im.vector.riotx.R
import java.io.File

/** Hands [file] to the app that the user picks to open it. */
fun Fragment.openExternally(file: File) = startChooser(Intent(Intent.ACTION_VIEW), file, getString(R.string.uploads_open)) { uri, type ->
    setDataAndType(uri, type)
}

/** Hands [file] to the app that the user picks to share it with, in a chooser titled [title]. */
fun Fragment.shareExternally(file: File, title: String) = startChooser(Intent(Intent.ACTION_SEND), file, title) { uri, type ->
    putExtra(Intent.EXTRA_STREAM, uri).setType(type)
}

private fun Fragment.startChooser(intent: Intent, file: File, title: String, withFile: Intent.(Uri, String) -> Intent) {
    val context = requireContext()
    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
    val target = intent.withFile(uri, context.contentResolver.getType(uri) ?: "*/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(Intent.createChooser(target, title))
}
