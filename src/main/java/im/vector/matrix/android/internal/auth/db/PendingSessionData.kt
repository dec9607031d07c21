package im.vector.matrix.android.internal.auth.db

import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig
import im.vector.matrix.android.internal.auth.login.ResetPasswordData
import im.vector.matrix.android.internal.auth.registration.ThreePidData
import java.util.UUID

/**
 * The state of a login or registration in progress.
 */
internal data class PendingSessionData(
        val homeServerConnectionConfig: HomeServerConnectionConfig,

        /* ==========================================================================================
         * Common
         * ========================================================================================== */

        /** Proves to the homeserver that the validations of email addresses and phone numbers come from this client. */
        val clientSecret: String = UUID.randomUUID().toString(),
        val sendAttempt: Int = 0,

        /* ==========================================================================================
         * For login
         * ========================================================================================== */

        val resetPasswordData: ResetPasswordData? = null,

        /* ==========================================================================================
         * For register
         * ========================================================================================== */

        /** The session of the user-interactive authentication. */
        val currentSession: String? = null,
        val isRegistrationStarted: Boolean = false,
        val currentThreePidData: ThreePidData? = null
)
