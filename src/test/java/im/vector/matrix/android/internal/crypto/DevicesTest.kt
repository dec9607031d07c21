/*
 * Tests the device management tasks against the test homeserver, for two devices of one user. The
 * phone renames the tablet and reads the name back. It then deletes the tablet: the first delete
 * is refused with a user-interactive auth session, a wrong password is refused in that session,
 * and the right password completes the deletion. After that, only the phone remains in the device
 * list.
 */
package im.vector.matrix.android.internal.crypto

import im.vector.matrix.android.api.failure.Failure
import im.vector.matrix.android.internal.crypto.tasks.DeleteDeviceTask
import im.vector.matrix.android.internal.crypto.tasks.DeleteDeviceWithUserPasswordTask
import im.vector.matrix.android.internal.crypto.tasks.GetDeviceInfoTask
import im.vector.matrix.android.internal.crypto.tasks.SetDeviceNameTask
import im.vector.matrix.android.internal.session.HomeserverTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DevicesTest : HomeserverTest() {

    @Test
    fun aDeviceIsRenamedThenDeletedWithTheUsersPassword() = awaitCrypto {
        val phone = E2eTestDevice(homeserver, "alice")
        val tablet = E2eTestDevice(homeserver, "alice")

        phone.setDeviceNameTask.execute(SetDeviceNameTask.Params(tablet.deviceId, "Tablet"))
        assertEquals("Tablet", phone.getDeviceInfoTask.execute(GetDeviceInfoTask.Params(tablet.deviceId)).displayName)

        // The server asks the user to prove who they are, in an auth session; a wrong password is refused
        val flow = runCatching { phone.deleteDeviceTask.execute(DeleteDeviceTask.Params(tablet.deviceId)) }.exceptionOrNull() as Failure.RegistrationFlowError
        val session = flow.registrationFlowResponse.session
        val refused = runCatching { phone.deleteDeviceWithUserPasswordTask.execute(DeleteDeviceWithUserPasswordTask.Params(tablet.deviceId, session, "wrong")) }
        assertTrue(refused.isFailure)
        // The right password in the same session deletes the tablet.
        phone.deleteDeviceWithUserPasswordTask.execute(DeleteDeviceWithUserPasswordTask.Params(tablet.deviceId, session, "secret"))
        // The list is compared in full, so any device left besides the phone fails the test.
        assertEquals(listOf(phone.deviceId), phone.getDevicesTask.execute(Unit).devices!!.map { it.deviceId })
    }
}
