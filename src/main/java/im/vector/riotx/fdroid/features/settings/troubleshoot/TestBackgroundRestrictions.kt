/*
 * Troubleshoot check that asks ConnectivityManager whether background data is restricted for this
 * app. It reports SUCCESS, or FAILED with a quick fix that opens the system settings page for this
 * package.
 */
package im.vector.riotx.fdroid.features.settings.troubleshoot

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import im.vector.riotx.R
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.settings.troubleshoot.TroubleshootTest
import javax.inject.Inject

/**
 * F-Droid flavour, which syncs in the background: whether the system restricts the app's background data; the fix
 * opens the system's setting of it.
 */
class TestBackgroundRestrictions @Inject constructor(private val context: AppCompatActivity,
                                                     private val stringProvider: StringProvider)
    : TroubleshootTest(R.string.settings_troubleshoot_test_bg_restricted_title) {

    override fun perform() {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // Below Android N the check always passes, because restrictBackgroundStatus only exists
        // from that level on. On N and later it fails only when both hold: the active network is
        // metered and background restriction is enabled for this app. An unmetered network passes
        // whatever that setting is.
        val restricted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                connectivityManager.isActiveNetworkMetered &&
                connectivityManager.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
        if (!restricted) {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_bg_restricted_success)
            // Clearing quickFix on success removes any fix that an earlier failing run offered.
            quickFix = null
            status = TestStatus.SUCCESS
        } else {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_bg_restricted_failed)
            quickFix = object : TroubleshootQuickFix(R.string.open_settings) {
                override fun doFix() {
                    // The package: URI points the settings screen at this app's own entry. perform
                    // is not rerun here, so the status stays FAILED until the test runs again.
                    context.startActivity(Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS,
                            Uri.parse("package:" + context.packageName)))
                }
            }
            status = TestStatus.FAILED
        }
    }
}
