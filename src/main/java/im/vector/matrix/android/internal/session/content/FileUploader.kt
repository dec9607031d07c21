/*
 * Posts a byte array to the homeserver's upload endpoint through the authenticated OkHttp client
 * and parses the JSON answer into a ContentUploadResponse. The request body is a
 * ProgressRequestBody, which writes the bytes in 8192-byte segments and reports the running count
 * to the optional listener after each flushed segment. The blocking call runs on the IO
 * dispatcher, so the suspend function can be called from any coroutine context.
 */
package im.vector.matrix.android.internal.session.content

import com.squareup.moshi.Moshi
import im.vector.matrix.android.api.session.content.ContentUrlResolver
import im.vector.matrix.android.internal.di.Authenticated
import im.vector.matrix.android.internal.network.toFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import javax.inject.Inject

/**
 * Uploads files to the homeserver's media repository.
 */
internal class FileUploader @Inject constructor(@Authenticated private val okHttpClient: OkHttpClient,
                                                private val eventBus: EventBus,
                                                private val contentUrlResolver: ContentUrlResolver,
                                                private val moshi: Moshi) {

    /** Uploads [byteArray]; [progressListener] hears of the bytes sent so far as they go. */
    suspend fun uploadByteArray(byteArray: ByteArray,
                                filename: String?,
                                mimeType: String?,
                                progressListener: ((current: Long, total: Long) -> Unit)? = null): ContentUploadResponse {
        // The upload url must parse as an HTTP url, or this throws. A given filename is sent as a
        // query parameter, and a null one is left out.
        val uploadUrl = contentUrlResolver.uploadUrl.toHttpUrlOrNull()!!.newBuilder()
                .apply { filename?.let { addQueryParameter("filename", it) } }
                .build()
        val request = Request.Builder()
                .url(uploadUrl)
                .post(ProgressRequestBody(byteArray, mimeType?.toMediaTypeOrNull(), progressListener))
                .build()
        // execute blocks the thread, hence the IO dispatcher; use closes the response whether
        // parsing succeeds or throws.
        return withContext(Dispatchers.IO) {
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // A non-2xx answer is turned into a failure and thrown, so callers get either
                    // the parsed response or an exception.
                    throw Response.error<Unit>(response.code, response.body!!).toFailure()
                }
                moshi.adapter(ContentUploadResponse::class.java).fromJson(response.body!!.source())!!
            }
        }
    }
}

/** The bytes of a file, written in segments, telling [listener] of each segment sent. */
private class ProgressRequestBody(private val bytes: ByteArray,
                                  private val contentType: MediaType?,
                                  private val listener: ((current: Long, total: Long) -> Unit)?) : RequestBody() {

    override fun contentType() = contentType

    /**
     * The exact length is known before writing, so the request can declare its full size.
     */
    override fun contentLength() = bytes.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        // A logging interceptor copies the body into a buffer: only the write to the network is progress
        if (sink is Buffer) {
            sink.write(bytes)
            return
        }
        var written = 0
        while (written < bytes.size) {
            // The last segment may be short: for 20000 bytes the listener gets 8192, 16384 and
            // then 20000, each against a total of 20000.
            val count = minOf(SEGMENT_SIZE, bytes.size - written)
            sink.write(bytes, written, count)
            // Flushing after each segment pushes it out before progress is reported for it.
            sink.flush()
            written += count
            listener?.invoke(written.toLong(), contentLength())
        }
    }

    companion object {
        private const val SEGMENT_SIZE = 8192
    }
}
