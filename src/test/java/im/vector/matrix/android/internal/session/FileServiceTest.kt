/*
 * Checks that the file service downloads an encrypted attachment from the test homeserver's media,
 * checks it against the SHA-256 hash in its file info, and decrypts it with AES-CTR. The test
 * encrypts a known text itself and serves the ciphertext. It then downloads twice: once with a
 * hash of the wrong value, which must fail, and once with the ciphertext's real hash, which must
 * give back the text.
 */
package im.vector.matrix.android.internal.session

import android.util.Base64
import homeserver.Media
import im.vector.matrix.android.api.session.file.FileService
import im.vector.matrix.android.internal.crypto.model.rest.EncryptedFileInfo
import im.vector.matrix.android.internal.crypto.model.rest.EncryptedFileKey
import im.vector.matrix.android.internal.session.content.DefaultContentUrlResolver_Factory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.concurrent.withLock

@RunWith(RobolectricTestRunner::class)
class FileServiceTest : HomeserverTest() {


    @Test
    fun downloadsAndDecryptsAnEncryptedAttachment() {
        val session = SessionHarness(homeserver, "alice", "secret")
        val fileService = DefaultFileService_Factory.newInstance(session.context.cacheDir, session.context.getExternalFilesDir(null),
                File(session.context.cacheDir, session.sessionId), DefaultContentUrlResolver_Factory.newInstance(session.config),
                session.matrixComponent.okHttpClient(), session.matrixComponent.matrixCoroutineDispatchers(), session.taskExecutor)

        // The key bytes run 0 to 31, and the IV is zero except for its first byte, so the
        // ciphertext is fixed from run to run.
        val key = ByteArray(32) { it.toByte() }
        val iv = ByteArray(16).also { it[0] = 7 }
        val plain = "a picture".toByteArray()
        // CTR with no padding keeps the ciphertext as long as the text, nine bytes here.
        val encrypted = Cipher.getInstance("AES/CTR/NoPadding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv)) }
                .doFinal(plain)
        // Served under the media id m1, which the mxc URL below names.
        homeserver.lock.withLock { homeserver.media["m1"] = Media(encrypted, "application/octet-stream") }
        // Builds the file info as an encrypted event carries it: the IV and hash in unpadded
        // standard Base64, the key in unpadded URL-safe Base64 inside an oct key object; only the
        // hash changes between calls.
        fun info(sha256: ByteArray) = EncryptedFileInfo(url = "mxc://localhost/m1", iv = Base64.encodeToString(iv, Base64.NO_PADDING or Base64.NO_WRAP),
                key = EncryptedFileKey(alg = "A256CTR", kty = "oct", k = Base64.encodeToString(key, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)),
                hashes = mapOf("sha256" to Base64.encodeToString(sha256, Base64.NO_PADDING or Base64.NO_WRAP)), v = "v2")

        // runCatching turns the AssertionError that await throws on failure into a failed result,
        // so the wrong hash can be asserted as a failure.
        val tampered = runCatching {
            await<File> { fileService.downloadFile(FileService.DownloadMode.FOR_INTERNAL_USE, "\$event1", "pic.png", "mxc://localhost/m1", info(ByteArray(32)), it) }
        }
        assertTrue(tampered.isFailure)

        val file = await<File> {
            fileService.downloadFile(FileService.DownloadMode.FOR_INTERNAL_USE, "\$event1", "pic.png", "mxc://localhost/m1",
                    info(MessageDigest.getInstance("SHA-256").digest(encrypted)), it)
        }
        assertEquals("a picture", file.readText())
    }
}
