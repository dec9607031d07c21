/*
 * Converts the pending login or registration state between its plain data form and its Realm
 * entity. The homeserver config, reset data and three-pid data are nested objects, so they are
 * kept as JSON strings through Moshi adapters built once per mapper; the other fields are copied
 * as they are.
 */
package im.vector.matrix.android.internal.auth.db

import com.squareup.moshi.Moshi
import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig
import im.vector.matrix.android.internal.auth.login.ResetPasswordData
import im.vector.matrix.android.internal.auth.registration.ThreePidData
import javax.inject.Inject

internal class PendingSessionMapper @Inject constructor(moshi: Moshi) {

    private val homeServerConnectionConfigAdapter = moshi.adapter(HomeServerConnectionConfig::class.java)
    private val resetPasswordDataAdapter = moshi.adapter(ResetPasswordData::class.java)
    private val threePidDataAdapter = moshi.adapter(ThreePidData::class.java)

    fun map(entity: PendingSessionEntity?): PendingSessionData? {
        if (entity == null) {
            return null
        }
        // A config JSON that decodes to null makes the whole mapping return null, so the store
        // then reports no pending session and the wizard getters fail.
        val homeServerConnectionConfig = homeServerConnectionConfigAdapter.fromJson(entity.homeServerConnectionConfigJson) ?: return null
        return PendingSessionData(
                homeServerConnectionConfig = homeServerConnectionConfig,
                clientSecret = entity.clientSecret,
                sendAttempt = entity.sendAttempt,
                resetPasswordData = entity.resetPasswordDataJson?.let { resetPasswordDataAdapter.fromJson(it) },
                currentSession = entity.currentSession,
                isRegistrationStarted = entity.isRegistrationStarted,
                currentThreePidData = entity.currentThreePidDataJson?.let { threePidDataAdapter.fromJson(it) })
    }

    /**
     * Returns null only for a null argument; absent optional parts are written as null columns,
     * not as JSON text, and read back as null.
     */
    fun map(sessionData: PendingSessionData?): PendingSessionEntity? {
        if (sessionData == null) {
            return null
        }
        return PendingSessionEntity(
                homeServerConnectionConfigJson = homeServerConnectionConfigAdapter.toJson(sessionData.homeServerConnectionConfig),
                clientSecret = sessionData.clientSecret,
                sendAttempt = sessionData.sendAttempt,
                resetPasswordDataJson = sessionData.resetPasswordData?.let { resetPasswordDataAdapter.toJson(it) },
                currentSession = sessionData.currentSession,
                isRegistrationStarted = sessionData.isRegistrationStarted,
                currentThreePidDataJson = sessionData.currentThreePidData?.let { threePidDataAdapter.toJson(it) })
    }
}
