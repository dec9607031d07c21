/*
 * Works against the active session only. Registering builds a profile tag from the user id and
 * hands the push key, the app id, the language, the app name, the device id and the push gateway
 * URL to addHttpPusher, whose UUID it returns. Removing needs the same push key and app id, and it
 * reports through the given callback.
 */
package im.vector.riotx.core.pushers

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.util.Cancelable
import im.vector.riotx.R
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.resources.AppNameProvider
import im.vector.riotx.core.resources.LocaleProvider
import im.vector.riotx.core.resources.StringProvider
import java.util.UUID
import javax.inject.Inject
import kotlin.math.abs

private const val DEFAULT_PUSHER_FILE_TAG = "mobile"

/**
 * Registers this device's push key as an HTTP pusher of the active session, and removes it.
 */
class PushersManager @Inject constructor(
        private val activeSessionHolder: ActiveSessionHolder,
        private val localeProvider: LocaleProvider,
        private val stringProvider: StringProvider,
        private val appNameProvider: AppNameProvider
) {

    fun registerPusherWithFcmKey(pushKey: String): UUID {
        // This uses getActiveSession, not the safe variant, so a call with no session fails in
        // that holder.
        val currentSession = activeSessionHolder.getActiveSession()
        // A user id whose hashCode is -12345 gives "mobile_12345"; Int.MIN_VALUE stays negative,
        // since abs cannot negate it.
        val profileTag = DEFAULT_PUSHER_FILE_TAG + "_" + abs(currentSession.myUserId.hashCode())

        return currentSession.addHttpPusher(
                pushKey,
                stringProvider.getString(R.string.pusher_app_id),
                profileTag,
                localeProvider.current().language,
                appNameProvider.getAppName(),
                currentSession.sessionParams.credentials.deviceId ?: "MOBILE",
                stringProvider.getString(R.string.pusher_http_url),
                append = false,
                withEventIdOnly = true
        )
    }

    fun unregisterPusher(pushKey: String, callback: MatrixCallback<Unit>): Cancelable {
        // With no session this fails at once with IllegalStateException, rather than through the
        // callback.
        val currentSession = activeSessionHolder.getSafeActiveSession() ?: throw IllegalStateException("No active session")
        return currentSession.removeHttpPusher(pushKey, stringProvider.getString(R.string.pusher_app_id), callback)
    }
}
