package im.vector.riotx.features.html

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.core.text.HtmlCompat
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Turns the formatted body of a message (Matrix's subset of HTML) into styled text.
 */
@Singleton
class EventHtmlRenderer @Inject constructor(context: Context,
                                            private val htmlConfigure: MatrixHtmlPluginConfigure) {

    fun render(text: String): CharSequence {
        // The reply fallback is shown by the reply view, not in the body
        val withoutReply = text.replace(Regex("<mx-reply>.*</mx-reply>", RegexOption.DOT_MATCHES_ALL), "")
        val spanned = HtmlCompat.fromHtml(withoutReply, HtmlCompat.FROM_HTML_MODE_LEGACY)
        return htmlConfigure.configure(spanned as? Spannable ?: SpannableString(spanned)).trimEnd()
    }
}
