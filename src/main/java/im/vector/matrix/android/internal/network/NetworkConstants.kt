/*
 * Holds the relative URL paths of the Matrix client, media, identity and integration APIs. Every
 * public path ends with a slash; the private prefix has no trailing slash and is only used inside
 * the r0 and unstable paths.
 */
package im.vector.matrix.android.internal.network

internal object NetworkConstants {
    private const val URI_API_PREFIX_PATH = "_matrix/client"
    const val URI_API_PREFIX_PATH_R0 = "$URI_API_PREFIX_PATH/r0/"
    const val URI_API_PREFIX_PATH_UNSTABLE = "$URI_API_PREFIX_PATH/unstable/"

    // Media
    const val URI_API_MEDIA_PREFIX_PATH_R0 = "_matrix/media/r0/"

    // Identity server
    const val URI_IDENTITY_PATH_V2 = "_matrix/identity/v2/"

    // Integration manager
    const val URI_INTEGRATION_MANAGER_PATH = "_matrix/integrations/v1/"
}
