/*
 * Holds the cross-signing settings state and its only action, Refresh; the events type has no
 * subtypes.
 */
package im.vector.riotx.features.settings.crosssigning

import com.airbnb.mvrx.MvRxState
import im.vector.matrix.android.api.session.crypto.crosssigning.MXCrossSigningInfo
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModelAction

/**
 * These defaults show the disabled status and the setup button until the view model's first
 * refresh replaces them.
 */
data class CrossSigningSettingsViewState(
        val crossSigningInfo: MXCrossSigningInfo? = null,
        val xSigningIsEnableInAccount: Boolean = false,
        val xSigningKeysAreTrusted: Boolean = false,
        val xSigningKeyCanSign: Boolean = true
) : MvRxState

sealed class CrossSigningAction : VectorViewModelAction {
    /** Reads the state again, once the bootstrap sheet has set cross-signing up. */
    object Refresh : CrossSigningAction()
}

sealed class CrossSigningSettingsViewEvents : VectorViewEvents
