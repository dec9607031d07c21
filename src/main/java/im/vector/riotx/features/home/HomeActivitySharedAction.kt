/*
 * Drawer requests that fragments post to HomeActivity; OpenGroup closes the drawer just as
 * CloseDrawer does.
 */
package im.vector.riotx.features.home

import im.vector.riotx.core.platform.VectorSharedAction

sealed class HomeActivitySharedAction : VectorSharedAction {
    object OpenDrawer : HomeActivitySharedAction()
    object CloseDrawer : HomeActivitySharedAction()
    object OpenGroup : HomeActivitySharedAction()
}
