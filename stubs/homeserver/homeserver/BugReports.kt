/*
 * Stand-in for the bug report server (a rageshake server), part of Homeserver.kt, in the same process: it takes the
 * reports that the app's bug report screen posts (multipart form: the fields, the log files) and keeps them.
 */
package homeserver

/** A received report: its text fields, and its files by file name. */
class BugReport(val fields: Map<String, String>, val files: Map<String, ByteArray>)

internal fun Homeserver.bugReportRoutes() {
    route("POST", "/bugreports/submit") { call ->
        val contentType = call.headers.getFirst("Content-Type").orEmpty()
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (!contentType.startsWith("multipart/form-data") || boundary.isEmpty()) {
            throw MatrixError(400, "M_BAD_JSON", "Expected a multipart form")
        }
        val fields = linkedMapOf<String, String>()
        val files = linkedMapOf<String, ByteArray>()
        // ISO-8859-1 keeps one char per byte, so the parts' bytes come back as they were sent
        String(call.bytes, Charsets.ISO_8859_1).split("--$boundary").drop(1).dropLast(1).forEach { part ->
            val headers = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@forEach
            val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            if (fileName != null) {
                files[fileName] = content.toByteArray(Charsets.ISO_8859_1)
            } else {
                fields[name] = String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            }
        }
        bugReports += BugReport(fields, files)
        mapOf("report_url" to "${baseUrl}bugreports/${bugReports.size}")
    }
}
