package im.vector.riotx

import android.app.Activity
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.Screens.awaitText
import im.vector.riotx.Screens.click
import im.vector.riotx.Screens.idle
import im.vector.riotx.Screens.launchStarted
import im.vector.riotx.Screens.waitFor
import im.vector.riotx.features.crypto.keysbackup.setup.KeysBackupSetupSharedViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The start's visit of the settings with their screens, the verification and the key backup screens, from [home]. */
internal fun AppStart.visitSettings(home: Activity) {
    aliceSignsInOnHerLaptop()
    home.click(R.id.groupToolbarAvatarImageView)
    shoot(home, "The home's drawer")
    home.click(R.id.homeDrawerSettingsView)
    val settings = launchStarted()
    settings.awaitText(settings.getString(R.string.settings_preferences))
    shoot(settings, "The settings")

    open(settings, R.string.settings_preferences)
    visit(settings, R.string.settings_interface_language)
    back(settings)
    visit(settings, R.string.settings_discovery_category)
    open(settings, R.string.settings_notifications)
    visit(settings, R.string.settings_notification_advanced)
    visit(settings, R.string.settings_notification_troubleshoot)
    visit(settings, R.string.settings_push_gateways)
    back(settings)

    open(settings, R.string.settings_security_and_privacy)
    open(settings, R.string.settings_active_sessions_list)
    click(settings.awaitText("Alice's laptop"))
    val deviceSheet = awaitDialog(settings)
    shoot(settings, deviceSheet, "Alice's laptop, from her devices")
    click(deviceSheet.awaitText(settings.getString(R.string.device_info_verify)))
    shoot(settings, awaitDialog(settings), "The verification of Alice's laptop")
    back(settings)
    visitCrossSigning(settings)
    visit(settings, R.string.settings_ignored_users)
    visit(settings, R.string.settings_deactivate_my_account)
    visitKeyBackup(settings)
    back(settings)

    visit(settings, R.string.room_settings_labs_pref_title)
    visit(settings, R.string.preference_root_help_about)
}

/** Alice signs in on a second device of hers, which her devices then show. */
private fun AppStart.aliceSignsInOnHerLaptop() {
    val app = RuntimeEnvironment.getApplication() as VectorApplication
    val config = app.activeSessionHolder.getActiveSession().sessionParams.homeServerConnectionConfig
    val laptop = await<Session> { app.authenticationService.directAuthentication(config, "alice", "secret", "Alice's laptop", it) }
    laptop.open()
    laptop.startSync(true)
    show("Alice signed in on her laptop too")
}

/** Cross-signing: off, then initialised with Alice's password. */
private fun AppStart.visitCrossSigning(settings: Activity) {
    open(settings, R.string.encryption_information_cross_signing_state)
    click(settings.awaitText(settings.getString(R.string.initialize_cross_signing)))
    var ask: AlertDialog? = null
    waitFor("the password asked") {
        ask = ShadowDialog.getLatestDialog() as? AlertDialog
        ask?.isShowing == true
    }
    Screens.views(ask!!.window!!.decorView).filterIsInstance<EditText>().first().setText("secret")
    shoot(settings, ask!!.window!!.decorView, "Cross-signing asks for Alice's password")
    ask!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    settings.awaitText(settings.getString(R.string.encryption_information_dg_xsigning_complete))
    shoot(settings, "Cross-signing initialised")
    back(settings)
}

/** The key backup: none yet, then one set up without a passphrase (the set-up's shared view model), shown again. */
private fun AppStart.visitKeyBackup(settings: Activity) {
    click(settings.awaitText(settings.getString(R.string.settings_secure_backup)))
    val manage = launchStarted()
    manage.awaitText(manage.getString(R.string.keys_backup_settings_status_not_setup))
    shoot(manage, "The key backup, not set up")
    val session = (RuntimeEnvironment.getApplication() as VectorApplication).activeSessionHolder.getActiveSession()
    val setup = KeysBackupSetupSharedViewModel().apply { initSession(session) }
    setup.prepareRecoveryKey()
    waitFor("the key backup set up") { setup.keysVersion.value != null }
    show("Alice set up a key backup, version ${setup.keysVersion.value?.version}")
    back(manage)
    click(settings.awaitText(settings.getString(R.string.settings_secure_backup)))
    val managed = launchStarted()
    managed.awaitText(managed.getString(R.string.keys_backup_settings_delete_backup_button))
    shoot(managed, "The key backup, set up")
    back(managed)
}

/** Opens the settings' screen of the preference titled [titleRes] and shoots it. */
private fun AppStart.open(settings: Activity, titleRes: Int) {
    click(settings.awaitText(settings.getString(titleRes)))
    shoot(settings, "Settings: ${settings.getString(titleRes)}")
}

/** Opens the settings' screen of the preference titled [titleRes], shoots it and goes back. */
private fun AppStart.visit(settings: Activity, titleRes: Int) {
    open(settings, titleRes)
    back(settings)
}

private fun back(activity: Activity) {
    activity.onBackPressed()
    idle()
}
