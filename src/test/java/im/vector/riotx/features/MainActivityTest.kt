package im.vector.riotx.features

import im.vector.riotx.SignedInAppTest
import im.vector.riotx.features.home.HomeActivity
import im.vector.riotx.features.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MainActivityTest : SignedInAppTest() {

    @Test
    fun theLauncherOpensTheSignInScreensWithNoSessionAndTheHomeWithOne() {
        app.activeSessionHolder.clearActiveSession()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        signInToApp("z_alice")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
