package im.vector.matrix.android.api.session.content

/**
 * Turns the mxc:// urls of media into the homeserver's http urls.
 */
interface ContentUrlResolver {

    enum class ThumbnailMethod(val value: String) {
        CROP("crop"),
        SCALE("scale")
    }

    /** The http url that files are uploaded to. */
    val uploadUrl: String

    /** The http url of the whole media, or null if [contentUrl] is not an mxc url. */
    fun resolveFullSize(contentUrl: String?): String?

    /** The http url of a thumbnail of the media, or null if [contentUrl] is not an mxc url. */
    fun resolveThumbnail(contentUrl: String?, width: Int, height: Int, method: ThumbnailMethod): String?
}
