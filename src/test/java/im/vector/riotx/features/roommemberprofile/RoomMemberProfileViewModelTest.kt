/*
 * Tests a member's profile screens from alice's side in three cases: ignoring bob, listing and
 * manually verifying bob's device, and opening a direct room and then starting verification. Each
 * view model is built through its generated assisted factory with alice's session. The tests read
 * either its state or its one-shot view events. The server side is checked directly on the test
 * homeserver, under its lock.
 */
package im.vector.riotx.features.roommemberprofile

import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.internal.session.room.awaitEvents
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.roommemberprofile.devices.DeviceListAction
import im.vector.riotx.features.roommemberprofile.devices.DeviceListBottomSheetViewModel_AssistedFactory
import im.vector.riotx.features.roommemberprofile.devices.DeviceListViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import javax.inject.Provider
import kotlin.concurrent.withLock

class RoomMemberProfileViewModelTest : SignedInAppTest() {

    @Test
    fun ignoringAMemberPutsThemInTheIgnoredUsersAndStopsTheirMessages() {
        val alice = signInToApp("q_profile_alice")
        val bob = signIn("q_profile_bob")
        val roomId = sharedRoom(alice, bob)
        val viewModel = RoomMemberProfileViewModel_AssistedFactory(Provider { StringProvider(app.resources) }, Provider { alice })
                .create(RoomMemberProfileViewState(RoomMemberProfileArgs(bob.myUserId, roomId)))
        // The test first waits for the loaded starting state, not ignored and power level 0, so
        // the change seen later comes from the action.
        awaitState(viewModel) { it.isIgnored() == false && it.powerLevel == 0 }

        viewModel.handle(RoomMemberProfileAction.IgnoreUser)
        awaitState(viewModel) { it.isIgnored() == true }
        // the homeserver keeps the list in the user's account data
        homeserver.lock.withLock {
            // The account data holds a map under "ignored_users" whose keys are user ids. Bob's id
            // must be one of those keys.
            val ignored = homeserver.users.getValue(alice.myUserId).accountData["m.ignored_user_list"] as Map<*, *>
            assertTrue((ignored["ignored_users"] as Map<*, *>).containsKey(bob.myUserId))
        }

        // bob's next message doesn't reach alice; hers, after it, does
        bob.getRoom(roomId)!!.sendTextMessage("still there?")
        // The test waits on the server for bob's message event and keeps its id.
        val bobsMessage = homeserver.awaitEvents(roomId, EventType.MESSAGE, 1).single()
        alice.getRoom(roomId)!!.sendTextMessage("quiet now")
        // Alice's own later message is a marker. Once her summary shows it, her sync has gone past
        // bob's message, so a missing timeline event means it was left out, not that it hasn't
        // arrived yet.
        waitUntil { alice.getRoomSummary(roomId)?.latestPreviewableEvent?.root?.content?.get("body") == "quiet now" }
        assertNull(alice.getRoom(roomId)!!.getTimeLineEvent(bobsMessage))
    }

    @Test
    fun deviceListShowsTheMembersDeviceAndVerifiesIt() {
        val alice = signInToApp("q_devices_alice")
        // Bob signs in with a fixed device id. The test then reads that id back from his
        // credentials.
        val bob = signIn("q_devices_bob", device = "BOBPHONE")
        sharedRoom(alice, bob)
        val viewModel = DeviceListBottomSheetViewModel_AssistedFactory(Provider { alice }).create(DeviceListViewState(), bob.myUserId)
        // Bob's device only shows up once the crypto device list has loaded, so the test waits for
        // it.
        val state = awaitState(viewModel) { state -> state.cryptoDevices()?.any { it.deviceId == bob.sessionParams.credentials.deviceId } == true }
        val device = state.cryptoDevices()!!.single { it.deviceId == bob.sessionParams.credentials.deviceId }
        assertFalse(device.isVerified)

        viewModel.handle(DeviceListAction.SelectDevice(device))
        // The device is selected first, so the selected device in state can be checked after
        // manual verification.
        viewModel.handle(DeviceListAction.ManuallyVerify(device.deviceId))
        // Both the selected device and its entry in the device list must turn verified.
        awaitState(viewModel) { it.selectedDevice?.isVerified == true && it.cryptoDevices()?.single { d -> d.deviceId == device.deviceId }?.isVerified == true }
    }

    @Test
    fun directMessageGivesADirectRoomWithTheMemberInvitedAndVerifyReachesThem() {
        val alice = signInToApp("q_dm_alice")
        val bob = signIn("q_dm_bob")
        val roomId = sharedRoom(alice, bob)
        val viewModel = RoomMemberProfileViewModel_AssistedFactory(Provider { StringProvider(app.resources) }, Provider { alice })
                .create(RoomMemberProfileViewState(RoomMemberProfileArgs(bob.myUserId, roomId)))
        val state = awaitState(viewModel) { it.userMatrixItem() != null }
        assertFalse(state.canInvite) // bob is in the room already
        // The test subscribes before acting, so every view event emitted afterwards is recorded.
        val events = viewModel.viewEvents.observe().test()

        viewModel.handle(RoomMemberProfileAction.OpenDirectRoom)
        waitUntil { events.values().any { it is RoomMemberProfileViewEvents.OpenRoom } }
        val dmRoomId = events.values().filterIsInstance<RoomMemberProfileViewEvents.OpenRoom>().single().roomId
        // The new direct room must reach bob as an invite, and alice's session must record it as
        // her direct room with him.
        waitUntil { bob.getRoomSummary(dmRoomId)?.membership == Membership.INVITE }
        waitUntil { alice.getExistingDirectRoomWithUser(bob.myUserId)?.roomId == dmRoomId }

        viewModel.handle(RoomMemberProfileAction.VerifyUser)
        waitUntil { events.values().any { it is RoomMemberProfileViewEvents.StartVerification } }
        val request = events.values().filterIsInstance<RoomMemberProfileViewEvents.StartVerification>().single()
        assertEquals(bob.myUserId, request.userId)
        // The transaction id from the view event must match a verification request that bob's
        // session received.
        waitUntil { bob.cryptoService().verificationService().getExistingVerificationRequest(alice.myUserId, request.transactionId) != null }
    }
}
