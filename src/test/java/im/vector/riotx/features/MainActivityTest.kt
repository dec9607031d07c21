/*
 * Checks where MainActivity routes. With no active session it goes to login, with one it goes to
 * the home, and when the homeserver has refused the token it goes to soft logout. The test also
 * checks how the session listener turns global errors into the consent page, the soft-logout
 * screen or the signed-out screen. Each routing step builds a fresh MainActivity and reads the
 * next intent the application started. The steps therefore run in order, and each one consumes one
 * started intent.
 */
package im.vector.riotx.features

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import im.vector.matrix.android.api.failure.GlobalError
import im.vector.riotx.Screens.idle
import im.vector.riotx.Screens.launch
import im.vector.riotx.Screens.launchStarted
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.features.home.HomeActivity
import im.vector.riotx.features.login.LoginActivity
import im.vector.riotx.features.signout.hard.SignedOutActivity
import im.vector.riotx.features.signout.soft.SoftLogoutActivity
import im.vector.riotx.features.webview.VectorWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MainActivityTest : SignedInAppTest() {

    @Test
    fun theLauncherOpensTheSignInScreensWithNoSessionTheHomeWithOneAndTheSoftLogoutScreenWhenItsTokenWasRefused() {
        app.activeSessionHolder.clearActiveSession()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // nextStartedActivity takes the intent off Robolectric's queue, so each assertion reads
        // the launch made just before it.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        signInToApp("z_alice")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        val refused = signIn("z_hugo")
        // The homeserver refuses this device's token as a soft logout, so Hugo's next sync fails
        // and his session stops being openable.
        homeserver.softLogout(refused.myUserId, refused.sessionParams.credentials.deviceId!!)
        app.activeSessionHolder.setActiveSession(refused)
        refused.startSync(true)
        // The wait matters: until the refusal arrives, the launcher would still route this session
        // to the home.
        waitUntil { !refused.isOpenable }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(SoftLogoutActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aGlobalErrorLeadsFromTheScreenOnShowToTheConsentPageTheSoftLogoutOrTheSignedOutScreen() {
        signInToApp("z_gail")
        val sessionListener = vectorComponent.sessionListener()
        // A screen is put on show first, for the listener's consent dialog to appear over.
        launch(SignedOutActivity.newIntent(app))

        sessionListener.onGlobalError(GlobalError.ConsentNotGivenError("${homeserver.baseUrl}_matrix/consent"))
        // Runs the posted work so the dialog exists before its positive button is clicked.
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val consent = launchStarted()
        assertTrue(consent is VectorWebViewActivity)
        // The consent URL reaches the web view unchanged, as the homeserver's base URL followed by
        // _matrix/consent.
        assertEquals("${homeserver.baseUrl}_matrix/consent", consent.intent.getStringExtra("EXTRA_URL"))

        sessionListener.onGlobalError(GlobalError.InvalidToken(softLogout = true))
        // The soft logout goes back through MainActivity, which then starts the soft-logout
        // screen.
        assertTrue(launchStarted() is MainActivity)
        assertTrue(launchStarted() is SoftLogoutActivity)

        sessionListener.onGlobalError(GlobalError.InvalidToken(softLogout = false))
        assertTrue(launchStarted() is MainActivity)
        assertTrue(launchStarted() is SignedOutActivity)
        // The hard logout leaves no active session behind.
        assertFalse(app.activeSessionHolder.hasActiveSession())
    }
}
