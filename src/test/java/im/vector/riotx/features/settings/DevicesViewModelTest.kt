/*
 * Drives the devices view model for a user signed in on two devices. The list must show both
 * devices, with this device first. A Rename must show up as the listed name. A Delete must first
 * raise RequestPassword, then answer a wrong password with Failure. The right password must remove
 * the laptop from the list, leaving only this device. Events come from a subscription made before
 * any action, and every result is awaited because it arrives after handle returns.
 */
package im.vector.riotx.features.settings

import com.airbnb.mvrx.Success
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.features.settings.devices.DevicesAction
import im.vector.riotx.features.settings.devices.DevicesViewEvents
import im.vector.riotx.features.settings.devices.DevicesViewModel_AssistedFactory
import im.vector.riotx.features.settings.devices.DevicesViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import javax.inject.Provider

class DevicesViewModelTest : SignedInAppTest() {

    @Test
    fun secondDeviceIsListedRenamedAndDeletedWithThePassword() {
        val session = signInToApp("r_dora")
        val laptop = signIn("r_dora", device = "laptop")
        val laptopId = laptop.sessionParams.credentials.deviceId!!
        val myDeviceId = session.sessionParams.credentials.deviceId!!

        val viewModel = DevicesViewModel_AssistedFactory(Provider { session }).create(DevicesViewState(myDeviceId = myDeviceId))
        val events = mutableListOf<DevicesViewEvents>()
        viewModel.viewEvents.observe().subscribe { events += it }

        // The wait requires a loaded list of exactly two, so a partial first load cannot fail the
        // order check below.
        val listed = awaitState(viewModel) { it.devices is Success && it.devices()!!.size == 2 }.devices()!!
        assertEquals(listOf(myDeviceId, laptopId), listed.map { it.deviceId })

        viewModel.handle(DevicesAction.Rename(laptopId, "Work laptop"))
        awaitState(viewModel) { state -> state.devices()?.any { it.deviceId == laptopId && it.displayName == "Work laptop" } == true }

        // the homeserver asks for the password, refuses a wrong one, and deletes the device with the right one
        viewModel.handle(DevicesAction.Delete(laptopId))
        waitUntil { events.lastOrNull() == DevicesViewEvents.RequestPassword }
        viewModel.handle(DevicesAction.Password("wrong"))
        waitUntil { events.lastOrNull() is DevicesViewEvents.Failure }
        viewModel.handle(DevicesAction.Password("secret"))
        // The condition needs Success as well as the laptop's absence, since a list that is not
        // loaded would also lack the laptop.
        val remaining = awaitState(viewModel) { state -> state.devices is Success && state.devices()!!.none { it.deviceId == laptopId } }
        assertEquals(listOf(myDeviceId), remaining.devices()!!.map { it.deviceId })
    }
}
