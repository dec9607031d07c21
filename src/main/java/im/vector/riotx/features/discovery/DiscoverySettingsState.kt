package im.vector.riotx.features.discovery

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.session.identity.SharedState
import im.vector.matrix.android.api.session.identity.ThreePid
import im.vector.matrix.android.api.session.terms.Term

/**
 * The identity server in use (null: none), its terms not accepted yet, and the user's emails and phone numbers, each
 * shared on it or not.
 */
data class DiscoverySettingsState(
        val identityServer: Async<String?> = Uninitialized,
        val emailList: Async<List<PidInfo>> = Uninitialized,
        val phoneNumbersList: Async<List<PidInfo>> = Uninitialized,
        /** The terms of the identity server that the user hasn't accepted yet. */
        val termsNotSigned: Async<List<Term>> = Uninitialized
) : MvRxState

/**
 * A third-party id of the user: whether it is shared, and the sending of the validation code that sharing asks for.
 */
data class PidInfo(
        val threePid: ThreePid,
        val isShared: Async<SharedState>,
        val finalRequest: Async<Unit> = Uninitialized
)
