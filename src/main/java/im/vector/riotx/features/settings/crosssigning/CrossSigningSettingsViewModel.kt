package im.vector.riotx.features.settings.crosssigning

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.internal.crypto.model.rest.UserPasswordAuth
import im.vector.riotx.core.platform.VectorViewModel

/**
 * The account's cross-signing: whether it is set up, trusted here and able to sign here; sets it up with the
 * user's password when the homeserver asks for it.
 */
class CrossSigningSettingsViewModel @AssistedInject constructor(
        @Assisted private val initialState: CrossSigningSettingsViewState,
        private val session: Session
) : VectorViewModel<CrossSigningSettingsViewState, CrossSigningAction, CrossSigningSettingsViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: CrossSigningSettingsViewState): CrossSigningSettingsViewModel
    }

    /** The homeserver's authentication session while the password is asked. */
    private var pendingAuthSession: String? = null

    init {
        refresh()
    }

    override fun handle(action: CrossSigningAction) {
        when (action) {
            is CrossSigningAction.InitializeCrossSigning -> initialize(null)
            is CrossSigningAction.PasswordEntered        ->
                initialize(UserPasswordAuth(session = pendingAuthSession, user = session.myUserId, password = action.password))
        }
    }

    private fun refresh() {
        val crossSigningService = session.cryptoService().crossSigningService()
        val info = crossSigningService.getMyCrossSigningKeys()
        setState {
            copy(crossSigningInfo = info,
                    xSigningIsEnableInAccount = info != null,
                    xSigningKeysAreTrusted = crossSigningService.isCrossSigningVerified(),
                    xSigningKeyCanSign = crossSigningService.canCrossSign())
        }
    }

    private fun initialize(auth: UserPasswordAuth?) {
        setState { copy(isUploadingKeys = true) }
        session.cryptoService().crossSigningService().initializeCrossSigning(auth, object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                pendingAuthSession = null
                setState { copy(isUploadingKeys = false) }
                refresh()
            }

            override fun onFailure(failure: Throwable) {
                setState { copy(isUploadingKeys = false) }
                if (auth == null && failure is Failure.RegistrationFlowError) {
                    pendingAuthSession = failure.registrationFlowResponse.session
                    _viewEvents.post(CrossSigningSettingsViewEvents.RequestPassword)
                } else {
                    _viewEvents.post(CrossSigningSettingsViewEvents.Failure(failure))
                }
            }
        })
    }

    companion object : MvRxViewModelFactory<CrossSigningSettingsViewModel, CrossSigningSettingsViewState> {

        override fun create(viewModelContext: ViewModelContext, state: CrossSigningSettingsViewState): CrossSigningSettingsViewModel? {
            val fragment: CrossSigningSettingsFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.crossSigningSettingsViewModelFactory.create(state)
        }
    }
}
