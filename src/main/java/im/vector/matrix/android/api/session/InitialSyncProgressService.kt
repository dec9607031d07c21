package im.vector.matrix.android.api.session

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData

/**
 * Tells how far the first sync of a new session has come.
 */
interface InitialSyncProgressService {

    /** The current step and its progress, or null when no initial sync runs. */
    fun getInitialSyncProgressStatus(): LiveData<Status?>

    data class Status(
            @StringRes val statusText: Int,
            val percentProgress: Int = 0
    )
}
