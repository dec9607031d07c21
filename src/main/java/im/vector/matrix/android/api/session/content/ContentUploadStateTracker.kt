package im.vector.matrix.android.api.session.content

/**
 * Follows the uploads of media that the session sends, by the local id of their event.
 */
interface ContentUploadStateTracker {

    fun track(key: String, updateListener: UpdateListener)

    fun untrack(key: String, updateListener: UpdateListener)

    interface UpdateListener {
        fun onUpdate(state: State)
    }

    sealed class State {
        object Idle : State()
        object EncryptingThumbnail : State()
        data class UploadingThumbnail(val current: Long, val total: Long) : State()
        object Encrypting : State()
        data class Uploading(val current: Long, val total: Long) : State()
        object Success : State()
        data class Failure(val throwable: Throwable) : State()
    }
}
