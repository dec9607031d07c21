/*
 * Collects six injected troubleshooting tests and hands them to a
 * NotificationTroubleshootTestManager. They cover system, account, device and push-rule settings,
 * start on boot and background restrictions.
 */
package im.vector.riotx.push.fcm

import im.vector.riotx.fdroid.features.settings.troubleshoot.TestAutoStartBoot
import im.vector.riotx.fdroid.features.settings.troubleshoot.TestBackgroundRestrictions
import im.vector.riotx.features.settings.troubleshoot.NotificationTroubleshootTestManager
import im.vector.riotx.features.settings.troubleshoot.TestAccountSettings
import im.vector.riotx.features.settings.troubleshoot.TestDeviceSettings
import im.vector.riotx.features.settings.troubleshoot.TestPushRulesSettings
import im.vector.riotx.features.settings.troubleshoot.TestSystemSettings
import javax.inject.Inject

/**
 * The F-Droid flavour's troubleshooting tests: no push service, a background sync instead.
 */
class NotificationTroubleshootTestManagerFactory @Inject constructor(private val testSystemSettings: TestSystemSettings,
                                                                     private val testAccountSettings: TestAccountSettings,
                                                                     private val testDeviceSettings: TestDeviceSettings,
                                                                     private val testPushRulesSettings: TestPushRulesSettings,
                                                                     private val testAutoStartBoot: TestAutoStartBoot,
                                                                     private val testBackgroundRestrictions: TestBackgroundRestrictions) {

    /**
     * Each call builds a new manager over the same injected test instances, passed in this list
     * order: system settings first, background restrictions last.
     */
    fun create(): NotificationTroubleshootTestManager {
        return NotificationTroubleshootTestManager(listOf(
                testSystemSettings,
                testAccountSettings,
                testDeviceSettings,
                testPushRulesSettings,
                testAutoStartBoot,
                testBackgroundRestrictions
        ))
    }
}
