package im.vector.riotx.features.discovery

import im.vector.riotx.core.platform.VectorSharedAction
import im.vector.riotx.core.platform.VectorSharedActionViewModel
import javax.inject.Inject

/**
 * What the screens of the discovery settings tell each other: the identity server that the user chose.
 */
sealed class DiscoverySharedViewModelAction : VectorSharedAction {
    data class ChangeIdentityServer(val newUrl: String) : DiscoverySharedViewModelAction()
}

class DiscoverySharedViewModel @Inject constructor() : VectorSharedActionViewModel<DiscoverySharedViewModelAction>()
