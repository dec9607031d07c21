package im.vector.matrix.android.internal.session.room.send.pills

import android.text.SpannableString
import im.vector.matrix.android.api.session.room.send.UserMentionSpan
import javax.inject.Inject

/**
 * Turns the user mentions (pills) of a message's text into links to the users, in html or in markdown.
 */
internal class TextPillsUtils @Inject constructor(
        private val mentionLinkSpecComparator: MentionLinkSpecComparator
) {

    /** The text with its mentions as html links, or null when it has none. */
    fun processSpecialSpansToHtml(text: CharSequence): String? = transformPills(text, MENTION_SPAN_TO_HTML_TEMPLATE)

    /** The text with its mentions as markdown links, or null when it has none. */
    fun processSpecialSpansToMarkdown(text: CharSequence): String? = transformPills(text, MENTION_SPAN_TO_MD_TEMPLATE)

    private fun transformPills(text: CharSequence, template: String): String? {
        val spannableString = SpannableString.valueOf(text)
        val pills = spannableString.getSpans(0, text.length, UserMentionSpan::class.java)
                .map { MentionLinkSpec(it, spannableString.getSpanStart(it), spannableString.getSpanEnd(it)) }
                .sortedWith(mentionLinkSpecComparator)
        if (pills.isEmpty()) return null
        val builder = StringBuilder()
        var currIndex = 0
        // A mention inside another one is left out
        pills.filter { it.start >= 0 }.forEach { pill ->
            if (pill.start < currIndex) return@forEach
            builder.append(text, currIndex, pill.start)
            builder.append(String.format(template, pill.span.userId, pill.span.displayName))
            currIndex = pill.end
        }
        builder.append(text, currIndex, text.length)
        return builder.toString()
    }

    companion object {
        private const val MENTION_SPAN_TO_HTML_TEMPLATE = "<a href=\"https://matrix.to/#/%1\$s\">%2\$s</a>"

        private const val MENTION_SPAN_TO_MD_TEMPLATE = "[%2\$s](https://matrix.to/#/%1\$s)"
    }
}
