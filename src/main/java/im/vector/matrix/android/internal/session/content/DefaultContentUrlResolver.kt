package im.vector.matrix.android.internal.session.content

import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig
import im.vector.matrix.android.api.session.content.ContentUrlResolver
import im.vector.matrix.android.internal.network.NetworkConstants
import im.vector.matrix.android.internal.network.ensureTrailingSlash
import javax.inject.Inject

private const val MATRIX_CONTENT_URI_SCHEME = "mxc://"

internal class DefaultContentUrlResolver @Inject constructor(homeServerConnectionConfig: HomeServerConnectionConfig) : ContentUrlResolver {

    /**
     * The trailing slash is ensured so that the media prefix joins the host without a missing
     * separator.
     */
    private val baseUrl = homeServerConnectionConfig.homeServerUri.toString().ensureTrailingSlash()

    override val uploadUrl = baseUrl + NetworkConstants.URI_API_MEDIA_PREFIX_PATH_R0 + "upload"

    override fun resolveFullSize(contentUrl: String?): String? {
        return resolve(contentUrl, "download/", "")
    }

    override fun resolveThumbnail(contentUrl: String?, width: Int, height: Int, method: ContentUrlResolver.ThumbnailMethod): String? {
        return resolve(contentUrl, "thumbnail/", "?width=$width&height=$height&method=${method.value}")
    }

    private fun resolve(contentUrl: String?, prefix: String, params: String): String? {
        if (contentUrl?.startsWith(MATRIX_CONTENT_URI_SCHEME) != true) return null
        // mxc://server/mediaId -> <baseUrl>_matrix/media/r0/download/server/mediaId, the fragment removed
        val serverAndMediaId = contentUrl.removePrefix(MATRIX_CONTENT_URI_SCHEME).substringBefore("#")
        return baseUrl + NetworkConstants.URI_API_MEDIA_PREFIX_PATH_R0 + prefix + serverAndMediaId + params
    }
}
