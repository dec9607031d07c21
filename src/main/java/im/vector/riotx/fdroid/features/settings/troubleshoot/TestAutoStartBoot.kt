/*
 * Troubleshoot check that reads the auto-start-on-boot preference and sets description, quickFix
 * and status from it.
 */
package im.vector.riotx.fdroid.features.settings.troubleshoot

import im.vector.riotx.R
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.settings.VectorPreferences
import im.vector.riotx.features.settings.troubleshoot.TroubleshootTest
import javax.inject.Inject

/**
 * F-Droid flavour, which has no push service: whether the app starts its background sync when the device starts;
 * the fix turns that on.
 */
class TestAutoStartBoot @Inject constructor(private val vectorPreferences: VectorPreferences,
                                            private val stringProvider: StringProvider)
    : TroubleshootTest(R.string.settings_troubleshoot_test_service_boot_title) {

    override fun perform() {
        if (vectorPreferences.autoStartOnBoot()) {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_service_boot_success)
            // Clearing quickFix on success removes any fix that an earlier failing run offered.
            quickFix = null
            status = TestStatus.SUCCESS
        } else {
            description = stringProvider.getString(R.string.settings_troubleshoot_test_service_boot_failed)
            quickFix = object : TroubleshootQuickFix(R.string.settings_troubleshoot_test_service_boot_quickfix) {
                override fun doFix() {
                    // The fix writes the preference and then reruns perform. That same test then
                    // reports SUCCESS and drops its quick fix straight away.
                    vectorPreferences.setAutoStartOnBoot(true)
                    perform()
                }
            }
            status = TestStatus.FAILED
        }
    }
}
