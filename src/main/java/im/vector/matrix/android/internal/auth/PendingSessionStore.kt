package im.vector.matrix.android.internal.auth

import im.vector.matrix.android.internal.auth.db.PendingSessionData

/**
 * The login or registration in progress, kept until a session is created.
 */
internal interface PendingSessionStore {

    fun savePendingSessionData(pendingSessionData: PendingSessionData)

    fun getPendingSessionData(): PendingSessionData?

    fun delete()
}
