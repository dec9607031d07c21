package im.vector.riotx.features.settings.crosssigning

import com.airbnb.mvrx.MvRxState
import im.vector.matrix.android.api.session.crypto.crosssigning.MXCrossSigningInfo
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModelAction

data class CrossSigningSettingsViewState(
        val crossSigningInfo: MXCrossSigningInfo? = null,
        val xSigningIsEnableInAccount: Boolean = false,
        val xSigningKeysAreTrusted: Boolean = false,
        val xSigningKeyCanSign: Boolean = true,
        val isUploadingKeys: Boolean = false
) : MvRxState

sealed class CrossSigningAction : VectorViewModelAction {
    object InitializeCrossSigning : CrossSigningAction()
    /** The user's password, that the homeserver asked to publish the keys. */
    data class PasswordEntered(val password: String) : CrossSigningAction()
}

sealed class CrossSigningSettingsViewEvents : VectorViewEvents {
    data class Failure(val throwable: Throwable) : CrossSigningSettingsViewEvents()
    object RequestPassword : CrossSigningSettingsViewEvents()
}
