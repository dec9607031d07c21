/*
 * Fills the state at start with the session's homeserver URL and default identity server. Typing
 * only stores the text and clears the error. Either Use action runs check, which normalises the
 * URL and refuses a malformed one at once. Otherwise check asks the identity service, keeping
 * isChecking true until its callback answers.
 */
package im.vector.riotx.features.discovery.change

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.identity.IdentityServiceError
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.resources.StringProvider
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Checks that the identity server that the user typed (or the homeserver's default one) is an identity server;
 * refused, the state says why, accepted, a view event hands it on.
 */
class SetIdentityServerViewModel @AssistedInject constructor(
        @Assisted initialState: SetIdentityServerState,
        private val mxSession: Session,
        private val stringProvider: StringProvider
) : VectorViewModel<SetIdentityServerState, SetIdentityServerAction, SetIdentityServerViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: SetIdentityServerState): SetIdentityServerViewModel
    }

    companion object : MvRxViewModelFactory<SetIdentityServerViewModel, SetIdentityServerState> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: SetIdentityServerState): SetIdentityServerViewModel? {
            // The cast throws unless the view model belongs to a fragment, and that fragment must
            // be a SetIdentityServerFragment.
            val fragment: SetIdentityServerFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.setIdentityServerViewModelFactory.create(state)
        }
    }

    init {
        setState {
            copy(homeServerUrl = mxSession.sessionParams.homeServerConnectionConfig.homeServerUri.toString(),
                    defaultIdentityServerUrl = mxSession.identityService().getDefaultIdentityServer())
        }
    }

    override fun handle(action: SetIdentityServerAction) {
        when (action) {
            is SetIdentityServerAction.UpdateServerName       -> setState { copy(newIdentityServerUrl = action.url, errorMessage = null) }
            // Without a default identity server, the action does nothing.
            SetIdentityServerAction.UseDefaultIdentityServer  -> withState { it.defaultIdentityServerUrl?.let { url -> check(url) } }
            // An untouched field gives an empty string, which check refuses as an invalid URL.
            SetIdentityServerAction.UseCustomIdentityServer   -> withState { check(it.newIdentityServerUrl.orEmpty()) }
        }
    }

    private fun check(typed: String) {
        val trimmed = typed.trim()
        val url = if (trimmed.contains("://")) trimmed else "https://$trimmed"
        // Both refusals happen without a network call and leave isChecking as it was.
        if (trimmed.isEmpty() || url.toHttpUrlOrNull() == null) {
            setState { copy(errorMessage = stringProvider.getString(R.string.discovery_identity_server_invalid_url)) }
            return
        }
        // isChecking disables both submit buttons in the fragment until a callback resets it.
        setState { copy(isChecking = true, errorMessage = null) }
        mxSession.identityService().isValidIdentityServer(url, object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                setState { copy(isChecking = false) }
                _viewEvents.post(SetIdentityServerViewEvents.IdentityServerValid(url))
            }

            override fun onFailure(failure: Throwable) {
                // Only an outdated server gets its own message; every other failure is shown as
                // unreachable.
                val message = if (failure is IdentityServiceError.OutdatedIdentityServer) {
                    R.string.discovery_identity_server_not_valid
                } else {
                    R.string.discovery_identity_server_unreachable
                }
                setState { copy(isChecking = false, errorMessage = stringProvider.getString(message)) }
            }
        })
    }
}
