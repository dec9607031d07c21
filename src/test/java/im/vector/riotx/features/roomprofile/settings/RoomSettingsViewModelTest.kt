/*
 * Tests that a name and topic edited through the room settings view model are saved and reach the
 * other member. Both edits are set by actions and only sent by Save. After Success, bob's summary
 * must show both values, and the view model's own state must show the new name with its pending
 * newName cleared.
 */
package im.vector.riotx.features.roomprofile.settings

import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.features.roomprofile.RoomProfileArgs
import org.junit.Test
import javax.inject.Provider

class RoomSettingsViewModelTest : SignedInAppTest() {

    @Test
    fun newNameAndTopicReachTheOtherMember() {
        val alice = signInToApp("q_settings_alice")
        val bob = signIn("q_settings_bob")
        val roomId = sharedRoom(alice, bob, CreateRoomParams(name = "Kitchen", topic = "Recipes"))
        val viewModel = RoomSettingsViewModel_AssistedFactory(Provider { alice }).create(RoomSettingsViewState(RoomProfileArgs(roomId)))
        awaitState(viewModel) { it.roomSummary()?.displayName == "Kitchen" }

        // The test subscribes before Save, so the Success event is recorded when it is emitted.
        val events = viewModel.viewEvents.observe().test()
        viewModel.handle(RoomSettingsAction.SetRoomName("Pantry"))
        viewModel.handle(RoomSettingsAction.SetRoomTopic("Jars and tins"))
        viewModel.handle(RoomSettingsAction.Save)
        waitUntil { events.values().contains(RoomSettingsViewEvents.Success) }

        waitUntil { bob.getRoomSummary(roomId)?.let { it.displayName == "Pantry" && it.topic == "Jars and tins" } == true }
        // A null newName means the pending edit is cleared once the saved name shows in the
        // summary.
        awaitState(viewModel) { it.roomSummary()?.displayName == "Pantry" && it.newName == null }
    }
}
