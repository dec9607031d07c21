package im.vector.riotx.features.link

import android.content.Intent
import android.widget.Toast
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity
import im.vector.riotx.features.permalink.PermalinkHandlerActivity
import javax.inject.Inject

/**
 * Where the links that the app declares it handles (matrix.to links, as the room shortcuts send) come in: the link
 * goes on to [PermalinkHandlerActivity]. Without a signed-in user there is nothing to open, and it closes.
 */
class LinkHandlerActivity : VectorBaseActivity() {

    // errorFormatter, which LinkHandlerActivity_MembersInjector sets too, is the base's
    @Inject lateinit var sessionHolder: ActiveSessionHolder

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun initUiAndData() {
        val uri = intent?.data
        if (uri != null && sessionHolder.hasActiveSession()) {
            try {
                startActivity(Intent(this, PermalinkHandlerActivity::class.java).setData(uri))
            } catch (e: Exception) {
                Toast.makeText(this, errorFormatter.toHumanReadable(e), Toast.LENGTH_LONG).show()
            }
        }
        finish()
    }
}
