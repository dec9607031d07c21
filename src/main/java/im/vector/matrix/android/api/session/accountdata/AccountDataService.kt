package im.vector.matrix.android.api.session.accountdata

import androidx.lifecycle.LiveData
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.util.Cancelable

/**
 * The user's account data: events kept by the homeserver for this user, one per type.
 */
interface AccountDataService {

    /** The stored event of this type, or null. */
    fun getAccountDataEvent(type: String): UserAccountDataEvent?

    /** The stored events of these types, or of all types when [types] is empty. */
    fun getAccountDataEvents(types: Set<String>): List<UserAccountDataEvent>

    /** As [getAccountDataEvents], kept up to date. */
    fun getLiveAccountDataEvents(types: Set<String>): LiveData<List<UserAccountDataEvent>>

    /** Sets the content of the event of this type on the homeserver, and stores it here. */
    fun updateAccountData(type: String, content: Content, callback: MatrixCallback<Unit>? = null): Cancelable
}
