package im.vector.matrix.android.internal.session.content

import com.squareup.moshi.Moshi
import im.vector.matrix.android.api.session.content.ContentUrlResolver
import im.vector.matrix.android.internal.di.Authenticated
import im.vector.matrix.android.internal.network.toFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

    suspend fun uploadByteArray(byteArray: ByteArray, filename: String?, mimeType: String?): ContentUploadResponse {
        val uploadUrl = contentUrlResolver.uploadUrl.toHttpUrlOrNull()!!.newBuilder()
                .apply { filename?.let { addQueryParameter("filename", it) } }
                .build()
        val request = Request.Builder()
                .url(uploadUrl)
                .post(byteArray.toRequestBody(mimeType?.toMediaTypeOrNull()))
                .build()
        return withContext(Dispatchers.IO) {
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw Response.error<Unit>(response.code, response.body!!).toFailure()
                }
                moshi.adapter(ContentUploadResponse::class.java).fromJson(response.body!!.source())!!
            }
        }
    }
}
