/*
 * Developer screen whose three buttons post a test summary notification under a fixed tag and id,
 * cancel all notifications, or throw an uncaught exception.
 */
package im.vector.riotx.features.debug

import android.widget.Button
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity

/**
 * For developers: shows a notification, clears them, crashes the app (to try the crash report of the next start).
 */
class DebugMenuActivity : VectorBaseActivity() {

    override fun getLayoutRes() = R.layout.activity_debug_menu

    override fun getTitleRes() = R.string.debug_menu_title

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun initUiAndData() {
        // Taken from the app-wide component rather than injected, and shared by the first two
        // buttons.
        val notificationUtils = getVectorComponent().notificationUtils()
        findViewById<Button>(R.id.debug_test_notification).setOnClickListener {
            val notification = notificationUtils.buildSummaryListNotification(listOf(getString(R.string.debug_test_notification_text)), false)
            notificationUtils.showNotificationMessage(TEST_NOTIFICATION_TAG, TEST_NOTIFICATION_ID, notification)
        }
        findViewById<Button>(R.id.debug_clear_notifications).setOnClickListener {
            notificationUtils.cancelAllNotifications()
        }
        findViewById<Button>(R.id.debug_crash).setOnClickListener {
            // Thrown inside the click handler on the main thread with nothing here to catch it, so
            // it reaches the thread's uncaught exception handler.
            throw RuntimeException("Crash from the debug menu")
        }
    }

    /**
     * Tag and id used only for the test notification.
     */
    companion object {
        private const val TEST_NOTIFICATION_TAG = "DEBUG"
        private const val TEST_NOTIFICATION_ID = 1
    }
}
