package im.vector.riotx.features.share

import android.os.Bundle
import im.vector.riotx.R
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity
import javax.inject.Inject

/**
 * Where another app's share (a text, files) comes in: IncomingShareFragment sends it to the room picked. Without a
 * signed-in user there is nowhere to send it, and the activity closes.
 */
class IncomingShareActivity : VectorBaseActivity() {

    // what IncomingShareActivity_MembersInjector sets; the screen graph's inject(IncomingShareActivity) sets
    // nothing, so the activity reads the session holder of its base, and the fragment has its own factory
    @Inject lateinit var sessionHolder: ActiveSessionHolder
    @Inject lateinit var incomingShareViewModelFactory: IncomingShareViewModel.Factory

    override fun getLayoutRes() = R.layout.activity_simple

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!activeSessionHolder.hasActiveSession()) {
            finish()
            return
        }
        if (savedInstanceState == null) {
            replaceFragment(R.id.simpleFragmentContainer, IncomingShareFragment::class.java)
        }
    }
}
