/*
 * Hosts the home screen: the drawer fragment and the detail area. The detail area shows
 * LoadingFragment until the session's sync state first reports running without a pause, then
 * HomeDetailFragment. Fragments post drawer actions on HomeSharedActionViewModel, and this
 * activity opens or closes the drawer in reply until it is destroyed. It also keeps the launcher
 * shortcuts in step with the rooms, tells the popup manager which activity is showing, and offers
 * to send a report after a crash.
 */
package im.vector.riotx.features.home

import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import im.vector.matrix.android.api.session.sync.SyncState
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity
import im.vector.riotx.core.pushers.PushersManager
import im.vector.riotx.features.notifications.NotificationDrawerManager
import im.vector.riotx.features.popup.PopupAlertManager
import im.vector.riotx.features.rageshake.VectorUncaughtExceptionHandler
import im.vector.riotx.features.settings.VectorPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The home screen: the drawer (the user and the communities) beside the rooms, which show once the
 * session's first sync ended; keeps the launcher's room shortcuts.
 */
class HomeActivity : VectorBaseActivity() {

    @Inject lateinit var vectorUncaughtExceptionHandler: VectorUncaughtExceptionHandler
    @Inject lateinit var pushManager: PushersManager
    @Inject lateinit var notificationDrawerManager: NotificationDrawerManager
    @Inject lateinit var vectorPreferences: VectorPreferences
    @Inject lateinit var popupAlertManager: PopupAlertManager
    @Inject lateinit var shortcutsHandler: ShortcutsHandler
    @Inject lateinit var unknownDeviceViewModelFactory: UnknownDeviceDetectorSharedViewModel.Factory

    private lateinit var sharedActionViewModel: HomeSharedActionViewModel
    private lateinit var drawerLayout: DrawerLayout

    override fun getLayoutRes() = R.layout.activity_home

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun initUiAndData() {
        drawerLayout = findViewById(R.id.drawerLayout)
        sharedActionViewModel = viewModelProvider.get(HomeSharedActionViewModel::class.java)
        // Observed on the main thread because it touches the drawer; choosing a community also
        // closes the drawer.
        sharedActionViewModel.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { sharedAction ->
                    when (sharedAction) {
                        is HomeActivitySharedAction.OpenDrawer  -> drawerLayout.openDrawer(GravityCompat.START)
                        is HomeActivitySharedAction.CloseDrawer,
                        is HomeActivitySharedAction.OpenGroup   -> drawerLayout.closeDrawer(GravityCompat.START)
                    }
                }
                .disposeOnDestroy()
        // Runs only on a fresh start. After a recreation the fragment manager has already restored
        // the fragments, and replacing them would discard them.
        if (supportFragmentManager.fragments.isEmpty()) {
            replaceFragment(R.id.homeDetailFragmentContainer, LoadingFragment::class.java)
            replaceFragment(R.id.homeDrawerFragmentContainer, HomeDrawerFragment::class.java)
        }
        // A sync running after a pause does not count. The LoadingFragment check makes the swap
        // happen once, since later Running states find HomeDetailFragment in the container.
        activeSessionHolder.getActiveSession().getSyncStateLive().observe(this, Observer { syncState ->
            val firstSyncEnded = syncState is SyncState.Running && !syncState.afterPause
            if (firstSyncEnded && supportFragmentManager.findFragmentById(R.id.homeDetailFragmentContainer) is LoadingFragment) {
                replaceFragment(R.id.homeDetailFragmentContainer, HomeDetailFragment::class.java)
            }
        })
        // Disposed with the activity, like the shared action subscription.
        shortcutsHandler.observeRoomsAndBuildShortcuts().disposeOnDestroy()
        askToReportCrash()
    }

    override fun onResume() {
        super.onResume()
        // Tells the popup manager on each resume that this activity is displayed.
        popupAlertManager.onNewActivityDisplayed(this)
    }

    override fun onBackPressed() {
        // Back closes an open drawer first, and leaves the screen only when the drawer is closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /** After a crash, the next start asks whether to send its report, on the bug report screen. */
    private fun askToReportCrash() {
        if (!vectorUncaughtExceptionHandler.didAppCrash(this)) return
        // Cleared before the dialog shows, so the question comes once per crash, whatever the
        // answer. The dialog can't be cancelled, so only send or dismiss closes it.
        vectorUncaughtExceptionHandler.clearAppCrashStatus(this)
        AlertDialog.Builder(this)
                .setMessage(R.string.send_bug_report_app_crashed)
                .setCancelable(false)
                .setPositiveButton(R.string.crash_report_send) { _, _ -> injector().bugReporter().openBugReportScreen(this) }
                .setNegativeButton(R.string.crash_report_dismiss, null)
                .show()
    }
}
