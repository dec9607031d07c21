/*
 * Stand-in for a Matrix homeserver, part of Homeserver.kt: the media repository (upload, download), kept in memory.
 */
package homeserver

class Media(val bytes: ByteArray, val contentType: String)

internal fun Homeserver.mediaRoutes() {
    route("POST", "/_matrix/media/r0/upload") { call ->
        device(call)
        val mediaId = newId(24)
        media[mediaId] = Media(call.bytes, call.headers.getFirst("Content-Type") ?: "application/octet-stream")
        mapOf("content_uri" to "mxc://$serverName/$mediaId")
    }
    route("GET", "/_matrix/media/r0/download/{serverName}/{mediaId}") { call ->
        val found = media[call.path["mediaId"]]?.takeIf { call.path["serverName"] == serverName }
                ?: throw MatrixError(404, "M_NOT_FOUND", "Not found")
        Reply(200, found.bytes, found.contentType)
    }
}
