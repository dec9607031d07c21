package im.vector.matrix.android.api.session.pushers

import androidx.lifecycle.LiveData
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.util.Cancelable
import java.util.UUID

/**
 * The pushers of the user on the homeserver.
 */
interface PushersService {

    /** Fetches the pushers from the homeserver and stores them. */
    fun refreshPushers()

    /**
     * Adds an http pusher in the background (a worker retries it), and returns the id of the work.
     * @param pushkey the push token of this device
     * @param url the push gateway's notify url
     * @param append false to remove the other pushers with this push key
     * @param withEventIdOnly only the event id goes to the gateway, not the event
     */
    fun addHttpPusher(pushkey: String,
                      appId: String,
                      profileTag: String,
                      lang: String,
                      appDisplayName: String,
                      deviceDisplayName: String,
                      url: String,
                      append: Boolean,
                      withEventIdOnly: Boolean): UUID

    fun removeHttpPusher(pushkey: String, appId: String, callback: MatrixCallback<Unit>): Cancelable

    fun getPushersLive(): LiveData<List<Pusher>>

    fun pushers(): List<Pusher>
}
