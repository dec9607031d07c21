/*
 * Puts a session into soft logout and signs the same device in again through the soft logout view
 * model. The session is made active by hand, and a listener records global errors. The homeserver
 * soft-logs out the device, and the next sync must report InvalidToken with softLogout set. The
 * view model must load the password login mode and the user ID, refuse a wrong password and accept
 * the right one. Afterwards the homeserver must know only the original device, now with a token,
 * and the session must still be able to create a room.
 */
package im.vector.riotx.features.signout

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import im.vector.matrix.android.api.failure.GlobalError
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.features.login.LoginMode
import im.vector.riotx.features.signout.soft.SoftLogoutAction
import im.vector.riotx.features.signout.soft.SoftLogoutViewModel_AssistedFactory
import im.vector.riotx.features.signout.soft.SoftLogoutViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import javax.inject.Provider

class SoftLogoutViewModelTest : SignedInAppTest() {

    @Test
    fun softLogoutSignsTheSameDeviceInAgain() {
        // This session is set active by hand on the next line, because the view model is given the
        // app's active session holder.
        val session = signIn("l_erin")
        app.activeSessionHolder.setActiveSession(session)
        val globalErrors = mutableListOf<GlobalError>()
        // The listener is added before sync starts, so the InvalidToken error raised by that sync
        // is recorded.
        session.addListener(object : Session.Listener {
            override fun onGlobalError(globalError: GlobalError) {
                globalErrors += globalError
            }
        })
        val deviceId = session.sessionParams.credentials.deviceId!!
        homeserver.softLogout(session.myUserId, deviceId)
        session.startSync(true)
        waitUntil { GlobalError.InvalidToken(softLogout = true) in globalErrors }

        val viewModel = SoftLogoutViewModel_AssistedFactory(
                Provider { session },
                Provider { app.activeSessionHolder },
                Provider { vectorComponent.authenticationService() }
        ).create(SoftLogoutViewState.of(session))
        val state = awaitState(viewModel) { it.asyncHomeServerLoginFlowRequest is Success }
        assertEquals(LoginMode.Password, state.asyncHomeServerLoginFlowRequest())
        assertEquals("@l_erin:localhost", state.userId)

        viewModel.handle(SoftLogoutAction.SignInAgain("wrong"))
        awaitState(viewModel) { it.asyncLoginAction is Fail }
        viewModel.handle(SoftLogoutAction.SignInAgain("secret"))
        awaitState(viewModel) { it.asyncLoginAction is Success }

        // The same device, with a new token that the session uses
        val devices = homeserver.users.getValue(session.myUserId).devices
        // Comparing the key set shows that the sign-in reused the device rather than adding a
        // second one.
        assertEquals(setOf(deviceId), devices.keys)
        assertNotNull(devices.getValue(deviceId).accessToken)
        await<String> { session.createRoom(CreateRoomParams(), it) }
    }
}
