package im.vector.matrix.android.internal.di

import android.content.Context
import androidx.work.WorkManager
import javax.inject.Inject

/**
 * The WorkManager of the app, and the tag that marks the works of one session.
 */
internal class WorkManagerProvider @Inject constructor(
        context: Context,
        @SessionId private val sessionId: String
) {
    private val tag = MATRIX_SDK_TAG_PREFIX + sessionId

    val workManager = WorkManager.getInstance(context)

    /** The tag of the session's works, so that they can be cancelled together. */
    fun getTag() = tag

    fun cancelAllWorks() {
        workManager.cancelAllWorkByTag(tag)
    }

    companion object {
        private const val MATRIX_SDK_TAG_PREFIX = "MatrixSDK-"
    }
}
