/*
 * One-time results of a settings request for the screen: a success, or the failure that ended it.
 */
package im.vector.riotx.features.roomprofile.settings

import im.vector.riotx.core.platform.VectorViewEvents

sealed class RoomSettingsViewEvents : VectorViewEvents {
    data class Failure(val throwable: Throwable) : RoomSettingsViewEvents()
    object Success : RoomSettingsViewEvents()
}
