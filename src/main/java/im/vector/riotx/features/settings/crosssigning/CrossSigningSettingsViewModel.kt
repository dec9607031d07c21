/*
 * Reads this account's cross-signing keys and trust from the session's crypto service and puts
 * them in the settings state. It reads once when created and again on each Refresh action; the
 * fragment sends one when the bootstrap sheet closes. Each read returns its value directly, and
 * the state takes all of them in one copy.
 */
package im.vector.riotx.features.settings.crosssigning

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.core.platform.VectorViewModel

/**
 * The account's cross-signing: whether it is set up, trusted here and able to sign here (the bootstrap sheet sets
 * it up).
 */
class CrossSigningSettingsViewModel @AssistedInject constructor(
        @Assisted private val initialState: CrossSigningSettingsViewState,
        private val session: Session
) : VectorViewModel<CrossSigningSettingsViewState, CrossSigningAction, CrossSigningSettingsViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: CrossSigningSettingsViewState): CrossSigningSettingsViewModel
    }

    init {
        refresh()
    }

    override fun handle(action: CrossSigningAction) {
        when (action) {
            is CrossSigningAction.Refresh -> refresh()
        }
    }

    private fun refresh() {
        val crossSigningService = session.cryptoService().crossSigningService()
        val info = crossSigningService.getMyCrossSigningKeys()
        setState {
            // A null key set means the account has no cross-signing; the trust and signing flags
            // are read separately from it.
            copy(crossSigningInfo = info,
                    xSigningIsEnableInAccount = info != null,
                    xSigningKeysAreTrusted = crossSigningService.isCrossSigningVerified(),
                    xSigningKeyCanSign = crossSigningService.canCrossSign())
        }
    }

    companion object : MvRxViewModelFactory<CrossSigningSettingsViewModel, CrossSigningSettingsViewState> {

        override fun create(viewModelContext: ViewModelContext, state: CrossSigningSettingsViewState): CrossSigningSettingsViewModel? {
            // The view model must be built from the scope of a CrossSigningSettingsFragment, or
            // the casts fail. The fragment's injected factory supplies the session.
            val fragment: CrossSigningSettingsFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.crossSigningSettingsViewModelFactory.create(state)
        }
    }
}
