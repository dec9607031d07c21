/*
 * Covers the developer tools view models with live sessions. The first test stores an account data
 * event and waits for the account data view model to list it with the same type and content. The
 * second test signs the same user in on a second device, which re-requests the key of a made-up
 * encrypted event. Three views must then show that request: the laptop's outgoing requests, the
 * phone's incoming requests from the laptop's device, and the phone's gossiping trail, which must
 * hold a room key request event naming the laptop.
 */
package im.vector.riotx.features.settings.devtools

import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.internal.crypto.MXCRYPTO_ALGORITHM_MEGOLM
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.SignedInAppTest
import org.junit.Test
import javax.inject.Provider

class DevToolsViewModelTest : SignedInAppTest() {

    @Test
    fun accountDataListsAnEventThatTheUserStored() {
        val dave = signInToApp("r2_dave")
        val viewModel = AccountDataViewModel_AssistedFactory(Provider { dave }).create(AccountDataViewState())
        // The data is stored after the view model exists, so the wait covers an update that
        // arrives after creation.
        await<Unit> { dave.updateAccountData("im.example.r2", mapOf("colour" to "green"), it) }

        awaitState(viewModel) { state ->
            state.accountData()?.any { it.type == "im.example.r2" && it.content == mapOf("colour" to "green") } == true
        }
    }

    @Test
    fun keyRequestsAndGossipingTrailShowARequestOfAnotherDeviceOfTheUser() {
        val phone = signInToApp("r2_erin")
        val laptop = signIn("r2_erin", "laptop")
        laptop.startSync(true)
        // The laptop can't read a message of a room: it asks the user's other devices for the key
        val event = Event(type = EventType.ENCRYPTED, eventId = "\$1", senderId = phone.myUserId, roomId = "!r2:localhost",
                content = mapOf("algorithm" to MXCRYPTO_ALGORITHM_MEGOLM, "sender_key" to "r2senderkey", "session_id" to "r2session",
                        "device_id" to phone.sessionParams.credentials.deviceId!!, "ciphertext" to "r2"))
        // The session_id r2session is the value that every later wait matches on.
        laptop.cryptoService().reRequestRoomKeyForEvent(event)
        // Waiting until the phone holds the request makes sure it was delivered before any view
        // model reads it.
        waitUntil { phone.cryptoService().getIncomingRoomKeyRequests().isNotEmpty() }

        val outgoing = KeyRequestListViewModel_AssistedFactory(Provider { laptop }).create(KeyRequestListViewState())
        awaitState(outgoing) { state -> state.outgoingRoomKeyRequests()?.any { it.sessionId == "r2session" } == true }
        // The same view model type is built on the phone's session; there it must show the
        // laptop's request among the incoming ones.
        val incoming = KeyRequestListViewModel_AssistedFactory(Provider { phone }).create(KeyRequestListViewState())
        awaitState(incoming) { state ->
            state.incomingRequests()?.any { it.deviceId == laptop.sessionParams.credentials.deviceId && it.requestBody?.sessionId == "r2session" } == true
        }
        val trail = GossipingEventsPaperTrailViewModel_AssistedFactory(Provider { phone }).create(GossipingEventsPaperTrailState())
        awaitState(trail) { state ->
            state.events()?.any { it.type == EventType.ROOM_KEY_REQUEST && it.content?.get("requesting_device_id") == laptop.sessionParams.credentials.deviceId } == true
        }
    }
}
