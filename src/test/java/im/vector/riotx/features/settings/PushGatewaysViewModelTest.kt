/*
 * Registers this device's pusher with a push key and waits until the homeserver holds it. The push
 * gateways view model must then list exactly that pusher, with the device ID as its display name.
 */
package im.vector.riotx.features.settings

import im.vector.riotx.SignedInAppTest
import im.vector.riotx.features.settings.push.PushGatewayViewState
import im.vector.riotx.features.settings.push.PushGatewaysViewModel_AssistedFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import javax.inject.Provider

class PushGatewaysViewModelTest : SignedInAppTest() {

    @Test
    fun theDevicePusherIsListed() {
        val session = signInToApp("r_pia")
        vectorComponent.pusherManager().registerPusherWithFcmKey("r_pia_push_key")
        waitUntil { homeserver.users.getValue(session.myUserId).pushers.isNotEmpty() }

        val viewModel = PushGatewaysViewModel_AssistedFactory(Provider { session }).create(PushGatewayViewState())
        // pushGateways is an mvrx Async, and invoking it returns null until it is a Success. The
        // wait therefore needs a loaded, non-empty list.
        val listed = awaitState(viewModel) { it.pushGateways()?.isNotEmpty() == true }.pushGateways()!!
        assertEquals(listOf("r_pia_push_key"), listed.map { it.pushKey })
        // single also asserts that exactly one pusher is listed.
        assertEquals(session.sessionParams.credentials.deviceId, listed.single().deviceDisplayName)
    }
}
