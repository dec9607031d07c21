/*
 * Checks this device's notification preference. When it is off, the test offers a fix that
 * switches it on and runs the test again.
 */
package im.vector.riotx.features.settings.troubleshoot

import im.vector.riotx.R
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.settings.VectorPreferences
import javax.inject.Inject

/**
 * Whether this device's notifications are on in the settings; the fix turns them on.
 */
class TestDeviceSettings @Inject constructor(private val vectorPreferences: VectorPreferences,
                                             private val stringProvider: StringProvider)
    : TroubleshootTest(R.string.settings_troubleshoot_test_device_settings_title) {

    override fun perform() {
        if (vectorPreferences.areNotificationEnabledForDevice()) {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_device_settings_success)
            quickFix = null
            status = TestStatus.SUCCESS
        } else {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_device_settings_failed)
            quickFix = object : TroubleshootQuickFix(R.string.settings_troubleshoot_test_device_settings_quickfix) {
                override fun doFix() {
                    vectorPreferences.setNotificationEnabledForDevice(true)
                    // perform runs again and reads the preference just written, so the test ends
                    // with SUCCESS and clears its quick fix, and the new status reaches the
                    // listener.
                    perform()
                }
            }
            // Status is set after description and quickFix because setting it notifies the
            // listener, which then already sees both.
            status = TestStatus.FAILED
        }
    }
}
