package im.vector.riotx.features.permalink

import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity
import javax.inject.Inject

/**
 * Opens the permalink of its intent's data through the [PermalinkHandler] and closes. Without a signed-in user
 * there is no room to open, and it just closes.
 */
class PermalinkHandlerActivity : VectorBaseActivity() {

    @Inject lateinit var permalinkHandler: PermalinkHandler
    @Inject lateinit var sessionHolder: ActiveSessionHolder

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun initUiAndData() {
        if (sessionHolder.hasActiveSession()) {
            permalinkHandler.launch(this, intent?.dataString)
        }
        finish()
    }
}
