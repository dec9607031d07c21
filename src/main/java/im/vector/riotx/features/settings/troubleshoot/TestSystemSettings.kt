/*
 * Asks the platform whether the app may post notifications. When it may not, the quick fix opens
 * the system screen with this app's notification settings.
 */
package im.vector.riotx.features.settings.troubleshoot

import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import im.vector.riotx.R
import im.vector.riotx.core.resources.StringProvider
import javax.inject.Inject

/**
 * Whether the system lets the app notify; the fix opens the app's notification settings of the system.
 */
class TestSystemSettings @Inject constructor(private val context: AppCompatActivity,
                                             private val stringProvider: StringProvider)
    : TroubleshootTest(R.string.settings_troubleshoot_test_system_settings_title) {

    override fun perform() {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_system_settings_success)
            quickFix = null
            status = TestStatus.SUCCESS
        } else {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_system_settings_failed)
            // The fix only opens that screen and leaves the status at FAILED. A change shows only
            // when the test runs again, as it does with the manager's retry.
            quickFix = object : TroubleshootQuickFix(R.string.open_settings) {
                override fun doFix() {
                    context.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName))
                }
            }
            status = TestStatus.FAILED
        }
    }
}
