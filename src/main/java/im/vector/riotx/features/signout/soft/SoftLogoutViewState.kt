/*
 * Holds everything the soft-logout screen draws: three Async requests, the account's identity read
 * once from the session, and the password form's input. of builds the first value from a Session;
 * after that, the view model changes the state only through copy.
 */
package im.vector.riotx.features.signout.soft

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.features.login.LoginMode

/**
 * A session whose token the homeserver ended: who it is, how its homeserver signs in, and the sign-in again.
 */
data class SoftLogoutViewState(
        val asyncHomeServerLoginFlowRequest: Async<LoginMode> = Uninitialized,
        val asyncLoginAction: Async<Unit> = Uninitialized,
        val asyncClearData: Async<Unit> = Uninitialized,
        val homeServerUrl: String,
        val userId: String,
        val deviceId: String,
        val userDisplayName: String,
        val hasUnsavedKeys: Boolean,
        val passwordShown: Boolean = false,
        val enteredPassword: String = ""
) : MvRxState {

    /**
     * True while any of the three requests is in flight; the fragment shows a single loading view
     * for all of them.
     */
    fun isLoading() = asyncLoginAction is Loading || asyncHomeServerLoginFlowRequest is Loading || asyncClearData is Loading

    companion object {
        /** The state of [session], as the screen opens. */
        fun of(session: Session): SoftLogoutViewState {
            val keysBackup = session.cryptoService().keysBackupService()
            // The display name falls back to the user id when the user is unknown or has no name,
            // and a missing device id becomes an empty string. hasUnsavedKeys is true when the
            // total number of keys exceeds the number backed up; for example, 120 keys with 100
            // backed up gives true.
            return SoftLogoutViewState(
                    homeServerUrl = session.sessionParams.homeServerConnectionConfig.homeServerUri.toString(),
                    userId = session.myUserId,
                    deviceId = session.sessionParams.credentials.deviceId.orEmpty(),
                    userDisplayName = session.getUser(session.myUserId)?.displayName ?: session.myUserId,
                    hasUnsavedKeys = keysBackup.getTotalNumbersOfKeys() > keysBackup.getTotalNumbersOfBackedUpKeys()
            )
        }
    }
}
