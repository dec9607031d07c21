/*
 * The actions the settings screen sends: edits to the name and topic, turning encryption on, and
 * saving the edits.
 */
package im.vector.riotx.features.roomprofile.settings

import im.vector.riotx.core.platform.VectorViewModelAction

sealed class RoomSettingsAction : VectorViewModelAction {
    data class SetRoomName(val newName: String) : RoomSettingsAction()
    data class SetRoomTopic(val newTopic: String) : RoomSettingsAction()
    object EnableEncryption : RoomSettingsAction()
    object Save : RoomSettingsAction()
}
