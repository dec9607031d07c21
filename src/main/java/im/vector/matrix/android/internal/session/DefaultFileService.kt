/*
 * Gets a media file for an event and returns it through a MatrixCallback. The file is read from a
 * per-event cache folder if it is there; otherwise it is downloaded with the unauthenticated
 * OkHttp client, decrypted when EncryptedFileInfo is given, and written to that folder.
 * copyForMode then decides where the caller's copy lives.
 */
package im.vector.matrix.android.internal.session

import android.util.Base64
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.content.ContentUrlResolver
import im.vector.matrix.android.api.session.file.FileService
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.internal.crypto.model.rest.EncryptedFileInfo
import im.vector.matrix.android.internal.di.CacheDirectory
import im.vector.matrix.android.internal.di.ExternalFilesDirectory
import im.vector.matrix.android.internal.di.SessionCacheDirectory
import im.vector.matrix.android.internal.di.Unauthenticated
import im.vector.matrix.android.internal.task.TaskExecutor
import im.vector.matrix.android.internal.task.launchToCallback
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import im.vector.matrix.android.internal.util.md5
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

/**
 * Downloads media into files, decrypting the encrypted ones (AES-CTR, checked against their SHA-256).
 * A media already downloaded is taken from the session's cache.
 */
internal class DefaultFileService @Inject constructor(@CacheDirectory private val cacheDirectory: File,
                                                      @ExternalFilesDirectory private val externalFilesDirectory: File?,
                                                      @SessionCacheDirectory private val sessionCacheDirectory: File,
                                                      private val contentUrlResolver: ContentUrlResolver,
                                                      @Unauthenticated private val okHttpClient: OkHttpClient,
                                                      private val coroutineDispatchers: MatrixCoroutineDispatchers,
                                                      private val taskExecutor: TaskExecutor) : FileService {

    override fun downloadFile(downloadMode: FileService.DownloadMode,
                              id: String,
                              fileName: String,
                              url: String?,
                              encryptedFileInfo: EncryptedFileInfo?,
                              callback: MatrixCallback<File>): Cancelable {
        return taskExecutor.executorScope.launchToCallback(coroutineDispatchers, callback) {
            // The files of one event in a folder of their own, named from its id
            val folder = File(sessionCacheDirectory, "files/" + id.md5())
            // The cache key is only the event id and the file name. A later call with the same
            // pair returns the stored file without looking at url or encryptedFileInfo.
            val cached = File(folder, fileName)
            if (!cached.exists()) {
                // The URL is only needed on a cache miss. When the resolver gives null, an
                // IllegalArgumentException ends the download.
                val resolvedUrl = contentUrlResolver.resolveFullSize(url) ?: throw IllegalArgumentException("url is null")
                val request = Request.Builder().url(resolvedUrl).build()
                // use() closes the response on every path. The whole body is read into memory, and
                // a non-2xx status or a missing body ends in IOException before anything is
                // written.
                val bytes = okHttpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $resolvedUrl")
                    response.body?.bytes() ?: throw IOException("No body for $resolvedUrl")
                }
                // writeBytes needs the folder to exist. The file is only written after the
                // download and any decryption have succeeded, so a failed hash check leaves no
                // cached file and the next call downloads again.
                folder.mkdirs()
                cached.writeBytes(if (encryptedFileInfo != null) decrypt(bytes, encryptedFileInfo) else bytes)
            }
            copyForMode(cached, downloadMode)
        }
    }

    private fun copyForMode(file: File, downloadMode: FileService.DownloadMode): File {
        val folder = when (downloadMode) {
            FileService.DownloadMode.FOR_INTERNAL_USE   -> return file
            // FOR_INTERNAL_USE returns the cached file itself. TO_EXPORT throws IOException when
            // there is no external files directory, even though the cached file exists.
            FileService.DownloadMode.TO_EXPORT          -> externalFilesDirectory ?: throw IOException("No external storage")
            FileService.DownloadMode.FOR_EXTERNAL_SHARE -> File(cacheDirectory, "ext_share")
        }
        // copyTo creates missing parent folders such as ext_share, and overwrite replaces an
        // earlier copy with the same name.
        return file.copyTo(File(folder, file.name), overwrite = true)
    }

    /** Decrypts an attachment of an encrypted room; its hash must match first. */
    private fun decrypt(encrypted: ByteArray, info: EncryptedFileInfo): ByteArray {
        val key = info.key
        // Only version v2 with an A256CTR octet key is accepted, and both the key's k and the iv
        // must be present.
        if (info.v != "v2" || key?.alg != "A256CTR" || key.kty != "oct" || key.k == null || info.iv == null) {
            throw IllegalArgumentException("Unsupported encrypted file")
        }
        val expectedHash = info.hashes?.get("sha256") ?: throw IllegalArgumentException("No sha256 hash")
        // SHA-256 gives 32 bytes, which is 44 Base64 characters with one '=' or 43 without
        // padding. Trimming '=' from the expected value lets padded and unpadded hashes compare
        // equal.
        val hash = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(encrypted), Base64.NO_PADDING or Base64.NO_WRAP)
        if (hash != expectedHash.trimEnd('=')) throw IllegalStateException("The file's hash doesn't match")

        // The key uses URL-safe Base64 and the IV uses standard Base64. A 256-bit key decodes to
        // 32 bytes, and AES needs a 16-byte IV, or init throws.
        val keyBytes = Base64.decode(key.k, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val iv = Base64.decode(info.iv, Base64.NO_PADDING or Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(iv))
        return cipher.doFinal(encrypted)
    }
}
