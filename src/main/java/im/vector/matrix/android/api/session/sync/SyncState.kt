/*
 * Each state is a singleton object except Running, a data class whose afterPause flag makes
 * instances compare by value.
 */
package im.vector.matrix.android.api.session.sync

/**
 * The state of the session's sync loop.
 */
sealed class SyncState {
    object Idle : SyncState()
    data class Running(val afterPause: Boolean) : SyncState()
    object Paused : SyncState()
    object Killing : SyncState()
    object Killed : SyncState()
    object NoNetwork : SyncState()
    object InvalidToken : SyncState()
}
