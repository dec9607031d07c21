package im.vector.riotx.features

import android.content.Intent
import android.os.Bundle
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity
import im.vector.riotx.features.home.HomeActivity
import im.vector.riotx.features.login.LoginActivity
import im.vector.riotx.features.notifications.NotificationDrawerManager
import im.vector.riotx.features.settings.VectorPreferences
import im.vector.riotx.features.ui.UiStateRepository
import javax.inject.Inject

/**
 * The launcher: the home for a signed-in user, the sign-in screens otherwise.
 */
class MainActivity : VectorBaseActivity() {

    @Inject lateinit var notificationDrawerManager: NotificationDrawerManager
    @Inject lateinit var sessionHolder: ActiveSessionHolder
    @Inject lateinit var vectorPreferences: VectorPreferences
    @Inject lateinit var uiStateRepository: UiStateRepository

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = if (sessionHolder.hasActiveSession()) {
            Intent(this, HomeActivity::class.java)
        } else {
            LoginActivity.newIntent(this)
        }
        startActivity(intent)
        finish()
    }
}
