/*
 * Adds a background colour span over each URL span that points to a user's matrix.to permalink,
 * and returns the same spannable, changed in place. userIdOfPermalink pulls the user id out of a
 * link, and configure compares that id with the active session's user id to pick the colour.
 */
package im.vector.riotx.features.html

import android.content.Context
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.text.style.URLSpan
import im.vector.riotx.R
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.features.home.AvatarRenderer
import javax.inject.Inject

/**
 * What the app adds to plain HTML rendering: links to a Matrix user become pills, highlighted when they name
 * the user of the active session.
 */
class MatrixHtmlPluginConfigure @Inject constructor(private val context: Context,
                                                    private val colorProvider: ColorProvider,
                                                    private val avatarRenderer: AvatarRenderer,
                                                    private val sessionHolder: ActiveSessionHolder) {

    fun configure(spannable: Spannable): Spannable {
        // This is null when there is no active session, so no link matches it and every user link
        // gets the pill colour.
        val myUserId = sessionHolder.getSafeActiveSession()?.myUserId
        spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { urlSpan ->
            val userId = userIdOfPermalink(urlSpan.url) ?: return@forEach
            val color = if (userId == myUserId) R.color.riotx_notice else R.color.riotx_pill_background
            // The new span copies the link's start, end and flags, so it covers exactly the link's
            // text.
            spannable.setSpan(BackgroundColorSpan(colorProvider.getColor(color)),
                    spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), spannable.getSpanFlags(urlSpan))
        }
        return spannable
    }

    private fun userIdOfPermalink(url: String?): String? {
        val prefix = "https://matrix.to/#/"
        if (url == null || !url.startsWith(prefix)) return null
        return url.removePrefix(prefix).substringBefore('/').substringBefore('?').takeIf { it.startsWith("@") }
    }
}
