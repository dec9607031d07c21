package im.vector.riotx.features.userdirectory

import im.vector.riotx.core.platform.VectorSharedAction
import im.vector.riotx.core.platform.VectorSharedActionViewModel
import javax.inject.Inject

/**
 * What the user directory's screens ask their activity: search the homeserver's directory, go back, close.
 */
sealed class UserDirectorySharedAction : VectorSharedAction {
    object OpenUsersDirectory : UserDirectorySharedAction()
    object GoBack : UserDirectorySharedAction()
    object Close : UserDirectorySharedAction()
}

class UserDirectorySharedActionViewModel @Inject constructor() : VectorSharedActionViewModel<UserDirectorySharedAction>()
