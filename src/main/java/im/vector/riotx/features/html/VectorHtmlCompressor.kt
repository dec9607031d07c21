package im.vector.riotx.features.html

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Makes the HTML that the composer produces smaller before it is sent: no comments,
 * runs of whitespace made one space, between tags too.
 */
@Singleton
class VectorHtmlCompressor @Inject constructor() {

    fun compress(html: String): String {
        return html
                .replace(Regex("<!--.*?-->", RegexOption.DOT_MATCHES_ALL), "")
                .replace(Regex("\\s+"), " ")
                .trim()
    }
}
