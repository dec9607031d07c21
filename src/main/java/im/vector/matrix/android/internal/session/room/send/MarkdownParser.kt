package im.vector.matrix.android.internal.session.room.send

import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer
import org.commonmark.renderer.text.TextContentRenderer
import javax.inject.Inject

/**
 * Reads a message's text as markdown: the html form is kept only when the markdown changed something.
 */
internal class MarkdownParser @Inject constructor(
        private val parser: Parser,
        private val htmlRenderer: HtmlRenderer,
        private val textContentRenderer: TextContentRenderer
) {

    private val mdSpecialChars = "[`_\\-*>.\\[\\]#~]".toRegex()

    fun parse(text: String): TextContent {
        // Without any markdown character, the text is plain
        if (!text.contains(mdSpecialChars)) {
            return TextContent(text)
        }
        val document = parser.parse(text)
        val htmlText = htmlRenderer.render(document)
        // A single paragraph needs no <p>
        val cleanHtmlText = if (htmlText.lastIndexOf("<p>") == 0) htmlText.removeSurrounding("<p>", "</p>\n") else htmlText
        return if (cleanHtmlText.trim() != text.trim()) {
            TextContent(textContentRenderer.render(document).trim(), cleanHtmlText.trim())
        } else {
            TextContent(text)
        }
    }
}
